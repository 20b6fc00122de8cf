/*
 * Base for the service classes. PreprocessParams adds the saved uid to outgoing parameters.
 * analyzeDataWithResult turns MCNetwork's reply into modelClass objects by matching JSON keys to
 * declared field names, then calls resultBack once at the end.
 */
package com.jalnorio.imooc.logic.service_;

import android.content.Context;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MCCommonBaseService {

	// 每个请求都带上已登录用户的 uid
	protected Map<String, String> PreprocessParams(Map<String, String> paramsMap, Context context) {
		// getUserInfo yields DEFAULT_UID when nothing is saved, so logged-out requests carry no
		// uid key at all.
		String uid = MCSaveData.getUserInfo(Contants.UID, context).toString();
		if (!uid.equals(Contants.DEFAULT_UID)) {
			paramsMap.put("uid", uid);
		}
		return paramsMap;
	}

	// 网站回答 {success, message, data}，data 的键是 modelClass 的字段名
	protected void analyzeDataWithResult(MCCommonResult result, String responseData, Class<?> modelClass,
			MCAnalyzeBackBlock resultBack) {
		String message = "无法连接到网站";
		List<Object> models = null;
		try {
			if (result.getResultCode() == MCResultCode.MC_RESULT_CODE_SUCCESS) {
				JSONObject json = new JSONObject(responseData);
				message = json.optString("message");
				if (json.optBoolean("success")) {
					JSONArray data = json.optJSONArray("data");
					// A lone object becomes a one-element array, so {"data":{"id":"7"}} gives one
					// model; if data is missing or is neither kind, getJSONObject throws into the
					// catch.
					if (data == null) {
						data = new JSONArray().put(json.getJSONObject("data"));
					}
					List<Object> list = new ArrayList<Object>();
					for (int i = 0; i < data.length(); i++) {
						Object model = modelClass.newInstance();
						JSONObject item = data.getJSONObject(i);
						// Only fields declared on modelClass itself match, not inherited ones, and
						// keys with no field are skipped; values go in as Strings, so a non-String
						// field throws and fails the whole answer.
						for (Field field : modelClass.getDeclaredFields()) {
							if (item.has(field.getName())) {
								field.setAccessible(true);
								field.set(model, item.getString(field.getName()));
							}
						}
						list.add(model);
					}
					models = list;
				}
			}
		} catch (Exception e) {
			message = "网站的回答有误";
		}
		// Null models comes from network failure, success=false or any exception, and means
		// FAILURE; an empty data array still gives SUCCESS with an empty list.
		resultBack.OnAnalyzeBackBlock(MCServiceResult.resultWithData(models == null ? MCResultCode.MC_RESULT_CODE_FAILURE
				: MCResultCode.MC_RESULT_CODE_SUCCESS, message), models);
	}
}
