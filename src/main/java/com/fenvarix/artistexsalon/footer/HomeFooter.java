/*
 * After inflation, setActivity gives all three buttons one shared listener, which is the activity
 * itself.
 */
package com.fenvarix.artistexsalon.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvarix.artistexsalon.R;

/** Landing footer: specials, messages and my account, handled by the activity's onClick. */
public class HomeFooter extends LinearLayout {
	public HomeFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.home_footer, this);
	}

	public void setActivity(Activity activity) {
		// The cast throws ClassCastException unless the activity implements View.OnClickListener.
		View.OnClickListener listener = (View.OnClickListener) activity;
		findViewById(R.id.specials).setOnClickListener(listener);
		findViewById(R.id.messages).setOnClickListener(listener);
		findViewById(R.id.myaccount).setOnClickListener(listener);
	}
}
