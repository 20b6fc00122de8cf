/*
 * Configures the static settings the rest of the app reads before it talks to the server.
 * initPluginParams calls initConstParams, which fills Const fields, rebuilds the RequestUrl
 * endpoints from any saved site address, site code and learn-space address, and fills the five
 * popup menu entries in MCCourseConst. initConstParams also registers MCLoginProxy callbacks that
 * open the login, main and personal-information screens, and initPluginParams then registers the
 * same callbacks again. MCCommonService reads RequestUrl fields as each request is built, so this
 * setup must run before those requests.
 */
package com.jalnorio.imooc.ui.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnorio.imooc.ui.login.MCNewLoginActivity;
import com.jalnorio.imooc.ui.setting.MCPersonInformationActivity;
import com.zaldevo.base.storage.MCUserDefaults;
import com.zaldevo.base.utils.MCCourseConst;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.proxy.MCLoginProxy;
import com.zaldevo.imooc.logic.utils.Const;
import com.zaldevo.imooc.logic.utils.RequestUrl;
import com.zaldevo.imooc.ui.note.MCNoteListActivity;
import com.zaldevo.imooc.ui.notic.MCNoticeListActivity;
import com.zaldevo.imooc.ui.question.MCQuestionMainActivity;
import com.zaldevo.imooc.ui.selftesting.MCTestListActivity;
import com.zaldevo.imooc.ui.themeforum.ThemeForumListActivity;

import java.util.Map;

public class MCInitInformation {
	/**
	 * 各个子项目对Plugins插件进行参数的设定
	 */

	private static  String WEBTRN_URL = "https://lms.example";
	public static void initPluginParams(Context context) {
		initConstParams(context);
		
		// 初始化登陆跳转界面
		MCLoginProxy.loginInstance().setUserInterface(new MCLoginProxy.MCUserInterface() {
			@Override
			public void loginInListener(Context context) {
				// Each callback starts its screen from the Context handed to the callback, not the
				// one given to initPluginParams.
				context.startActivity(new Intent(context,
						MCNewLoginActivity.class));
			}
			@Override
			public void jumpToMainListener(Context context) {
				context.startActivity(new Intent(context,
						MCMainActivity.class));
			}
			@Override
			public void jumpPersonInfo(Context context) {
				context.startActivity(new Intent(context, MCPersonInformationActivity.class));
			}
		});

		
		
	}

	private static void initConstParams(Context context) {
		Const.BASE_PATH = "/learnspace";
		Const.SHOW_USERNAME = false;

		Const.USERNAME = "student";

		Const.PASSWORD = "<PASSWORD>";
		
		Const.DOWNURL = "http://software.example/cms/wxdeaf/index.htm";

		Const.SENDMAIL = new String[] { "error-report@mail.example" };

		updateMyRequestUrl();

		popupMenuCount();

		MCLoginProxy.loginInstance().setUserInterface(new MCLoginProxy.MCUserInterface() {
			@Override
			public void loginInListener(Context context) {
				context.startActivity(new Intent(context,
						MCNewLoginActivity.class));
			}
			@Override
			public void jumpToMainListener(Context context) {
				context.startActivity(new Intent(context,
						MCMainActivity.class));
			}
			@Override
			public void jumpPersonInfo(Context context) {
				context.startActivity(new Intent(context, MCPersonInformationActivity.class));
			}
		});

	}
	/**
	 * Each saved value overrides its default only when it is non-empty. With nothing saved, the
	 * built-in WEBTRN_URL, Const.SITECODE and Const.SITE_LOCAL_URL stay in use.
	 */
	private static void updateMyRequestUrl() {
		// 更改访问地址
		String siteUrl = MCUserDefaults.getUserDefaults(
				MCMainApplication.getInstance(), Contants.USERINFO_FILE)
				.getString(Contants.ADDRESS);
		String siteCode = MCUserDefaults.getUserDefaults(
				MCMainApplication.getInstance(), Contants.USERINFO_FILE)
				.getString(Contants.SITE_CODE);
		String learnspaceaddress = MCUserDefaults.getUserDefaults(
				MCMainApplication.getInstance(), Contants.USERINFO_FILE)
				.getString(Contants.LEARNSPACEADDRESS);
		if (!TextUtils.isEmpty(learnspaceaddress)) {
			Const.SITE_LOCAL_URL = learnspaceaddress;
		}
		if (!TextUtils.isEmpty(siteUrl)) {
			WEBTRN_URL = siteUrl;
		}
		if (!TextUtils.isEmpty(siteCode)) {
			Const.SITECODE = siteCode;
		}
		
		Const.IS_YOUXUN_DEAF = true;
		// initUrl runs before the assignments below, so the endpoints set after it are the values
		// left in the RequestUrl singleton.
		RequestUrl.initUrl();
		
		// 登陆
		RequestUrl.getInstance().LOGIN_URL_MORESITES = WEBTRN_URL
								+ "/mobile/login_mobileLogin.action";
				// 我的信息
				RequestUrl.getInstance().GET_USRINFO_URL = WEBTRN_URL
						+ "/mobile/userInfo_infoDetail.action";
				
				
				RequestUrl.getInstance().GET_COURSELIST_URL = WEBTRN_URL
						+ "/mobile/course_courseList.action";
				
				// 修改个人信息
				RequestUrl.getInstance().SET_USRINFO_URL = WEBTRN_URL
						+ "/mobile/userInfo_updateInfo.action";
		
				// Every endpoint here is built on WEBTRN_URL except the course-detail one below,
				// which uses Const.SITE_LOCAL_URL.
				RequestUrl.getInstance().SAVE_HEAD_IMAGE = WEBTRN_URL
					+ "/mobile/userInfo_updatePhoto.action";
				
				
				// 课程详细信息
				RequestUrl.getInstance().COURSE_DETAIL_URL = Const.SITE_LOCAL_URL
						+ "/mobile/openCourse_queryCourseDetail.json";

	}
	
	/**
	 * count is set to 5 to match keys 0 to 4. Each entry pairs a menu label with the activity
	 * class it opens: shared notes, course Q&A, self tests, discussions and notices.
	 */
	private static void popupMenuCount() {
		// 设置弹出菜单的个数
		MCCourseConst.getInstance().count = 5;
		// 根据弹出菜单的个数添加详细的内容
				Map<Integer, Object[]> MapClass = MCCourseConst.getInstance().MapClass;
				MapClass.put(4, new Object[] { "   通知     ",
						MCNoticeListActivity.class });
				MapClass.put(3, new Object[] { "我的讨论",
						ThemeForumListActivity.class });
				MapClass.put(2, new Object[] { "我的自测",
						MCTestListActivity.class });
				MapClass.put(
						1,
						new Object[] { "课程答疑",
								MCQuestionMainActivity.class });
				MapClass.put(0, new Object[] { "共享笔记",
						MCNoteListActivity.class });
	}
}
