/*
 * Course from the list answer; toString returns name so list adapters show it.
 */
package com.zaldevo.imooc.logic.model;

public class MCCourseModel {
	public String id;
	public String name;
	public String link;

	@Override
	public String toString() {
		return name;
	}
}
