/*
 * Result passed to MCAnalyzeBackBlock callbacks: the code plus a message that screens toast.
 */
package com.zaldevo.imooc.logic.model;

import com.zaldevo.base.model.MCCommonResult;

public class MCServiceResult extends MCCommonResult {
	public String resultMsg;

	/**
	 * resultMsg may be null, as in MCLoginProxy's shortcut.
	 */
	public static MCServiceResult resultWithData(MCResultCode resultCode, String resultMsg) {
		MCServiceResult result = new MCServiceResult();
		result.resultCode = resultCode;
		result.resultMsg = resultMsg;
		return result;
	}
}
