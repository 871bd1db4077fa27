/*
 * Shows the salon's contact text. onCreate starts a background download of Globals.CONTACT_US
 * behind a progress dialog, the JSON reply is turned into one string, and that string goes into
 * textView2. tv is assigned before the task starts, so onPostExecute can write to it.
 */
package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.footer.Footer;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		ctx = this;
		tv = findViewById(R.id.textView2);
		Header header = findViewById(R.id.header);
		header.setActivityAndTitle(this, "CONTACT US");
		Footer footer = findViewById(R.id.footer);
		footer.setActivity(this);

		new DownloadFilesTask().execute();
	}

	private class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean> {
		ProgressDialog pd;
		String txt;

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			pd.cancel();
			tv.setText(txt);
			if (txt == null) {
				Utils.showIosAlert(ContactUs.this, "", "Error occured. Please try again later.");
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactUs.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// The reply is parsed as a JSON object as it comes, and a reply that is not valid JSON
			// lands in the catch below.
			String jStr = ServerMethod.getSourceCode(Globals.CONTACT_US);
			try {
				JSONObject jObj = new JSONObject(jStr);
				// Expects both keys. Contact text X and email Y become "X\nEmail:Y". If either key
				// is missing, txt stays null: onPostExecute leaves the text empty and shows an error.
				txt = jObj.getString("config_contactus") + "\nEmail:" + jObj.getString("config_emailid");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The Boolean result is always null and onPostExecute never reads it, because the
			// outcome travels through txt instead.
			return null;
		}
	}

	Context ctx;
	TextView tv;

}
