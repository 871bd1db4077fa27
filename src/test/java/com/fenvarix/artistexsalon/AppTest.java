package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import salonstub.Host;

/** Helpers for the tests: the app's alerts and the screens reached from the landing. */
public abstract class AppTest extends Host {

	/** The latest alert, once one shows; progress dialogs are alerts too, and are passed over. */
	static AlertDialog dialog() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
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

	static ActivityController<GiftcardGive1> formController;

	/** The gift card form, reached from the landing, once its settings and services are loaded. */
	static GiftcardGive1 giftcardForm() {
		CorporateOfficeActivity landing = launch();
		landing.findViewById(R.id.c_ic3).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		formController = control(nextStarted(landing));
		GiftcardGive1 form = formController.get();
		waitFor(() -> form.findViewById(R.id.giftcardValue) != null
				&& ((android.widget.Spinner) form.findViewById(R.id.giftcardValue)).getCount() > 1
				&& form.findViewById(R.id.ll_rb_amt_srvc).getVisibility() == android.view.View.VISIBLE);
		ShadowAlertDialog.reset();
		return form;
	}

	/** Fills the form's recipient, message and sender fields with valid values. */
	static void fillForm(GiftcardGive1 form) {
		type(form, R.id.f_recipientName, "Nora");
		type(form, R.id.l_recipientName, "Ray");
		type(form, R.id.recipientEmail, "nora@example.com");
		type(form, R.id.message, "Happy birthday");
		type(form, R.id.f_name, "Ann");
		type(form, R.id.l_name, "Lee");
		type(form, R.id.email, "ann@example.com");
	}

	/** Picks a send date through the form's date and time dialog. */
	static void pickSendDate(GiftcardGive1 form) {
		form.findViewById(R.id.enter_senddate).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
	}
}
