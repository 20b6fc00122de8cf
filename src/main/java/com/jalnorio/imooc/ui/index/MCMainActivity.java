/*
 * Home list: onCreate fetches course page 1 into the list, a tap opens that course's link in
 * MCWebViewNetActivity, and the menu item goes through the login proxy to personal info.
 */
package com.jalnorio.imooc.ui.index;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnorio.imooc.logic.service_.MCCommonService;
import com.zaldevo.imooc.logic.JSBridge.MCWebViewNetActivity;
import com.zaldevo.imooc.logic.model.MCCourseModel;
import com.zaldevo.imooc.logic.proxy.MCLoginProxy;
import com.zaldevo.uikit.toast.MCToast;

public class MCMainActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null resultList means failure, and its message is toasted, e.g. the can't-connect text
		// when the site is down.
		new MCCommonService().getAllCourse(1, "", (result, resultList) -> {
			if (resultList != null) {
				// ArrayAdapter shows each item's toString, which is the course name.
				setListAdapter(new ArrayAdapter<MCCourseModel>(this, android.R.layout.simple_list_item_1, resultList));
			} else {
				MCToast.show(this, result.resultMsg);
			}
		}, this);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		MCCourseModel course = (MCCourseModel) l.getItemAtPosition(position);
		Intent intent = new Intent(this, MCWebViewNetActivity.class);
		intent.putExtra("link", course.link);
		intent.putExtra("title", course.name);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("个人信息");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The jump to personal info runs only when already logged in; otherwise the proxy opens
		// login instead and this callback is not run.
		MCLoginProxy.loginInstance().login(this,
				(result, resultList) -> MCLoginProxy.loginInstance().getUserInterface().jumpPersonInfo(this));
		return true;
	}
}
