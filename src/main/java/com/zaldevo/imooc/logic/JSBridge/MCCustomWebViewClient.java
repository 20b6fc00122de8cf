/*
 * Intercepts navigations in a WebView and turns marker substrings in the URL into native actions.
 * These actions are dialing, email, logout, closing the page, opening external links in another
 * app, opening download or settings screens, social sharing, PDF viewing, and opening push links
 * in a new MCWebViewNetActivity. The current uid is cached: it is read from MCSaveData at
 * construction and re-read whenever a login or logout broadcast reaches the receiver registered in
 * the constructor. loginOut uses that cached uid to choose between a full logout followed by the
 * login flow and simply starting the login flow. onPageFinished repeats the external-link handling
 * for pages that arrive without passing through shouldOverrideUrlLoading.
 */
package com.zaldevo.imooc.logic.JSBridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.com.zaldevo.mooc.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zaldevo.base.storage.MCUserDefaults;
import com.zaldevo.base.utils.HttpUtils;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.db.DBCommon;
import com.zaldevo.imooc.logic.manager.MCManager;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.proxy.MCLoginProxy;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;
import com.zaldevo.imooc.logic.service_.MCUserService;
import com.zaldevo.imooc.logic.utils.Const;
import com.zaldevo.imooc.logic.utils.Utils;
import com.zaldevo.imooc.ui.ActivityManager;
import com.zaldevo.imooc.ui.XLFragmentChangeActivity;
import com.zaldevo.imooc.ui.other_module_ui.DZSOtherSettingActivity;
import com.zaldevo.uikit.dialog.MCCommonDialog;
import com.zaldevo.uikit.toast.MCToast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class MCCustomWebViewClient extends WebViewClient implements MCAnalyzeBackBlock {
    private Context context = null;
    private MCCommonDialog downDialog;
    /**
     * Preferences file "XKZX"; loginOut clears all of it through the editor below.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Cached user id; Contants.DEFAULT_UID means nobody is logged in, which is what loginOut
     * tests.
     */
    private String uid;
    private MCUserService userService;
    private BroadcastReceiver receiver;

    private RelativeLayout relativeLayout;
    public MCCustomWebViewClient(Context context) {
        this.context = context;
        this.sp = this.context.getSharedPreferences("XKZX", Context.MODE_PRIVATE);
        this.editor = sp.edit();
        // Set first so that the default stays in place if reading the saved uid below throws.
        uid = Contants.DEFAULT_UID;
        userService = new MCUserService();

        try {
            uid = MCSaveData.getUserInfo(Contants.UID, this.context).toString();
        } catch (Exception e) {
        }

        // Both branches re-read the same stored uid. The logout path keeps the previous value if
        // the read throws, while the login path resets it to the default.
        if (uid.equals(Contants.DEFAULT_UID)) {
            refreshAfterLogout();
        } else {
            refreshAfterLogin();
        }

        //接受login，logout的通知
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Contants.USER_LOGIN_ACTION)) {
                    refreshAfterLogin();
                } else if (intent.getAction().equals(Contants.USER_LOGOUT_ACTION)) {
                    refreshAfterLogout();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Contants.USER_LOGIN_ACTION));
        context.registerReceiver(receiver, new IntentFilter(Contants.USER_LOGOUT_ACTION));
    }
    /**
     * Same setup as the single-argument constructor, and it also stores the given layout.
     */
    public MCCustomWebViewClient(Context context,RelativeLayout re) {
        relativeLayout=re;
        this.context = context;
        this.sp = this.context.getSharedPreferences("XKZX", Context.MODE_PRIVATE);
        this.editor = sp.edit();
        uid = Contants.DEFAULT_UID;
        userService = new MCUserService();

        try {
            uid = MCSaveData.getUserInfo(Contants.UID, this.context).toString();
        } catch (Exception e) {
        }

        if (uid.equals(Contants.DEFAULT_UID)) {
            refreshAfterLogout();
        } else {
            refreshAfterLogin();
        }

        //接受login，logout的通知
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Contants.USER_LOGIN_ACTION)) {
                    refreshAfterLogin();
                } else if (intent.getAction().equals(Contants.USER_LOGOUT_ACTION)) {
                    refreshAfterLogout();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Contants.USER_LOGIN_ACTION));
        context.registerReceiver(receiver, new IntentFilter(Contants.USER_LOGOUT_ACTION));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Made visible before any decision, so the view shows even when the URL is handled
        // natively.
        view.setVisibility(View.VISIBLE);
        try {
            // The checks run in this order and the first match wins. The two text markers here are
            // matched against the UTF-8 decoded URL, so percent-encoded text still matches.
            if (URLDecoder.decode(url, "utf-8").contains("打电话")) {
                Utils.callPhone(context, url);
                return true;
            }
            if (URLDecoder.decode(url, "utf-8").contains("发邮件")) {
                Utils.sendEmail(context, url);
                return true;
            } else {
                // From here on, plain substring tests run on the raw URL, so order settles
                // overlaps: a URL containing both "goBack" and "pdf" only finishes the activity.
                // "errorLogout", "changePasswordLogout" and "loginout" all lead to loginOut.
                if (url.contains("errorLogout")) {
                    loginOut();
                } else if (url.contains("changePasswordLogout")) {
                    loginOut();
                } else if (url.contains("goBack")) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else if (url.contains("#####")) {
                    //处理跳转外部页面
                    int index = url.lastIndexOf("#####");
                    String param = url.substring(index + 5);
                    try {
                        // The target is URL-encoded, passed through HttpUtils.encodeUrl, tagged
                        // with "?getByAndroid=true" and given cookies before an external
                        // ACTION_VIEW opens it. An encoding failure falls through to return false.
                        String encodedUrl = HttpUtils.encodeUrl(URLEncoder.encode(param, "utf-8"));
                        String end_url = encodedUrl + "?getByAndroid=true";
                        HttpUtils.setCookies(end_url);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(end_url)));
                        return true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (url.contains("downloadCourse")) {

                    // Opens XLFragmentChangeActivity with type "download". Like the other branches
                    // that do not return early, it ends at return false.
                    Intent intent = new Intent(context, XLFragmentChangeActivity.class);
                    intent.putExtra("type", "download");
                    context.startActivity(intent);
                } else if (url.contains("tosettting")) {
                    context.startActivity(new Intent(context, DZSOtherSettingActivity.class));
                } else if (url.contains("loginout")) {
                    loginOut();
                } else if (url.contains("*****")) {
                    try {
                        String[] strings = URLDecoder.decode(url, "utf-8").split("\\*\\*\\*\\*\\*");
                        if (strings.length == 3) {
                            UMWeb web = new UMWeb(strings[2]);
                            web.setTitle(strings[1]);
                            web.setThumb(new UMImage(context, R.drawable.icon));
                            // The cast needs context to be an Activity. A ClassCastException or
                            // any other failure in this block is caught below and shown as a
                            // share-data error toast instead of reaching the outer catch.
                            new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            MCToast.show(context, "分享成功了！");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            MCToast.show(context, "分享失败了！" + throwable.getMessage());
                                            Log.e("Tag", "throwable--" + throwable.toString());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            MCToast.show(context, "分享取消了！");
                                        }
                                    }).open();
                        }
                        return true;

                    } catch (Exception e) {
                        MCToast.show(context, "分享数据有误");
                    }


                } else if (url.contains("pdf")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } else if (url.contains("&push")) {
                    // Push links open in a separate MCWebViewNetActivity, which reads the URL back
                    // from the "link" extra.
                    Intent intent = new Intent(context, MCWebViewNetActivity.class);
                    intent.putExtra("link", url);
                    context.startActivity(intent);
                    return true;
                } else {
                    // Everything else loads in this same WebView; the method still returns false
                    // afterwards.
                    view.loadUrl(url);
                }
            }
        }catch(Exception e){
            // Any exception from the branches above, including a failing startActivity, ends here
            // with a toast and then return false.
            MCToast.show(context, "打开失败");
        }
        return false;

    }

    /**
     * The cached uid selects one of two paths. When logged in, it clears stored user data, the
     * XKZX preferences, the password, the message and user tables, first-enter defaults and unread
     * counts, then broadcasts logout, closes activities and starts login with this client as
     * callback. When logged out, it starts login directly, casting context to MCAnalyzeBackBlock.
     * Context must therefore implement that interface (MCWebViewNetActivity does), or the cast
     * throws into the caller's catch.
     */
    private void loginOut() {
        if (!TextUtils.isEmpty(uid) && !uid.equals(Contants.DEFAULT_UID)) {
            MCSaveData.clearUser(context);
            editor.clear();
            editor.commit();
            Const.PASSWORD = "";
            //同时SharePP中的UID也需要改变
            String userId = MCSaveData.getUserInfo(Contants.UID, context).toString();
            MCSaveData.saveUserLoginId(userId, context);
            userService.loginOut(context);
            // Updates the cached uid from the cleared store; the logout broadcast below makes the
            // receiver read it once more.
            refreshAfterLogin();
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(DBCommon.MsgColumns.CONTENT_URI_MSG, null, null);
            resolver.delete(DBCommon.UserColumns.CONTENT_URI_USER, null, null);
            MCUserDefaults.getUserDefaults(context, Contants.FIRST_ENTER).clearData(context);
            if (MCManager.mUnReadMsgNum != null) {
                MCManager.mUnReadMsgNum.clear();
            }
            //退出登录的广播   通知登录界面
            context.sendBroadcast(new Intent(Contants.USER_LOGOUT_ACTION));
            //需要关闭页面

            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            ActivityManager.getInstance().killAll();
            MCLoginProxy.loginInstance().login(context,this);
        }else{
            MCLoginProxy.loginInstance().login(context,(MCAnalyzeBackBlock)context);
        }
    }

    /**
     * If reading fails, the previous uid is kept, unlike refreshAfterLogin.
     */
    private void refreshAfterLogout() {
        try {

            uid = MCSaveData.getUserInfo(Contants.UID, context).toString();
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to Contants.DEFAULT_UID when reading fails, so a failed read counts as logged
     * out.
     */
    private void refreshAfterLogin() {
        try {
            uid = MCSaveData.getUserInfo(Contants.UID, context).toString();
        } catch (Exception e) {
            uid = Contants.DEFAULT_UID;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Repeats the "#####" handling for pages whose final URL carries the marker, such as ones
        // started with loadUrl, which does not go through shouldOverrideUrlLoading.
        if (url.contains("#####")) {
            //处理跳转外部页面
            int index = url.lastIndexOf("#####");
            String param = url.substring(index + 5);
            try {
                String encodedUrl = HttpUtils.encodeUrl(URLEncoder.encode(param, "utf-8"));
                String end_url = encodedUrl + "?getByAndroid=true";
                HttpUtils.setCookies(end_url);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(end_url)));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * The dialog is shown only when context is an Activity, through the platform fragment manager
     * under tag "下载". Otherwise it is created but not shown.
     */
    public void createCommonDialog(String target, String path, int mcType) {
        downDialog = new MCCommonDialog(target, path, mcType);
        if (context instanceof Activity) {
            downDialog.show(((Activity) context).getFragmentManager().beginTransaction(), "下载");
        }

    }

    @Override
    public void OnAnalyzeBackBlock(MCServiceResult result, List arr) {

    }

    // 加载出错时不做处理
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
