/*
 * startDownLoad queues url and returns size as that file's byte count.
 */
package com.zaldevo.base.model;

// 章节的一个文件：地址与大小
public class MCXmlSectionModel {
	public String url;
	public long size;
}
