/*
 * Base result holding a success or failure code; MCServiceResult adds a message.
 */
package com.zaldevo.base.model;

public class MCCommonResult {
	public enum MCResultCode {
		MC_RESULT_CODE_SUCCESS, MC_RESULT_CODE_FAILURE
	}

	public MCResultCode resultCode;

	public MCResultCode getResultCode() {
		return resultCode;
	}
}
