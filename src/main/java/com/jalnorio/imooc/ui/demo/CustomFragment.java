/*
 * Fragment that shows custom_wv_layout. Once its activity is created, it looks up the wv_content
 * WebView and copies the shared InterfaceUtils.resId value.
 */
package com.jalnorio.imooc.ui.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.jalnorio.mooc.R;

import com.jalnorio.imooc.utils.InterfaceUtils;

public class CustomFragment extends Fragment{
	private WebView webView;
	
	private int resId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.custom_wv_layout, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		resId = InterfaceUtils.resId;
	}

	private void initView() {
		// The lookup goes through the activity, so it finds wv_content only after this fragment's
		// view is attached, which holds by onActivityCreated.
		webView = getActivity().findViewById(R.id.wv_content);
	}

	

}
