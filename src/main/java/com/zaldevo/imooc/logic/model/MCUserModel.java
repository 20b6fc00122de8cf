/*
 * User info behind getters and setters; analyzeDataWithResult sets nickname and sex by field name
 * even though the fields are private.
 */
package com.zaldevo.imooc.logic.model;

public class MCUserModel {
	private String nickname;
	private String sex;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
