/*
 * The gateway fields are plain statics that other code sets. The codes persist in preferences as
 * one comma-joined string under the key giftcards, which getGiftcards splits and addGiftcard joins
 * again.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.content.Context;
import android.text.TextUtils;

import com.fenvarix.artistexsalon.constants.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The gateway keys the server's gift card settings give, and the voucher codes this device bought. */
public class GiftcardGlobals {
	public static String clientId = "";
	public static String paypalEmail;
	public static String BLUEFIN_API_KEY, BLUEFIN_ACCOUNT_ID;
	public static String STRIPE_SECRET_KEY, STRIPE_PUBLISH_KEY;

	private static final String GIFTCARDS = "giftcards";

	public static List<String> getGiftcards(Context ctx) {
		String codes = Globals.loadPreferences(ctx, GIFTCARDS);
		// An empty stored value gives an empty list, not a list holding one empty code; copying
		// into an ArrayList makes the list growable for addGiftcard. A code that contained a comma
		// would come back as two.
		return codes.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(codes.split(",")));
	}

	static void addGiftcard(Context ctx, String code) {
		List<String> codes = getGiftcards(ctx);
		codes.add(code);
		Globals.savePreferences(ctx, GIFTCARDS, TextUtils.join(",", codes));
	}
}
