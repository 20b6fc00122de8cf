/*
 * Nickname and sex editor: onCreate loads the user's info into two fields, and save sends their
 * current text back. Both go through one MCCommonService, and toasts show the outcome.
 */
package com.jalnorio.imooc.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.jalnorio.mooc.R;

import com.jalnorio.imooc.logic.service_.MCCommonService;
import com.zaldevo.imooc.logic.model.MCUserModel;
import com.zaldevo.uikit.toast.MCToast;

public class MCPersonInformationActivity extends Activity {
	private EditText et_nickname;
	private EditText et_sex;
	private MCCommonService service = new MCCommonService();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info_activity);
		et_nickname = findViewById(R.id.et_nickname);
		et_sex = findViewById(R.id.et_sex);
		// The fields are looked up first so the callback can fill them.
		service.getUserInfo((result, resultList) -> {
			if (resultList == null) {
				MCToast.show(this, result.resultMsg);
				return;
			}
			// Only the first returned model is shown.
			MCUserModel user = (MCUserModel) resultList.get(0);
			et_nickname.setText(user.getNickname());
			et_sex.setText(user.getSex());
		}, this);
	}

	public void save(View view) {
		MCUserModel user = new MCUserModel();
		user.setNickname(et_nickname.getText().toString());
		user.setSex(et_sex.getText().toString());
		// Any non-null list counts as saved; the request carries only nickname and sex.
		service.updateUserInfo(user, (result, resultList) -> MCToast.show(this, resultList == null ? "保存失败" : "保存成功"), this);
	}
}
