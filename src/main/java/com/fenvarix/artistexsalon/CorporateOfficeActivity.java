/*
 * Menu screen for the corporate office: six icons and a back view lead to SpaHome screens, and the
 * account entry chooses between login and upcoming appointments. account() loads the saved slc_id.
 * When that id is non-blank, DownloadAppointments fetches appointments for it from
 * Globals.URL_SLC_APPTS, sets ConfirmAppts.isMillorBiz from the reply's appt_type and opens
 * ConfirmAppts. Otherwise BookLogin opens. slcidStr is shared between account() and the task's
 * background step.
 */
package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.footer.HomeFooter;
import com.fenvarix.artistexsalon.integration.BookLogin;
import com.fenvarix.artistexsalon.integration.ConfirmAppts;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporateOfficeActivity extends Activity implements View.OnClickListener {
	HomeFooter homeFooter;
	View headerBack;
	ImageView b1, b2, b3, b4, b5, b6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_corporate);
		headerBack = findViewById(R.id.finish);
		b1 = findViewById(R.id.c_ic1);
		b2 = findViewById(R.id.c_ic2);
		b3 = findViewById(R.id.c_ic3);
		b4 = findViewById(R.id.c_ic4);
		b5 = findViewById(R.id.c_ic5);
		b6 = findViewById(R.id.c_ic6);

		homeFooter = findViewById(R.id.layoutFooter);
		homeFooter.setActivity(this);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		headerBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// onCreate registers the six c_ic icons and the header's back view; the footer registers
		// specials, messages and my account.
		switch (v.getId()) {
		case R.id.specials:
			SpaHome.specials(this);
			break;
		case R.id.messages:
			SpaHome.messages(this);
			break;
		case R.id.myaccount:
			account();
			break;
		case R.id.c_ic1:
			SpaHome.contactUs(this);
			break;
		case R.id.c_ic2:
			SpaHome.aboutUs(this);
			break;
		case R.id.c_ic3:
			SpaHome.giftCards(this);
			break;
		case R.id.c_ic4:
			SpaHome.dyService("Staff", Globals.staff2);
			break;
		case R.id.c_ic5:
			SpaHome.dyService("Gallery", Globals.gallery);
			break;
		case R.id.c_ic6:
			SpaHome.reviews(this);
			break;
		case R.id.finish:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * account() sets this before DownloadAppointments starts, and the task's doInBackground reads
	 * it.
	 */
	private String slcidStr;

	void account() {
		// Set to 1 on both paths, before either the task or BookLogin is started.
		Globals.LOGIN_TYPE = 1;
		slcidStr = Globals.loadPreferences(this, "slc_id");
		// trim() is called directly, so loadPreferences has to return a non-null string here, and
		// an id made only of spaces counts as absent.
		if (slcidStr.trim().length() > 0) {
			new DownloadAppointments().execute();
		} else {
			Appts();
		}
	}

	void Appts() {

		startActivity(new Intent(this, BookLogin.class));
	}

	/**
	 * To get Upcoming appointments from server
	 */

	public class DownloadAppointments extends AsyncTask<Void, Integer, String> {

		ProgressDialog pd;
		String txt;

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.cancel();
			// An empty reply means no connection and stops here. A reply without the text "status"
			// is dropped with no message and no navigation.
			if (result.equals("")) {
				Utils.showIosAlert(CorporateOfficeActivity.this, "", "Cannot connect to the server. Please try again later.");
				return;
			}

			if (result.contains("status")) {
				try {
					JSONObject obj = new JSONObject(result);
					// appt_type is optional, and when the raw text lacks it isMillorBiz keeps its
					// previous value. The match ignores case, so for example "MILL" and "Biz" both
					// set it to true.
					if (result.contains("appt_type")) {
						String appt_type = obj.getString("appt_type");
						if (appt_type.equalsIgnoreCase("mill") || appt_type.equalsIgnoreCase("biz")) {
							ConfirmAppts.isMillorBiz = true;
						} else {
							ConfirmAppts.isMillorBiz = false;
						}
					}
					Intent i = new Intent(CorporateOfficeActivity.this, ConfirmAppts.class);
					startActivity(i);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(CorporateOfficeActivity.this);
			pd.setMessage("Loading..");
			pd.show();

		}

		@Override
		protected String doInBackground(Void... urls) {
			return new ServerMethod().getSlcAppts(Globals.URL_SLC_APPTS, slcidStr);
		}
	}
}
