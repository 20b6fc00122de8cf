/*
 * Upload answer; photoUrl is filled by field name from the reply's data.
 */
package com.zaldevo.imooc.logic.model;

public class MCUploadModel {
	public String photoUrl;
}
