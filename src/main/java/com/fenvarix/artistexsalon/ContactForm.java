/*
 * Collects a name, email, phone, subject and message, checks that all five are non-empty and that
 * the email passes Globals.emailValidate, then posts them to Globals.CONTACT_FORM on a background
 * task. The click handler copies the field text into the activity's String fields before starting
 * SendSuggestion, and doInBackground reads those fields, so they must be set first. An empty
 * server reply shows an error, and any other reply shows a thank-you alert through
 * showIosAlertAndGoBack.
 */
package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.utilslib.Utils;

public class ContactForm extends Activity {
	EditText name, email, phone, subject, message;
	Button send;
	String nameStr, emailStr, phoneStr, subjectStr, messageStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_form);
		// getCurrentFocus returns null when no view holds focus, so the keyboard is hidden only
		// when some view already has it.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}

		Header header = findViewById(R.id.header);
		header.setActivityAndTitle(this, "Suggestions");

		name = findViewById(R.id.name);
		email = findViewById(R.id.email);
		phone = findViewById(R.id.phone);
		subject = findViewById(R.id.subject);
		message = findViewById(R.id.message);
		send = findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				nameStr = name.getText().toString();
				emailStr = email.getText().toString();
				phoneStr = phone.getText().toString();
				subjectStr = subject.getText().toString();
				messageStr = message.getText().toString();
				// Length is checked without trimming, so a field holding only spaces still counts
				// as filled.
				if (nameStr.length() > 0 && emailStr.length() > 0 && phoneStr.length() > 0 && subjectStr.length() > 0
						&& messageStr.length() > 0) {
					if (!Globals.emailValidate(emailStr)) {
						Toast.makeText(ContactForm.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
					} else {
						new SendSuggestion().execute();
					}

				} else {
					Toast.makeText(ContactForm.this, "Please enter all details", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	class SendSuggestion extends AsyncTask<Void, String, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactForm.this);
			pd.setMessage("Sending..");
			pd.show();
		}

		/**
		 * Runs off the UI thread and reads the String fields that the click handler set just
		 * before execute().
		 */
		protected String doInBackground(Void... params) {

			return ServerMethod.contactForm(Globals.CONTACT_FORM, nameStr, emailStr, phoneStr, subjectStr,
					messageStr);
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			// Only the empty string counts as failure, and any non-empty reply is treated as sent
			// whatever it contains.
			if (result.isEmpty()) {
				Utils.showIosAlert(ContactForm.this, "Error", "Your message could not be sent. Please try again later.");
				return;
			}
			Utils.showIosAlertAndGoBack(ContactForm.this,
					"Thank you!", "Your message has been sent successfully.");

		}
	}
}
