/*
 * Singleton gate for actions that need a login: login checks the saved uid and either hands off to
 * the registered MCUserInterface or calls back at once. setUserInterface must run first, because
 * userInterface starts null.
 */
package com.zaldevo.imooc.logic.proxy;

import android.content.Context;

import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;

public class MCLoginProxy {
	private static MCLoginProxy instance = new MCLoginProxy();
	private MCUserInterface userInterface;

	public interface MCUserInterface {
		void loginInListener(Context context);

		void jumpToMainListener(Context context);

		void jumpPersonInfo(Context context);
	}

	public static MCLoginProxy loginInstance() {
		return instance;
	}

	public void setUserInterface(MCUserInterface userInterface) {
		this.userInterface = userInterface;
	}

	public MCUserInterface getUserInterface() {
		return userInterface;
	}

	// 未登录时打开登录界面
	public void login(Context context, MCAnalyzeBackBlock resultBack) {
		// When logged out, resultBack is not called, so the caller's follow-up does not run.
		if (Contants.DEFAULT_UID.equals(MCSaveData.getUserInfo(Contants.UID, context))) {
			userInterface.loginInListener(context);
		} else {
			// Success with a null message and a null list, so callers must not read resultList.
			resultBack.OnAnalyzeBackBlock(MCServiceResult.resultWithData(MCResultCode.MC_RESULT_CODE_SUCCESS, null), null);
		}
	}
}
