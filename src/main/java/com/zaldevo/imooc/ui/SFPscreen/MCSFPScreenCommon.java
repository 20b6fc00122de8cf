/*
 * startDownLoad queues one section file under files/course id/section id/ and returns its size;
 * insertMainInfo records one summary line per section for XLFragmentChangeActivity.
 */
package com.zaldevo.imooc.ui.SFPscreen;

import android.content.Context;
import android.net.Uri;

import com.zaldevo.base.download.MCDownloadQueue;
import com.zaldevo.base.model.MCXmlSectionModel;
import com.zaldevo.base.storage.MCUserDefaults;
import com.zaldevo.imooc.logic.model.MCCourseModel;
import com.zaldevo.imooc.logic.model.MCSectionModel;

import java.io.File;

public class MCSFPScreenCommon {
	public static final String DOWNLOAD_FILE = "download";

	// 下载到 课程/章节/ 下
	public static long startDownLoad(Context context, MCXmlSectionModel model, MCSectionModel section,
			MCCourseModel course) {
		// The file name is the url's last segment, so url .../1/1/a for course 1, section 1 lands
		// at 1/1/a.
		File file = new File(context.getFilesDir(),
				course.id + "/" + section.id + "/" + Uri.parse(model.url).getLastPathSegment());
		MCDownloadQueue.getInstance().addTask(model.url, file);
		// Only queues; this method does not call initQueue.
		return model.size;
	}

	public static void insertMainInfo(Context context, MCSectionModel section, MCCourseModel course, long totalSize) {
		// Keyed by course/section, so a repeat overwrites the earlier line; e.g. totalSize 9 gives
		// 数学 一 9字节.
		MCUserDefaults.getUserDefaults(context, DOWNLOAD_FILE).putString(course.id + "/" + section.id,
				course.name + " " + section.name + " " + totalSize + "字节");
	}
}
