/*
 * Shows the URL from the "link" extra in a WebView wired to MCCustomWebViewClient, so its URL
 * markers work here too; that client opens this activity for "&push" links. It implements
 * MCAnalyzeBackBlock so the client's logged-out login call can use it as callback, and it forwards
 * activity results to the share SDK.
 */
package com.zaldevo.imooc.logic.JSBridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.com.zaldevo.mooc.R;

import com.umeng.socialize.UMShareAPI;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;
import com.zaldevo.imooc.logic.utils.Const;
import com.zaldevo.imooc.logic.utils.WebViewUtil;
import com.zaldevo.imooc.ui.view.BaseTitleView;

import java.util.List;

public class MCWebViewNetActivity extends Activity implements MCAnalyzeBackBlock {

    private WebView wv_content;
    private BaseTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        wv_content = findViewById(R.id.wv_content);
        titleView = findViewById(R.id.rl_titile);
        WebViewUtil.configWebview(wv_content);
        wv_content.setWebChromeClient(new MCCustomWebChromeClient(this));
        wv_content.setWebViewClient(new MCCustomWebViewClient(this));
        // Without extras, the page loads an empty string and the title falls back to "jalnorio".
        String url = getIntent().getExtras() ==  null ? "" : getIntent().getExtras().getString("link");
        // The title bar is shown only when Const.IS_ZQ is false.
        if(!Const.IS_ZQ){
            titleView.setVisibility(View.VISIBLE);
            String title=getIntent().getExtras() == null ? "jalnorio" : getIntent().getExtras().getString("title");
            titleView.setTitle(title);
        }else{
            titleView.setVisibility(View.GONE);
        }
        wv_content.loadUrl(url);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes results to UMShareAPI so share outcomes reach the listener set in
        // MCCustomWebViewClient.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnAnalyzeBackBlock(MCServiceResult result, List arr) {

    }
}
