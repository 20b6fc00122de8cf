/*
 * Everything MCNetwork.send reads: target url, form parameters, upload files, and the listener
 * called on the main thread.
 */
package com.zaldevo.base.network;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class MCBaseRequest {
	public String requestUrl;
	public Map<String, String> requestParams;
	// 上传的文件：字段名与文件路径
	public List<NameValuePair> fileParams;
	public MCNetworkBackListener listener;
}
