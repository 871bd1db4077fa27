/*
 * Checks the two fields locally, posts them to Globals.URL_LOGIN through Utils.makeServiceCall,
 * and handles the JSON reply on the main thread. Empty or invalid input, a false status and an
 * unreadable reply each show an alert and keep the screen open. Only a true status stores the
 * preferences and finishes.
 */
package com.fenvarix.artistexsalon.integration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Login by email and password, checked by the server. On success the user's slc_id and email are
 * saved; with Globals.LOGIN_TYPE 1 the upcoming appointments open.
 */
public class BookLogin extends Activity {
	EditText email, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_login);
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, "LOGIN");
		email = findViewById(R.id.email);
		password = findViewById(R.id.password);
		findViewById(R.id.login).setOnClickListener(v -> login());
	}

	void login() {
		// Only the email is trimmed; the password is sent exactly as typed, including any spaces.
		final String emailStr = email.getText().toString().trim();
		String passwordStr = password.getText().toString();
		if (emailStr.length() == 0 || passwordStr.length() == 0) {
			Utils.showIosAlert(this, "", "Please enter email and password");
			return;
		}
		if (!Globals.emailValidate(emailStr)) {
			Utils.showIosAlert(this, "", "Please enter valid email address");
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("email", emailStr);
		params.put("password", passwordStr);
		Utils.makeServiceCall(this, Globals.URL_LOGIN, params, response -> {
			try {
				JSONObject reply = new JSONObject(response);
				// A false status shows the server's own message. If message is missing, getString
				// throws, and the generic connection alert shows instead.
				if (!reply.getBoolean("status")) {
					Utils.showIosAlert(this, "", reply.getString("message"));
					return;
				}
				Globals.savePreferences(this, "slc_id", reply.getString("slc_id"));
				Globals.savePreferences(this, "login_email", emailStr);
				if (Globals.LOGIN_TYPE == 1) {
					startActivity(new Intent(this, ConfirmAppts.class));
				}
				finish();
			} catch (JSONException e) {
				Utils.showIosAlert(this, "", "Cannot connect to the server. Please try again later.");
			}
		});
	}
}
