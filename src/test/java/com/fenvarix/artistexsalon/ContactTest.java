/*
 * Robolectric tests that open the landing screen, click through to the contact screens, and check
 * what those screens show and send. Each test drives the app against the stub in server: its data
 * feeds the replies, its suggestions list records what was posted, and stop() makes requests fail.
 * The static helpers bring every test to the same starting screen.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.fenvarix.artistexsalon.constants.Globals;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Contact us, suggestions, call and directions. */
public class ContactTest extends AppTest {

	static ContactUs contactUs() {
		ContactUs contact = click(launch(), R.id.c_ic1, ContactUs.class);
		// Waits until the latest dialog, the loading dialog of the contact request, has closed, so
		// the reply has been applied before a test reads the text.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return contact;
	}

	@Test
	public void contactUsShowsTheServersTextAndEmail() {
		assertEquals("Artistex Salon\n12 Madison Avenue, New York\nOpen Tuesday to Sunday, 9am to 7pm\n"
				+ "Email:hello@artistexsalon.example", text(contactUs(), R.id.textView2));
	}

	@Test
	public void contactReplyWithoutBothKeysLeavesTheTextEmptyAndSaysSo() {
		// Removing email from the stub's contact data makes the reply miss one of the two keys the
		// screen needs.
		server.data.getAsJsonObject("contact").remove("email");
		ContactUs contact = click(launch(), R.id.c_ic1, ContactUs.class);
		assertEquals("Error occured. Please try again later.", alert());
		assertEquals("", text(contact, R.id.textView2));
	}

	/**
	 * Each pair is a view id name on the suggestion form and the value typed into it.
	 * filledSuggestion looks the id up by that name, and the delivery test expects the same name
	 * as the posted key.
	 */
	static final String[][] FIELDS = { { "name", "Nora" }, { "email", "nora@example.com" },
			{ "phone", "555-0100" }, { "subject", "Hours" }, { "message", "Open on Mondays?" } };

	/** The suggestion form, opened from contact us, with every field filled. */
	static ContactForm filledSuggestion() {
		ContactForm form = click(contactUs(), R.id.suggestions, ContactForm.class);
		for (String[] field : FIELDS) {
			type(form, form.getResources().getIdentifier(field[0], "id", form.getPackageName()), field[1]);
		}
		return form;
	}

	@Test
	public void suggestionReachesTheServerAndGoesBack() {
		ContactForm form = filledSuggestion();
		form.findViewById(R.id.send).performClick();
		assertEquals("Your message has been sent successfully.", alert());
		assertEquals(1, server.suggestions.size());
		for (String[] field : FIELDS) {
			assertEquals(field[1], server.suggestions.get(0).get(field[0]));
		}
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.isFinishing());
	}

	@Test
	public void suggestionThatIsNotDeliveredSaysSoAndStays() {
		ContactForm form = filledSuggestion();
		// Stopping the stub before sending makes the post fail, so the screen must show its
		// failure alert and must not finish.
		server.stop();
		form.findViewById(R.id.send).performClick();
		assertEquals("Your message could not be sent. Please try again later.", alert());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(form.isFinishing());
	}

	@Test
	public void suggestionNeedsAllFieldsAndAValidEmail() {
		ContactForm form = click(contactUs(), R.id.suggestions, ContactForm.class);
		// Every field except message gets a value, so the first send fails on the empty message;
		// the second send then rejects "x" as an email.
		for (int id : new int[] { R.id.name, R.id.email, R.id.phone, R.id.subject }) {
			type(form, id, "x");
		}
		form.findViewById(R.id.send).performClick();
		assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());
		type(form, R.id.message, "Hello");
		form.findViewById(R.id.send).performClick();
		assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
		// Lets pending work run, so a suggestion sent by mistake would have reached the server
		// before the check.
		waitFor(() -> true);
		assertTrue(server.suggestions.isEmpty());
	}

	@Test
	public void callAsksThenDialsTheSalon() {
		ContactUs contact = contactUs();
		contact.findViewById(R.id.call).performClick();
		assertEquals("Do you want to call\n555-0142", alert());
		press(DialogInterface.BUTTON_POSITIVE);
		Intent dial = nextStarted(contact);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555-0142", dial.getDataString());
	}

	@Test
	public void directionsMarkTheSalonAndNavigate() {
		DirectionsHome directions = click(contactUs(), R.id.directions, DirectionsHome.class);
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) directions.getSupportFragmentManager().findFragmentById(R.id.map))
				.getMapAsync(m -> map[0] = m);
		// Relies on the map callback having run synchronously, which fills map[0] before this
		// line.
		Marker marker = map[0].markers.get(0);
		assertEquals(Globals.SALON_NAME, marker.getTitle());
		assertEquals(40.7411, marker.getPosition().latitude, 0);
		assertEquals(-73.9897, marker.getPosition().longitude, 0);
		assertTrue(marker.isInfoWindowShown());
		assertEquals(17f, map[0].getCameraPosition().zoom, 0);
		directions.findViewById(R.id.navigation).performClick();
		assertEquals("google.navigation:q=40.7411,-73.9897", nextStarted(directions).getDataString());
	}

	@Test
	public void directionsOnAmazonDevicesUseTheWebMap() {
		String manufacturer = Build.MANUFACTURER;
		// Build.MANUFACTURER is swapped by reflection so that the app takes its web map branch.
		// The finally block restores it, so later tests see the real value.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Amazon");
		try {
			DirectionsHome directions = click(contactUs(), R.id.directions, DirectionsHome.class);
			directions.findViewById(R.id.navigation).performClick();
			assertEquals("http://maps.google.com/?q=40.7411,-73.9897", nextStarted(directions).getDataString());
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
		}
	}
}
