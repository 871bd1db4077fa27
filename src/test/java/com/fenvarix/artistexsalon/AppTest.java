package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;

import org.robolectric.shadows.ShadowAlertDialog;

import salonstub.Host;

/** Helpers for the tests: the app's alerts and the screens reached from the landing. */
public abstract class AppTest extends Host {

	static AlertDialog dialog() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The message of the latest alert, once one shows. */
	static String alert() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		waitFor(() -> true);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Opens the screen that a click on view id of from starts, checking its class. */
	static <T extends Activity> T click(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		android.content.Intent next = nextStarted(from);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return open(next);
	}

	/** The gift card form, reached from the landing, once its settings and services are loaded. */
	static GiftcardGive1 giftcardForm() {
		CorporateOfficeActivity landing = launch();
		landing.findViewById(R.id.c_ic3).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		GiftcardGive1 form = open(nextStarted(landing));
		waitFor(() -> form.findViewById(R.id.giftcardValue) != null
				&& ((android.widget.Spinner) form.findViewById(R.id.giftcardValue)).getCount() > 1
				&& form.findViewById(R.id.ll_rb_amt_srvc).getVisibility() == android.view.View.VISIBLE);
		ShadowAlertDialog.reset();
		return form;
	}
}
