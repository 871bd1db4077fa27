/*
 * Asks the user in a YES/NO dialog whether to call SpaHome.phonenumber; on YES it opens the dialer
 * with that number filled in. The context passed to call() must be an Activity because of the cast
 * below.
 */
package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

public class Call {
	String num;
	Context context;

	public void call(final Context context) {
		this.context = context;
		Utils.generateIosDialog((Activity) context, "", "Do you want to call\n" + SpaHome.phonenumber, "YES", "NO",
				new CustomDialogButtonClicksListener() {

					@Override
					public void positiveButtonClick() {
						// ACTION_DIAL only fills in the dialer, so the user still places the call
						// there.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpaHome.phonenumber)));
					}

					@Override
					public void negativeButtonClick() {

					}
				}, R.color._1375e2).show();
	}
}
