/*
 * Course, download and login calls; each reports through an MCAnalyzeBackBlock rather than a
 * return value.
 */
package com.jalnorio.imooc.logic.service_;

import android.content.Context;

import com.zaldevo.base.model.MCXmlSectionModel;
import com.zaldevo.imooc.logic.model.MCCourseModel;
import com.zaldevo.imooc.logic.model.MCSectionModel;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;

import java.util.List;

public interface MCCommonServiceInterface {
	/**
	 * Pages start at 1; the tests expect ten courses per page, so page 2 of twelve courses holds
	 * the last two.
	 */
	void getAllCourse(int page, String keyWord, MCAnalyzeBackBlock resultBack, Context context);

	void initSFPDownloadInfo(List<MCXmlSectionModel> modelList, MCSectionModel section, MCCourseModel course,
			MCAnalyzeBackBlock resultBack, Context mContext);

	void loginByJalnorio(String email, String password, MCAnalyzeBackBlock resultBack, Context context);
}
