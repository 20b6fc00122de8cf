/*
 * No code of its own: it inherits everything from Activity.
 */
package com.zaldevo.imooc.ui.selftesting;

import android.app.Activity;

public class MCTestListActivity extends Activity {
}
