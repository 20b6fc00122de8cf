/*
 * Called on the main thread by MCNetwork; responseData is null whenever result is FAILURE.
 */
package com.zaldevo.base.network;

import com.zaldevo.base.model.MCCommonResult;

public interface MCNetworkBackListener {
	void onNetworkBackListener(MCCommonResult result, String responseData);
}
