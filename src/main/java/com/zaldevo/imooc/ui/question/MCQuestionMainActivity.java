/*
 * Activity subclass that overrides nothing and sets no content view.
 */
package com.zaldevo.imooc.ui.question;

import android.app.Activity;

public class MCQuestionMainActivity extends Activity {
}
