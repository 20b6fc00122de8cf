/*
 * Service callback with a coded result and the parsed models, or null on failure.
 */
package com.zaldevo.imooc.logic.service_;

import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

public interface MCAnalyzeBackBlock {
	void OnAnalyzeBackBlock(MCServiceResult result, List resultList);
}
