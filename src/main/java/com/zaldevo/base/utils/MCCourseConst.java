/*
 * Singleton whose public fields other code fills; this class only creates the empty map.
 */
package com.zaldevo.base.utils;

import java.util.HashMap;
import java.util.Map;

// 弹出菜单：个数与每项的 {名称, 界面}
public class MCCourseConst {
	private static MCCourseConst instance = new MCCourseConst();
	public int count;
	public Map<Integer, Object[]> MapClass = new HashMap<Integer, Object[]>();

	public static MCCourseConst getInstance() {
		return instance;
	}
}
