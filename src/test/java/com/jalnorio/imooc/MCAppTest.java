/*
 * Robolectric tests that drive the real screens and services against a StubSite. Before each test,
 * the settings screen is filled with the site's url and code and saved; afterwards the site stops.
 * Replies arrive through the main looper from background threads, so the helpers poll by sleeping
 * and draining that looper. Each test walks one flow: home list, login and personal info, course
 * pages and photo upload, downloads, page links, and a fragment layout.
 */
package com.jalnorio.imooc;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.*;
import android.widget.*;

import cn.com.jalnorio.mooc.R;

import com.jalnorio.imooc.logic.model.MCMyUserModel;
import com.jalnorio.imooc.logic.service_.MCCommonService;
import com.jalnorio.imooc.ui.demo.CustomFragment;
import com.zaldevo.base.model.MCXmlSectionModel;
import com.zaldevo.imooc.logic.JSBridge.*;
import com.zaldevo.imooc.logic.contants.Contants;
import com.zaldevo.imooc.logic.db.DBCommon;
import com.zaldevo.imooc.logic.model.*;
import com.zaldevo.imooc.logic.save.MCSaveData;
import com.zaldevo.imooc.logic.service_.MCAnalyzeBackBlock;
import com.zaldevo.imooc.ui.other_module_ui.DZSOtherSettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stub.StubSite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MCAppTest {
	private Application app = RuntimeEnvironment.getApplication();
	private MCCommonService service = new MCCommonService();
	private StubSite site;
	/**
	 * The last callback list, or the result code wrapped in a list when the list was null.
	 */
	private List answer;

	@Before
	public void pointAtSite() throws Exception {
		site = new StubSite("zq01");
		// Alice's record; its third value, the nickname, is what loginAndPersonInfo checks after
		// saving.
		site.users.put("alice", new String[] { "5f4dcc3b5aa765d61d8327deb882cf99", "7", "小爱", "女" });
		site.courses.add(new String[] { "1", "高等数学", "7" });
		site.courses.add(new String[] { "2", "大学英语" });
		Activity settings = open(new Intent(app, DZSOtherSettingActivity.class));
		type(settings, R.id.et_address, site.url);
		type(settings, R.id.et_site_code, "zq01");
		type(settings, R.id.et_learnspace_address, site.url);
		// Saving also reruns initPluginParams, which points the app at the site.
		settings.findViewById(R.id.btn_save).performClick();
	}

	@After
	public void stopSite() {
		site.stop();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		// Up to 500 rounds of 10 ms, about five seconds, before the final assert fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Runs tasks posted to the main thread, such as MCNetwork's callbacks.
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	private static void toast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private String call(Consumer<MCAnalyzeBackBlock> request) throws Exception {
		answer = null;
		// A null list becomes [code], so answer is set either way; e.g. a success with no list
		// reads [MC_RESULT_CODE_SUCCESS].
		request.accept((result, list) -> answer = list != null ? list : Arrays.asList(result.getResultCode()));
		waitFor(() -> answer != null);
		return answer.toString();
	}

	private void signIn() throws Exception {
		call(block -> service.loginByJalnorio("alice", "password", block, app));
		// Does what MCNewLoginActivity does after a good login, without opening the screen.
		MCSaveData.saveUserInfo((MCMyUserModel) answer.get(0), app);
		app.sendBroadcast(new Intent(Contants.USER_LOGIN_ACTION));
		ShadowLooper.idleMainLooper();
	}

	private Intent started(String expected) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Explicit intents are compared by simple class name, implicit ones by action and data,
		// e.g. the dial action followed by tel:123.
		assertEquals(expected, intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "")
				: intent.getAction() + " " + intent.getDataString());
		return intent;
	}

	private static Activity open(Intent intent) throws Exception {
		// setup drives the activity through create, start and resume.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private Activity page() throws Exception {
		return open(new Intent(app, MCWebViewNetActivity.class));
	}

	private static WebView webView(Activity page) {
		return page.findViewById(R.id.wv_content);
	}

	private static boolean link(Activity page, String url) {
		// Calls the page's WebViewClient directly, as if the page tried to open url.
		return shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), url);
	}

	private String arrived(String path) throws Exception {
		File file = new File(app.getFilesDir(), path);
		// Each served file holds its own name, so a complete file is as long as its path; e.g.
		// 1/1/a is five bytes.
		waitFor(() -> file.length() == path.length());
		return new String(Files.readAllBytes(file.toPath()));
	}

	private ListActivity launch() throws Exception {
		return (ListActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void homeListsCoursesAndOpensOne() throws Exception {
		ListActivity main = launch();
		waitFor(() -> main.getListAdapter() != null);
		String shown = main.getListAdapter().getItem(0) + "，" + main.getListAdapter().getItem(1);
		System.out.println("首页课程：" + shown);
		assertEquals("高等数学，大学英语", shown);
		// Position 1 is the second course, 大学英语, with id 2.
		main.getListView().performItemClick(null, 1, 1);
		Activity page = open(started("MCWebViewNetActivity"));
		assertEquals(site.url + "/course/2", shadowOf(webView(page)).getLastLoadedUrl());
		assertEquals("大学英语", ((TextView) page.findViewById(R.id.rl_titile)).getText().toString());
		// With the site stopped, a fresh launch gets no reply and toasts the can't-connect
		// message.
		site.stop();
		launch();
		toast("无法连接到网站");
	}

	@Test
	public void loginAndPersonInfo() throws Exception {
		ListActivity main = launch();
		// Not yet logged in, so the menu leads to the login screen.
		shadowOf(main).clickMenuItem(0);
		Activity login = open(started("MCNewLoginActivity"));
		login.findViewById(R.id.btn_login).performClick();
		toast("请输入账号和密码");
		type(login, R.id.et_login_id, "alice");
		type(login, R.id.et_password, "wrong");
		login.findViewById(R.id.btn_login).performClick();
		// The site's message for a wrong password becomes the toast.
		toast("账号或密码错误");
		type(login, R.id.et_password, "password");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);
		assertEquals(Contants.USER_LOGIN_ACTION, shadowOf(app).getBroadcastIntents().get(0).getAction());
		started("MCMainActivity");
		shadowOf(main).clickMenuItem(0);
		Activity info = open(started("MCPersonInformationActivity"));
		waitFor(() -> ((TextView) info.findViewById(R.id.et_sex)).getText().toString().equals("女"));
		type(info, R.id.et_nickname, "爱学习");
		info.findViewById(R.id.btn_save).performClick();
		toast("保存成功");
		assertEquals("爱学习", site.users.get("alice")[2]);
	}

	@Test
	public void courseListsAndPhoto() throws Exception {
		// Twelve courses in all; page 2 holding only the last two means ten per page.
		for (int i = 3; i <= 12; i++) {
			site.courses.add(new String[] { "" + i, "课程" + i });
		}
		assertEquals("[课程11, 课程12]", call(block -> service.getAllCourse(2, "", block, app)));
		signIn();
		// Once signed in, the same call returns one course, so the uid sent changes the answer.
		assertEquals("[高等数学]", call(block -> service.getAllCourse(1, "", block, app)));
		assertEquals("[高等数学]", call(block -> service.getMyCourse("7", 1, block, app)));
		File photo = new File(app.getFilesDir(), "head.jpg");
		// The zero and CR LF bytes check that the upload passes binary content unchanged.
		Files.write(photo.toPath(), new byte[] { 1, 0, '\r', '\n', 2 });
		call(block -> service.saveHeadImage(photo.getPath(), app, block));
		assertEquals(site.url + "/photo/7", ((MCUploadModel) answer.get(0)).photoUrl);
		assertArrayEquals(Files.readAllBytes(photo.toPath()), site.files.get("/photo/7"));
	}

	@Test
	public void downloads() throws Exception {
		List<MCXmlSectionModel> files = new ArrayList<>();
		// Each file's content is its name, and its size is the name's length; none is then removed
		// so its download fails.
		for (String name : new String[] { "none", "1/1/a", "no", "yes" }) {
			MCXmlSectionModel file = new MCXmlSectionModel();
			file.url = site.url + "/" + name;
			file.size = name.length();
			files.add(file);
			site.files.put("/" + name, name.getBytes());
		}
		site.files.remove("/none");
		MCCourseModel course = new MCCourseModel();
		course.id = "1";
		course.name = "数学";
		MCSectionModel section = new MCSectionModel();
		section.id = "1";
		section.name = "一";
		// Passes only none and 1/1/a; the call still reports success with no list even though none
		// cannot be fetched.
		assertEquals("[MC_RESULT_CODE_SUCCESS]", call(block -> service.initSFPDownloadInfo(files.subList(0, 2), section, course, block, app)));
		assertEquals("1/1/a", arrived("1/1/a"));
		Activity page = page();
		link(page, "http://x/downloadCourse");
		// The summary sums 4 + 5 bytes into 9.
		assertEquals("数学 一 9字节", ((ListActivity) open(started("XLFragmentChangeActivity"))).getListAdapter().getItem(0));
		// Answers no for the file no and yes for the file yes, so only yes should arrive.
		for (String target : new String[] { "no", "yes" }) {
			((MCCustomWebViewClient) shadowOf(webView(page)).getWebViewClient()).createCommonDialog(target, site.url + "/" + target, 0);
			ShadowLooper.idleMainLooper();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(target.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		assertEquals("yes", arrived("yes"));
		assertFalse(new File(app.getFilesDir(), "no").exists());
	}

	@Test
	public void pageLinks() throws Exception {
		Activity page = page();
		link(page, "js://" + Uri.encode("打电话") + "10086");
		started(Intent.ACTION_DIAL + " tel:10086");
		link(page, "js://" + Uri.encode("发邮件") + "a@b.cn");
		started(Intent.ACTION_SENDTO + " mailto:a@b.cn");
		link(page, "http://x/errorLogout");
		started("MCNewLoginActivity");
		signIn();
		String out = "http://out.example/a%20b?c=d?getByAndroid=true";
		// The part after ##### opens outside the app with its spaces encoded and getByAndroid=true
		// appended; true means the WebView does not load it.
		assertTrue(link(page, "http://x/#####http://out.example/a b?c=d"));
		started(Intent.ACTION_VIEW + " " + out);
		// The session cookie was copied for the outside url.
		assertTrue(CookieManager.getInstance().getCookie(out).contains("sid="));
		link(page, "http://x/tosettting");
		started("DZSOtherSettingActivity");
		link(page, "http://x/" + Uri.encode("*****标题*****http://share.example/"));
		toast("分享成功了！");
		link(page, "http://x/a.pdf");
		started(Intent.ACTION_VIEW + " http://x/a.pdf");
		link(page, "http://x/p?a=1&push");
		assertEquals("http://x/p?a=1&push", started("MCWebViewNetActivity").getStringExtra("link"));
		ContentValues row = new ContentValues();
		row.put("_id", 1);
		Uri[] tables = { DBCommon.MsgColumns.CONTENT_URI_MSG, DBCommon.UserColumns.CONTENT_URI_USER };
		for (Uri table : tables) {
			// One row per table lets the check after logout show that both were emptied.
			app.getContentResolver().insert(table, row);
		}
		link(page, "http://x/loginout");
		assertEquals(Contants.DEFAULT_UID, MCSaveData.getUserInfo(Contants.UID, app));
		for (Uri table : tables) {
			assertEquals(0, app.getContentResolver().query(table, null, null, null, null).getCount());
		}
		// Index 1 because signIn's login broadcast came first.
		assertEquals(Contants.USER_LOGOUT_ACTION, shadowOf(app).getBroadcastIntents().get(1).getAction());
		started("MCNewLoginActivity");
	}

	@Test
	public void customFragmentShowsItsWebView() throws Exception {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		// Adding the fragment must inflate a layout holding wv_content as a WebView.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomFragment()).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertTrue(activity.findViewById(R.id.wv_content) instanceof WebView);
	}
}
