/*
 * onCreate works out the amount to pay from the static discountedAmount less the promocode
 * percentage in the intent. pay posts the card fields with that amount, name and email through
 * Utils.makeServiceCall. When the reply has a true status, pay stores its transaction id and
 * starts SendToServer, which posts the whole order from the statics and then saves each voucher
 * code it gets back through GiftcardGlobals. The statics are filled elsewhere, by GiftcardGive1
 * among others, so they must be set before this screen opens, and discountedAmount must hold a
 * number.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.ServerMethod;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.artistexsalon.pojos.DoPaymentForPaypalVo;
import com.fenvarix.utilslib.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Card payment for the gateways other than amex and PayPal, through the salon server. Its statics
 * hold the order that GiftcardGive1 fills in.
 */
public class GiftcardGive2 extends Activity {
	public static String delivery_method = "";
	public static String sendEmailDate, sFirstNameStr, sLastNameStr, sPhoneStr, sAddrStr, sCityStr, sStateStr, sZip;
	public static String rName, rEmail, message, name, email;
	public static String amount, shipping_cost, discount, discountedAmount, selectedImage, transactionId;

	EditText cardNumber, expiry, cvv;
	String payAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftcard_give2);
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, "Payment");
		// A null or non-numeric discountedAmount throws here.
		double amt = Double.parseDouble(discountedAmount);
		// Example: discountedAmount "50" and promocode 10 give 50 * 90 / 100 = 45.0; with no
		// promocode extra the factor is 100 / 100.
		amt = amt * (100 - getIntent().getIntExtra("promocode", 0)) / 100;
		// Rounded to two places in the default locale, so 45.0 becomes "45.00"; this text is both
		// shown and sent.
		payAmount = String.format("%.2f", amt);
		((TextView) findViewById(R.id.value)).setText("Amount to pay: $" + payAmount);
		cardNumber = findViewById(R.id.card_number);
		expiry = findViewById(R.id.expiry);
		cvv = findViewById(R.id.cvv);
		findViewById(R.id.pay).setOnClickListener(v -> pay());
	}

	void pay() {
		HashMap<String, String> params = new HashMap<>();
		params.put("amount", payAmount);
		// The fields are read when Pay is tapped, with surrounding spaces trimmed.
		params.put("card_number", cardNumber.getText().toString().trim());
		params.put("expiry", expiry.getText().toString().trim());
		params.put("cvv", cvv.getText().toString().trim());
		params.put("name", name);
		params.put("email", email);
		Utils.makeServiceCall(this, Globals.URL_CARD_PAYMENT, params, response -> {
			DoPaymentForPaypalVo payment = Utils.getSpecificVo(response, DoPaymentForPaypalVo.class);
			// A null from getSpecificVo gets the generic error; a false status shows the server's
			// own message.
			if (payment == null) {
				Globals.showAlert(this, "", getString(R.string.something_went_wrong_text));
			} else if (payment.getStatus()) {
				transactionId = payment.getTransactionId();
				// ADD_QUANTITY falls back to 1 when the extra is missing; a missing SERVICE_NAME
				// is null, which doInBackground sends as an empty string.
				new SendToServer(this, getIntent().getStringExtra("SERVICE_NAME"),
						String.valueOf(getIntent().getIntExtra("ADD_QUANTITY", 1))).execute("");
			} else {
				Globals.showAlert(this, "", payment.getMessage());
			}
		});
	}

	/** Sends the paid order; the server answers the voucher code of each card, which the app keeps. */
	public static class SendToServer extends AsyncTask<String, Void, String> {
		final Activity activity;
		final String serviceName, quantity;
		/**
		 * Created in onPreExecute on the UI thread and dismissed in onPostExecute.
		 */
		ProgressDialog pd;

		public SendToServer(Activity activity, String serviceName, String quantity) {
			this.activity = activity;
			this.serviceName = serviceName;
			this.quantity = quantity;
		}

		@Override
		protected void onPreExecute() {
			pd = new CustomProgressDialog(activity);
			pd.setMessage("Sending..");
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) {
			ArrayList<NameValuePair> nvps = new ArrayList<>();
			// Reads the shared statics when the task runs, so it sends whatever was last stored in
			// them, including the transactionId that pay has just set.
			String[][] order = { { "salon_id", Globals.getSalonId() }, { "delivery_method", delivery_method },
					{ "send_date", sendEmailDate }, { "shipping_firstname", sFirstNameStr },
					{ "shipping_lastname", sLastNameStr }, { "shipping_phone", sPhoneStr },
					{ "shipping_address", sAddrStr }, { "shipping_city", sCityStr }, { "shipping_state", sStateStr },
					{ "shipping_zip", sZip }, { "recipient_name", rName }, { "recipient_email", rEmail },
					{ "message", message }, { "name", name }, { "email", email }, { "amount", amount },
					{ "shipping_cost", shipping_cost }, { "discount", discount },
					{ "discounted_amount", discountedAmount }, { "service_name", serviceName },
					{ "quantity", quantity }, { "transaction_id", transactionId },
					{ "image", GiftcardGive1.selectedImageName }, { "user_image", GiftcardGive1.userselectedImageName } };
			for (String[] pair : order) {
				// Null values go out as empty strings, so all 24 fields are always present.
				nvps.add(new BasicNameValuePair(pair[0], pair[1] == null ? "" : pair[1]));
			}
			// postParams copies the pairs into a LinkedHashMap, so this array's order is the order
			// posted.
			return ServerMethod.postParams(Globals.URL_GIFTCARD_ORDER, nvps);
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed before parsing, so the dialog closes on success and on failure alike.
			pd.dismiss();
			try {
				// A reply that is not JSON or has no voucher_codes array falls into the catch;
				// codes saved before a later failure stay saved.
				JSONArray codes = new JSONObject(result).getJSONArray("voucher_codes");
				for (int i = 0; i < codes.length(); i++) {
					// Each code is appended to the comma-joined list in preferences, which is read
					// and rewritten once per code.
					GiftcardGlobals.addGiftcard(activity, codes.getString(i));
				}
				Utils.showIosAlertAndGoBack(activity, "Thank you!", "Your gift card order has been placed.");
			} catch (JSONException e) {
				Utils.showIosAlert(activity, "Error", "Your order could not be sent. Please try again later.");
			}
		}
	}
}
