/*
 * Declares no members and behaves exactly like a plain Activity.
 */
package com.zaldevo.imooc.ui.themeforum;

import android.app.Activity;

public class ThemeForumListActivity extends Activity {
}
