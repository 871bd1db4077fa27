/*
 * Holds the app-wide settings and small helpers: endpoint URLs built by appending a path to
 * SERVER, the fixed salon name and id, mutable flags that other screens set, a private
 * SharedPreferences file named salon for string values, and thin wrappers for email checks,
 * toasts, debug logs and alerts. The URLs are static finals computed when the class loads, so the
 * salon.server property has to be set before Globals is first used; setting it later changes
 * nothing.
 */
package com.fenvarix.artistexsalon.constants;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.fenvarix.utilslib.Utils;

public class Globals {
	/** The salon server's address: the system property salon.server, this machine by default. */
	public static final String SERVER = System.getProperty("salon.server", "http://localhost:8089/");

	public static final String URL_SALON_INFO = SERVER + "salon_info";
	public static final String CONTACT_US = SERVER + "contact_us";
	public static final String CONTACT_FORM = SERVER + "contact_form";
	public static final String URL_LOGIN = SERVER + "login";
	public static final String URL_SLC_APPTS = SERVER + "slc_appts";
	public static final String aboutUs = SERVER + "page/about";
	public static final String reviews = SERVER + "page/reviews";
	public static final String specials = SERVER + "page/specials";
	public static final String messages = SERVER + "page/messages";
	public static final String staff2 = SERVER + "page/staff";
	public static final String gallery = SERVER + "page/gallery";
	public static final String URL_GIFTCARD_DROPDOWN = SERVER + "giftcard_dropdown";
	public static final String PROMO_APPLY = SERVER + "promo_apply";
	public static final String URL_GIFTCARD_CATEGORIES_AND_SERVICES = SERVER + "giftcard_services";
	/**
	 * Ends with a slash because GiftcardImageList appends each image file name to it.
	 */
	public static final String URL_GIFTCARD_IMAGES = SERVER + "giftcard_images/";
	public static final String URL_AMEX = SERVER + "amex/";
	public static final String URL_DO_PAYMENT_FOR_PAYPAL = SERVER + "paypal_payment";
	public static final String URL_CARD_PAYMENT = SERVER + "card_payment";
	public static final String URL_GIFTCARD_ORDER = SERVER + "giftcard_order";
	public static final String URL_GIFTCARD_DETAILS = SERVER + "giftcard_details";

	public static final String SALON_NAME = "Artistex Salon";
	public static final int SALON_ID_GC = 1;

	/** 1 when my account asked for the login. */
	public static int LOGIN_TYPE = 0;
	/** The gift card gateway the server chose: 1007, 1009, 1012, 1013, PAYPAL_CONST or 4444 (amex). */
	public static int PAYMENT_METHOD = 0;
	public static final int PAYPAL_CONST = 1010;
	public static boolean addDayToCal = false;

	private static final String PREFERENCES = "salon";

	public static String getSalonId() {
		// Concatenating with an empty string turns SALON_ID_GC into text, giving "1".
		return "" + SALON_ID_GC;
	}

	public static String loadPreferences(Context ctx, String key) {
		// A missing key gives an empty string rather than null, so callers can test isEmpty.
		return ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void savePreferences(Context ctx, String key, String value) {
		// apply writes to disk in the background, but the next load sees the new value at once.
		ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static String getLoginEmail(Context ctx) {
		return loadPreferences(ctx, "login_email");
	}

	public static boolean emailValidate(String email) {
		// The email must not be null, and the whole string must match the platform pattern, so
		// surrounding spaces make it fail.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static void toast(Context ctx, String message) {
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}

	public static void log(Object from, String message) {
		// A null source logs under the tag Globals; otherwise the tag is the caller's simple class
		// name, which is empty for anonymous classes.
		Log.d(from == null ? "Globals" : from.getClass().getSimpleName(), message);
	}

	public static void showAlert(Activity activity, String title, String message) {
		Utils.showIosAlert(activity, title, message);
	}
}
