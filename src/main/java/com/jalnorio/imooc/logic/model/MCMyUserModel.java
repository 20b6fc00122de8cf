/*
 * Model for a login answer; MCSaveData.saveUserInfo stores its id as the uid.
 */
package com.jalnorio.imooc.logic.model;

public class MCMyUserModel {
	public String id;
}
