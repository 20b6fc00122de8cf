/*
 * Empty activity: only Activity's default behaviour, with no layout set.
 */
package com.zaldevo.imooc.ui.note;

import android.app.Activity;

public class MCNoteListActivity extends Activity {
}
