/*
 * A LinearLayout that inflates R.layout.header into itself when it is created from layout XML.
 * Until setActivityAndTitle runs, the title is whatever the layout holds, and the back control has
 * no click listener.
 */
package com.fenvarix.artistexsalon.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.artistexsalon.R;

/** A screen's title bar: a back control (R.id.finish) and the title. */
public class Header extends LinearLayout {
	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.header, this);
	}

	public void setActivityAndTitle(final Activity activity, String title) {
		((TextView) findViewById(R.id.header_title)).setText(title);
		findViewById(R.id.finish).setOnClickListener(v -> activity.finish());
	}
}
