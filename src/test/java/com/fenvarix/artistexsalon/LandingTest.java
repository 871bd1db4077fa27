/*
 * Covers the landing screen that launch opens and the screens its buttons start: contact, content
 * pages in DyService, the gift card choice dialog, and the my account flow through BookLogin to
 * ConfirmAppts. Started screens are read from their intents with nextStarted and opened only when
 * their content matters. The my account button goes to the login or straight to the appointments
 * depending on the saved "slc_id" preference, and the appointment list needs the server.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;
import com.fenvarix.artistexsalon.giftcards.GiftcardMy;
import com.fenvarix.artistexsalon.integration.BookLogin;
import com.fenvarix.artistexsalon.integration.ConfirmAppts;

import org.junit.Test;

/** The landing's icons, footer and back, the content pages and my account. */
public class LandingTest extends AppTest {

	@Test
	public void iconsAndFooterOpenTheirScreens() {
		CorporateOfficeActivity landing = launch();
		click(landing, R.id.c_ic1, ContactUs.class);
		// Each row gives an icon id and then the title extra and the Globals URL extra that the
		// started page must carry.
		Object[][] pages = { { R.id.c_ic2, "About Us", Globals.aboutUs }, { R.id.c_ic4, "Staff", Globals.staff2 },
				{ R.id.c_ic5, "Gallery", Globals.gallery }, { R.id.c_ic6, "Reviews", Globals.reviews },
				{ R.id.specials, "Specials", Globals.specials }, { R.id.messages, "Messages", Globals.messages } };
		for (Object[] page : pages) {
			landing.findViewById((Integer) page[0]).performClick();
			// nextStarted takes each intent off the queue, so every click is matched to its own
			// start.
			Intent intent = nextStarted(landing);
			assertEquals(page[1], intent.getStringExtra("title"));
			assertEquals(page[2], intent.getStringExtra("url"));
		}
	}

	@Test
	public void contentPageShowsItsTitleAndTheServersPage() {
		DyService page = click(launch(), R.id.c_ic2, DyService.class);
		assertEquals("About Us", text(page, R.id.header_title));
		// The web view loads the URL given in the intent, while the page text is fetched
		// separately through ServerMethod.getSourceCode.
		assertEquals(Globals.aboutUs, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertTrue(ServerMethod.getSourceCode(Globals.aboutUs).contains("on Madison Avenue since 2009"));
	}

	@Test
	public void giftCardsOffersBuyingOrMyCards() {
		CorporateOfficeActivity landing = launch();
		landing.findViewById(R.id.c_ic3).performClick();
		// c_ic3 opens a two-button dialog: positive starts GiftcardGive1 to buy a card, negative
		// starts GiftcardMy to list the user's cards.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(GiftcardGive1.class.getName(), nextStarted(landing).getComponent().getClassName());
		landing.findViewById(R.id.c_ic3).performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(GiftcardMy.class.getName(), nextStarted(landing).getComponent().getClassName());
	}

	@Test
	public void headerBackFinishesTheLanding() {
		CorporateOfficeActivity landing = launch();
		landing.findViewById(R.id.finish).performClick();
		assertTrue(landing.isFinishing());
	}

	@Test
	public void myAccountLogsInThenListsUpcomingAppointments() {
		BookLogin login = click(launch(), R.id.myaccount, BookLogin.class);
		type(login, R.id.email, "ann@example.com");
		type(login, R.id.password, "secret1");
		login.findViewById(R.id.login).performClick();
		ConfirmAppts appts = open(nextStarted(login));
		// A good login saves the user's slc_id, here 501, and the login email in preferences.
		assertEquals("501", Globals.loadPreferences(login, "slc_id"));
		assertEquals("ann@example.com", Globals.getLoginEmail(login));
		ListView list = appts.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Each appointment row has its date and time on one line and the service and stylist on
		// the next.
		assertEquals("2099-01-10 10:00\nHaircut with Mia", list.getAdapter().getItem(0));
	}

	@Test
	public void savedUserSkipsTheLogin() {
		CorporateOfficeActivity landing = launch();
		// With slc_id already saved, the button skips BookLogin and opens ConfirmAppts directly.
		Globals.savePreferences(landing, "slc_id", "501");
		click(landing, R.id.myaccount, ConfirmAppts.class);
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		BookLogin login = click(launch(), R.id.myaccount, BookLogin.class);
		type(login, R.id.email, "ann@example.com");
		login.findViewById(R.id.login).performClick();
		// A missing password is refused at once, with no wait; a wrong one needs the server's
		// answer.
		assertEquals("Please enter email and password", alert());
		type(login, R.id.password, "wrong");
		login.findViewById(R.id.login).performClick();
		waitFor(() -> alert().startsWith("Invalid"));
		assertEquals("Invalid email or password", alert());
		// A failed login saves nothing, so the unset slc_id reads back as an empty string.
		assertEquals("", Globals.loadPreferences(login, "slc_id"));
		assertFalse(login.isFinishing());
	}

	@Test
	public void appointmentsWithoutServerSayItCannotConnect() {
		CorporateOfficeActivity landing = launch();
		Globals.savePreferences(landing, "slc_id", "501");
		// The server is stopped after launch, so only the appointment fetch fails, and no screen
		// is started.
		server.stop();
		landing.findViewById(R.id.myaccount).performClick();
		assertEquals("Cannot connect to the server. Please try again later.", alert());
		assertNull(shadowOf(landing).getNextStartedActivity());
	}

	@Test
	public void millOrBizAppointmentsSetTheFlagInAnyCase() {
		CorporateOfficeActivity landing = launch();
		// slc_id 502 sets ConfirmAppts.isMillorBiz to true; going back to 501 must make it false,
		// so the flag is written on every visit.
		Globals.savePreferences(landing, "slc_id", "502");
		landing.findViewById(R.id.myaccount).performClick();
		nextStarted(landing);
		assertTrue(ConfirmAppts.isMillorBiz);
		Globals.savePreferences(landing, "slc_id", "501");
		landing.findViewById(R.id.myaccount).performClick();
		nextStarted(landing);
		assertFalse(ConfirmAppts.isMillorBiz);
	}
}
