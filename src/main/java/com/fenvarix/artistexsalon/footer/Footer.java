/*
 * Inflates the footer layout into itself when it is built from XML, but its buttons do nothing
 * until setActivity wires them. Call uses a new Call object; Directions and Suggestions start
 * DirectionsHome and ContactForm from the given activity.
 */
package com.fenvarix.artistexsalon.footer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenvarix.artistexsalon.Call;
import com.fenvarix.artistexsalon.ContactForm;
import com.fenvarix.artistexsalon.DirectionsHome;
import com.fenvarix.artistexsalon.R;

/** Contact footer: Call, Directions and Suggestions. */
public class Footer extends LinearLayout {
	public Footer(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.footer, this);
	}

	public void setActivity(final Activity activity) {
		// The lambdas capture the activity, so the footer holds a reference to it for as long as
		// the listeners exist.
		findViewById(R.id.call).setOnClickListener(v -> new Call().call(activity));
		findViewById(R.id.directions).setOnClickListener(
				v -> activity.startActivity(new Intent(activity, DirectionsHome.class)));
		findViewById(R.id.suggestions).setOnClickListener(
				v -> activity.startActivity(new Intent(activity, ContactForm.class)));
	}
}
