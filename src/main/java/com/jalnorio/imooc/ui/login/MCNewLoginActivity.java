/*
 * Login screen. Its login click handler checks both fields and calls loginByJalnorio; on success
 * it saves the uid, broadcasts USER_LOGIN_ACTION, jumps to the main screen and finishes.
 */
package com.jalnorio.imooc.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.jalnorio.mooc.R;

import com.jalnorio.imooc.logic.model.MCMyUserModel;
import com.jalnorio.imooc.logic.service_.MCCommonService;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.proxy.MCLoginProxy;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.uikit.toast.MCToast;

public class MCNewLoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
	}

	public void login(View view) {
		String loginId = ((EditText) findViewById(R.id.et_login_id)).getText().toString();
		String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
		// If either field is empty, a prompt is toasted and nothing is sent.
		if (TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
			MCToast.show(this, "请输入账号和密码");
			return;
		}
		new MCCommonService().loginByJalnorio(loginId, password, (result, resultList) -> {
			if (resultList == null) {
				MCToast.show(this, result.resultMsg);
				return;
			}
			// The first model's id becomes the uid that later requests and MCLoginProxy read. It
			// is saved before the broadcast, so any receiver that reads it sees the new value.
			MCSaveData.saveUserInfo((MCMyUserModel) resultList.get(0), this);
			sendBroadcast(new Intent(Contants.USER_LOGIN_ACTION));
			MCLoginProxy.loginInstance().getUserInterface().jumpToMainListener(this);
			finish();
		}, this);
	}
}
