/*
 * onCreate saves the application context in a static and starts LoadSalonInfo. That task shows a
 * dialog, fetches the salon info on a background thread, then fills the four static info fields
 * from the JSON reply. Only when all four keys are read does it open CorporateOfficeActivity and
 * finish; otherwise it shows an alert and stays. dyService uses the saved context, so the static
 * helpers that go through it work only after a SpaHome has been created in the process.
 */
package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;
import com.fenvarix.artistexsalon.giftcards.GiftcardMy;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: loads the salon's info from the server, then opens the corporate landing. Its statics
 * open the shared screens.
 */
public class SpaHome extends Activity {
	/**
	 * Static String fields start as null and keep that value until a reply is read.
	 */
	public static String phonenumber, lat, lon, amexcode;
	/** Starts the screens that dyService opens, which is given no Context. */
	static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context lives on after this activity finishes, so dyService can still
		// start activities with it.
		context = getApplicationContext();
		new LoadSalonInfo().execute();
	}

	private class LoadSalonInfo extends AsyncTask<Void, Void, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			pd = new CustomProgressDialog(SpaHome.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			return ServerMethod.getSourceCode(Globals.URL_SALON_INFO);
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			// An empty or non-JSON reply makes the constructor throw, as does any missing key, so
			// every failure lands in the one catch; fields read before a missing key keep their
			// new values.
			try {
				JSONObject info = new JSONObject(result);
				phonenumber = info.getString("phonenumber");
				lat = info.getString("lat");
				lon = info.getString("lon");
				amexcode = info.getString("amexcode");
			} catch (JSONException e) {
				Utils.showIosAlert(SpaHome.this, "", "Cannot connect to the server. Please try again later.");
				return;
			}
			startActivity(new Intent(SpaHome.this, CorporateOfficeActivity.class));
			finish();
		}
	}

	public static void dyService(String title, String url) {
		// FLAG_ACTIVITY_NEW_TASK is required because the context is not an activity; without it,
		// startActivity from an application context throws.
		context.startActivity(new Intent(context, DyService.class).putExtra("title", title).putExtra("url", url)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void specials(Activity activity) {
		dyService("Specials", Globals.specials);
	}

	public static void messages(Activity activity) {
		dyService("Messages", Globals.messages);
	}

	public static void aboutUs(Activity activity) {
		dyService("About Us", Globals.aboutUs);
	}

	public static void reviews(Activity activity) {
		dyService("Reviews", Globals.reviews);
	}

	public static void contactUs(Activity activity) {
		activity.startActivity(new Intent(activity, ContactUs.class));
	}

	public static void giftCards(final Activity activity) {
		// The positive button opens the purchase screen, the negative one the list of saved cards.
		Utils.generateIosDialog(activity, "Gift Cards", "", "Buy a gift card", "My gift cards",
				new CustomDialogButtonClicksListener() {
					@Override
					public void positiveButtonClick() {
						activity.startActivity(new Intent(activity, GiftcardGive1.class));
					}

					@Override
					public void negativeButtonClick() {
						activity.startActivity(new Intent(activity, GiftcardMy.class));
					}
				}, R.color._1375e2).show();
	}
}
