/*
 * Sends the app's course-list, login, user-profile and avatar-upload requests, and prepares
 * section downloads. Each network method fills a new MCBaseRequest with an endpoint read from the
 * RequestUrl singleton, passes its parameter map through PreprocessParams, attaches a listener and
 * hands the request to MCNetwork. The listener then passes the reply to the caller's
 * MCAnalyzeBackBlock, usually after analyzeDataWithResult has parsed it into a given model class.
 * Endpoints are read when each request is built, so the assignments in
 * MCInitInformation.updateMyRequestUrl must already have run. initSFPDownloadInfo sends nothing;
 * it runs download bookkeeping inside an MCAsyncTask.
 */
package com.jalnorio.imooc.logic.service_;

import android.content.Context;
import android.text.TextUtils;

import com.jalnorio.imooc.logic.model.MCMyUserModel;
import com.zaldevo.base.download.MCDownloadQueue;
import com.zaldevo.base.log.MCLog;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCXmlSectionModel;
import com.zaldevo.base.network.MCBaseRequest;
import com.zaldevo.base.network.MCNetwork;
import com.zaldevo.base.network.MCNetworkBackListener;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.model.MCCourseModel;
import com.zaldevo.imooc.logic.model.MCSectionModel;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.model.MCUploadModel;
import com.zaldevo.imooc.logic.model.MCUserModel;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;
import com.zaldevo.imooc.logic.service_.MCAsyncTask;
import com.zaldevo.imooc.logic.service_.MCAsyncTaskInterface;
import com.zaldevo.imooc.logic.utils.Const;
import com.zaldevo.imooc.logic.utils.Md5Util;
import com.zaldevo.imooc.logic.utils.RequestUrl;
import com.zaldevo.imooc.ui.SFPscreen.MCSFPScreenCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MCCommonService extends MCCommonBaseService implements
		MCCommonServiceInterface {

	/*
	 * 获取所有课程
	 */
	@Override
	public void getAllCourse(int page, String keyWord,
			final MCAnalyzeBackBlock resultBack, Context context) {

		MCBaseRequest baseRequest = new MCBaseRequest();

		// A missing saved uid, or the default one, selects the first-course-list endpoint. Any
		// other uid selects the regular course list, which getMyCourse always uses.
		String uid = MCSaveData.getUserInfo(Contants.UID, context).toString();
		if (TextUtils.isEmpty(uid) || uid.equals(Contants.DEFAULT_UID)) {
			baseRequest.requestUrl = RequestUrl.getInstance()
					.GET_FIRSTCOURSELIST_URL;
		} else {
			baseRequest.requestUrl = RequestUrl.getInstance().GET_COURSELIST_URL;
		}
		Map<String, String> paramsMap = new HashMap<String, String>();
		// Pages count from 1 with a fixed size of 10: page 1 sends startIndex 0, page 3 sends 20,
		// and page 0 would send -10.
		paramsMap.put("startIndex", (page - 1) * 10 + "");
		paramsMap.put("pageSize", "10");
		paramsMap.put("siteCode", Const.SITECODE);
		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				// The inherited analyzeDataWithResult parses the reply into MCCourseModel objects
				// and delivers them to resultBack.
				analyzeDataWithResult(result, responseData, MCCourseModel.class,
						resultBack);
			}
		};
		MCNetwork.post(baseRequest, context);
	}

	/*
	 * 获取自己相关的课程
	 */
	public void getMyCourse(String uid, int page,
			final MCAnalyzeBackBlock resultBack, Context context) {
		MCBaseRequest baseRequest = new MCBaseRequest();
		baseRequest.requestUrl = RequestUrl.getInstance().GET_COURSELIST_URL;
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("startIndex", (page - 1) * 10 + "");
		paramsMap.put("pageSize", "10");
		paramsMap.put("siteCode", Const.SITECODE);
		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				// Logs the raw reply, then parses it the same way as getAllCourse.
				MCLog.d("getcourse", " responseData11 = " + responseData);
				analyzeDataWithResult(result, responseData, MCCourseModel.class,
						resultBack);
			}
		};
		MCNetwork.post(baseRequest, context);
	}

	@Override
	public void initSFPDownloadInfo(final List<MCXmlSectionModel> modelList,
			final MCSectionModel section, final MCCourseModel course,
			final MCAnalyzeBackBlock resultBack, final Context mContext) {
		new MCAsyncTask(new MCAsyncTaskInterface() {

			@Override
			public String DoInBackground(MCAsyncTask mcAsyncTask) {

				// The sizes returned by startDownLoad for each XML section are summed, so 100 and
				// 250 give 350. insertMainInfo stores the total before the download queue is
				// initialised, so the queue starts only after every entry is registered.
				long totalSize = 0;
				for (MCXmlSectionModel model : modelList) {
					totalSize += MCSFPScreenCommon.startDownLoad(mContext,
							model, section, course);
				}
				MCSFPScreenCommon.insertMainInfo(mContext, section, course,
						totalSize);
				MCDownloadQueue.getInstance().initQueue();
				return null;
			}

			@Override
			public void DoAfterExecute(String resultStr) {
				// Runs after the background work and always reports success with no model or data.
				// The background step returns null, so resultStr carries nothing.
				resultBack.OnAnalyzeBackBlock(MCServiceResult.resultWithData(
						MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS, null), null);
			}

			@Override
			public void onProgressUpdate(Integer values) {

			}
		}).execute(1000);
	}

	@Override
	public void loginByJalnorio(String email, String password,
			final MCAnalyzeBackBlock resultBack, Context context) {
		MCBaseRequest baseRequest = new MCBaseRequest();
		baseRequest.requestUrl = RequestUrl.getInstance().LOGIN_URL_MORESITES;
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("loginId", email);
		// Only the MD5 hash of the password is sent, under the passwd key, with the login id
		// beside it.
		paramsMap.put("passwd", Md5Util.MD5(password));
		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				// Login replies are parsed into MCMyUserModel, while getUserInfo uses MCUserModel.
				analyzeDataWithResult(result, responseData,
						MCMyUserModel.class, resultBack);
			}
		};
		MCNetwork.post(baseRequest, context);
	}

	public void getUserInfo(final MCAnalyzeBackBlock resultBack, Context context) {
		MCBaseRequest baseRequest = new MCBaseRequest();
		baseRequest.requestUrl = RequestUrl.getInstance().GET_USRINFO_URL;

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("siteCode", Const.SITECODE);

		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				analyzeDataWithResult(result, responseData, MCUserModel.class,
						resultBack);
			}
		};
		MCNetwork.post(baseRequest, context);
	}

	public void updateUserInfo(MCUserModel mcUserModel,
			final MCAnalyzeBackBlock resultBack, Context context) {
		MCBaseRequest baseRequest = new MCBaseRequest();
		baseRequest.requestUrl = RequestUrl.getInstance().SET_USRINFO_URL;

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("siteCode", Const.SITECODE);
		paramsMap.put("gender", mcUserModel.getSex());
		paramsMap.put("nickName", mcUserModel.getNickname());
		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				// The reply is not parsed here. Success passes the two-item list "1", "2" as data
				// and any other result passes null, with a null first argument either way. Callers
				// can therefore tell the outcomes apart only by whether the data list is null.
				if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
					List<String> datas = new ArrayList<String>();
					datas.add("1");
					datas.add("2");
					resultBack.OnAnalyzeBackBlock(null, datas);
				} else {
					resultBack.OnAnalyzeBackBlock(null, null);
				}
			}
		};
		MCNetwork.post(baseRequest, context);
	}

	public void saveHeadImage(String path, Context context,
			final MCAnalyzeBackBlock resultBack) {
		MCBaseRequest baseRequest = new MCBaseRequest();
		baseRequest.requestUrl = RequestUrl.getInstance().SAVE_HEAD_IMAGE;
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("siteCode", Const.SITECODE);
		List<NameValuePair> fileList = new ArrayList<NameValuePair>();

		// The picture goes as a form part named file that holds the local path, and the request is
		// sent through MCNetwork.upload instead of post.
		fileList.add(new BasicNameValuePair("file", path));
		baseRequest.fileParams = fileList;
		baseRequest.requestParams = PreprocessParams(paramsMap, context);
		baseRequest.listener = new MCNetworkBackListener() {

			@Override
			public void onNetworkBackListener(MCCommonResult result,
					String responseData) {
				// The upload reply is parsed into MCUploadModel.
				analyzeDataWithResult(result, responseData,
						MCUploadModel.class, resultBack);
			}
		};
		MCNetwork.upload(baseRequest, context);
	}
}
