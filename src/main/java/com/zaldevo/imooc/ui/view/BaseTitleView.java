/*
 * TextView that can be inflated from XML through the two-argument constructor; setTitle only sets
 * its text.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseTitleView extends TextView {

	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitle(String title) {
		setText(title);
	}
}
