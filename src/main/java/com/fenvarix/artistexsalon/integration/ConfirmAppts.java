/*
 * Posts the slc_id stored in preferences to Globals.URL_SLC_APPTS. Each entry of the reply's
 * appointments array becomes a two-line row: date and time, then service and staff. When there are
 * no rows, the list shows the R.id.empty view in their place.
 */
package com.fenvarix.artistexsalon.integration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The logged-in user's upcoming appointments, one row each. */
public class ConfirmAppts extends Activity {
	/** Set by CorporateOfficeActivity from the appointments' appt_type. */
	public static boolean isMillorBiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_appts);
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, "UPCOMING APPOINTMENTS");
		final ListView list = findViewById(R.id.list);
		list.setEmptyView(findViewById(R.id.empty));
		HashMap<String, String> params = new HashMap<>();
		params.put("slc_id", Globals.loadPreferences(this, "slc_id"));
		Utils.makeServiceCall(this, Globals.URL_SLC_APPTS, params, response -> {
			// Rows parsed before a JSON error are kept, because the adapter is still set after the
			// alert. A bad entry midway therefore still shows the earlier ones, and a failed call
			// shows the empty view.
			ArrayList<String> rows = new ArrayList<>();
			try {
				JSONArray appts = new JSONObject(response).getJSONArray("appointments");
				for (int i = 0; i < appts.length(); i++) {
					JSONObject a = appts.getJSONObject(i);
					rows.add(a.getString("date") + " " + a.getString("time") + "\n" + a.getString("service") + " with "
							+ a.getString("staff"));
				}
			} catch (JSONException e) {
				Utils.showIosAlert(this, "", "Cannot connect to the server. Please try again later.");
			}
			list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
		});
	}
}
