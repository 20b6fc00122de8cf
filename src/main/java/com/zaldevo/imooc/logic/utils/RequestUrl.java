/*
 * Singleton of endpoint urls that initUrl builds from Const.SITE_LOCAL_URL. Each field is null
 * until initUrl runs, and keeps its old value after the base changes until initUrl runs again.
 */
package com.zaldevo.imooc.logic.utils;

public class RequestUrl {
	private static RequestUrl instance = new RequestUrl();
	public String LOGIN_URL_MORESITES;
	public String GET_USRINFO_URL;
	public String GET_COURSELIST_URL;
	public String GET_FIRSTCOURSELIST_URL;
	public String SET_USRINFO_URL;
	public String SAVE_HEAD_IMAGE;
	public String COURSE_DETAIL_URL;

	public static RequestUrl getInstance() {
		return instance;
	}

	public static void initUrl() {
		// For a base B, every endpoint is B/mobile/ plus a name, e.g.
		// B/mobile/course_courseList.action.
		String mobile = Const.SITE_LOCAL_URL + "/mobile/";
		instance.LOGIN_URL_MORESITES = mobile + "login_mobileLogin.action";
		instance.GET_USRINFO_URL = mobile + "userInfo_infoDetail.action";
		instance.GET_COURSELIST_URL = mobile + "course_courseList.action";
		instance.GET_FIRSTCOURSELIST_URL = mobile + "course_firstCourseList.action";
		instance.SET_USRINFO_URL = mobile + "userInfo_updateInfo.action";
		instance.SAVE_HEAD_IMAGE = mobile + "userInfo_updatePhoto.action";
		instance.COURSE_DETAIL_URL = mobile + "openCourse_queryCourseDetail.json";
	}
}
