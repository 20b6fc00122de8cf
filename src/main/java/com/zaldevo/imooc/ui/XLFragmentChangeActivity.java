/*
 * Lists every saved download summary, one row per course/section key, straight from the download
 * preference file's values.
 */
package com.zaldevo.imooc.ui;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zaldevo.imooc.ui.SFPscreen.MCSFPScreenCommon;

import java.util.ArrayList;

public class XLFragmentChangeActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once in onCreate; new downloads appear only when the screen is reopened.
		setListAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, new ArrayList<Object>(
				getSharedPreferences(MCSFPScreenCommon.DOWNLOAD_FILE, MODE_PRIVATE).getAll().values())));
	}
}
