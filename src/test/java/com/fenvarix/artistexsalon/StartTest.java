/*
 * Checks the launcher SpaHome, which loads the salon's details into static fields and then starts
 * the landing. It also checks helpers the screens share: Globals.emailValidate, the empty reply
 * ServerMethod gives when the server is down, the dialog from Utils.generateIosDialog, and the
 * thread on which Utils.makeServiceCall delivers its reply.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The launcher, and the rules of Globals, ServerMethod and Utils that the screens rest on. */
public class StartTest extends AppTest {

	@Test
	public void launcherLoadsTheSalonInfoAndOpensTheLanding() {
		CorporateOfficeActivity landing = launch();
		assertEquals("Contact us", landing.findViewById(R.id.c_ic1).getContentDescription());
		// The launcher copies the phone, map position and amex code into SpaHome's static fields;
		// ARX01 is the code that the amex URL carries.
		assertEquals("555-0142", SpaHome.phonenumber);
		assertEquals("40.7411", SpaHome.lat);
		assertEquals("-73.9897", SpaHome.lon);
		assertEquals("ARX01", SpaHome.amexcode);
	}

	@Test
	public void launcherWithoutServerSaysItCannotConnect() {
		server.stop();
		// With the server down, the launcher shows its alert and starts nothing.
		SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
		assertEquals("Cannot connect to the server. Please try again later.", alert());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void emailValidation() {
		assertTrue(Globals.emailValidate("ann@example.com"));
		assertFalse(Globals.emailValidate("ann@"));
		assertFalse(Globals.emailValidate("ann example.com"));
		assertFalse(Globals.emailValidate(""));
	}

	@Test
	public void deadServerGivesAnEmptyReply() {
		server.stop();
		// A failed request gives an empty string rather than an exception, so callers see "" for
		// no reply.
		assertEquals("", ServerMethod.getSourceCode(Globals.CONTACT_US));
		assertEquals("", new ServerMethod().getSlcAppts(Globals.URL_SLC_APPTS, "501"));
	}

	@Test
	public void dialogButtonsReachTheListener() {
		List<String> clicks = new ArrayList<>();
		Activity activity = Robolectric.setupActivity(Activity.class);
		CustomDialogButtonClicksListener listener = new CustomDialogButtonClicksListener() {
			@Override
			public void positiveButtonClick() {
				clicks.add("yes");
			}

			@Override
			public void negativeButtonClick() {
				clicks.add("no");
			}
		};
		// Each show builds a new dialog; the negative press and then the positive press must reach
		// the listener in that order.
		Utils.generateIosDialog(activity, "", "Sure?", "YES", "NO", listener, R.color._1375e2).show();
		press(DialogInterface.BUTTON_NEGATIVE);
		Utils.generateIosDialog(activity, "", "Sure?", "YES", "NO", listener, R.color._1375e2).show();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("no", "yes"), clicks);
	}

	@Test
	public void serviceCallHandsTheReplyToTheMainThread() {
		List<Object> got = new ArrayList<>();
		Activity activity = Robolectric.setupActivity(Activity.class);
		HashMap<String, String> params = new HashMap<>();
		params.put("promocode", "SPRING10");
		Utils.makeServiceCall(activity, Globals.PROMO_APPLY, params, reply -> {
			// The first entry records whether the callback ran on the main looper, the second
			// holds the raw reply.
			got.add(Looper.myLooper() == Looper.getMainLooper());
			got.add(reply);
		});
		// The reply comes after the request completes, so the test waits for the callback before
		// checking.
		waitFor(() -> !got.isEmpty());
		assertEquals(true, got.get(0));
		// The server gives the percentage as a quoted string with a percent sign, "10%".
		assertTrue(got.get(1).toString().contains("\"promocode_percentage\":\"10%\""));
	}
}
