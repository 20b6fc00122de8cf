/*
 * Settings screen for the site address, site code and learning space address. onCreate copies each
 * saved value into its field; save writes all three back, reruns
 * MCInitInformation.initPluginParams and closes.
 */
package com.zaldevo.imooc.ui.other_module_ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.jalnorio.mooc.R;

import com.jalnorio.imooc.ui.index.MCInitInformation;
import com.zaldevo.base.storage.MCUserDefaults;
import com.zaldevo.imooc.logic.contants.Contants;

public class DZSOtherSettingActivity extends Activity {
	/**
	 * KEYS and IDS are parallel: index i pairs a preference key with its field, so both need the
	 * same order and length.
	 */
	private static final String[] KEYS = { Contants.ADDRESS, Contants.SITE_CODE, Contants.LEARNSPACEADDRESS };
	private static final int[] IDS = { R.id.et_address, R.id.et_site_code, R.id.et_learnspace_address };
	private MCUserDefaults userDefaults;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		userDefaults = MCUserDefaults.getUserDefaults(this, Contants.USERINFO_FILE);
		for (int i = 0; i < KEYS.length; i++) {
			((EditText) findViewById(IDS[i])).setText(userDefaults.getString(KEYS[i]));
		}
	}

	public void save(View view) {
		for (int i = 0; i < KEYS.length; i++) {
			userDefaults.putString(KEYS[i], ((EditText) findViewById(IDS[i])).getText().toString());
		}
		// Runs after the writes, so it sees the new values.
		MCInitInformation.initPluginParams(this);
		finish();
	}
}
