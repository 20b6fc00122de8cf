/*
 * Bare Activity subclass with no overrides, so it shows nothing.
 */
package com.zaldevo.imooc.ui.notic;

import android.app.Activity;

public class MCNoticeListActivity extends Activity {
}
