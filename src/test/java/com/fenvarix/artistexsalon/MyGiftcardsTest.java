/*
 * Tests GiftcardMy, the list of a user's gift cards, and GiftcardMyDetails, which a row's moreInfo
 * button opens. The list comes from card codes kept in the "giftcards" preference or, for a
 * logged-in user, from the cards bought with their login email, and card details come from the
 * server. myGiftcards lets each test change preferences or the server before the screen opens,
 * since the screen reads them as it starts.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.giftcards.GiftcardMy;
import com.fenvarix.artistexsalon.giftcards.GiftcardMyDetails;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** My gift cards and their details. */
public class MyGiftcardsTest extends AppTest {

	/** My gift cards, opened from the landing after prepare has set up the device. */
	static GiftcardMy myGiftcards(java.util.function.Consumer<CorporateOfficeActivity> prepare) {
		CorporateOfficeActivity landing = launch();
		// prepare runs before the gift card button is tapped, so what it saves is in place when
		// GiftcardMy loads.
		prepare.accept(landing);
		landing.findViewById(R.id.c_ic3).performClick();
		// The dialog's negative button is the one that opens my cards.
		press(DialogInterface.BUTTON_NEGATIVE);
		return open(nextStarted(landing));
	}

	static View row(GiftcardMy my, int position) {
		ListView list = my.findViewById(R.id.lv_reviews);
		// Rows fill only after the server replies, so this waits until the list has more than
		// position rows.
		waitFor(() -> list.getCount() > position);
		// getView with no view to reuse builds a fresh row from the adapter, enough to read its
		// text and click its moreInfo button.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void keptCodesListTheirCardsWithDetails() {
		// The preference holds codes joined by commas, and the rows follow that order.
		GiftcardMy my = myGiftcards(landing -> Globals.savePreferences(landing, "giftcards", "GC500001,GC500002"));
		View first = row(my, 0), second = row(my, 1);
		assertEquals("$50.00", ((android.widget.TextView) first.findViewById(R.id.value)).getText().toString());
		assertEquals("$45.00", ((android.widget.TextView) second.findViewById(R.id.value)).getText().toString());
		second.findViewById(R.id.moreInfo).performClick();
		GiftcardMyDetails details = open(nextStarted(my));
		assertEquals("GC500002", text(details, R.id.voucher));
		assertEquals("Value: $ 45.00", text(details, R.id.value));
		assertEquals("From: Carl Diaz", text(details, R.id.from));
		assertEquals("Message: Enjoy", text(details, R.id.message));
		assertEquals("Service : Haircut", text(details, R.id.service));
		// The card bought for a service shows its service line; the $50 card has none, so it is
		// hidden.
		assertEquals(View.VISIBLE, details.findViewById(R.id.service).getVisibility());
		first.findViewById(R.id.moreInfo).performClick();
		details = open(nextStarted(my));
		assertEquals(View.GONE, details.findViewById(R.id.service).getVisibility());
	}

	@Test
	public void detailsStillShowAfterTheAppProcessWasKilled() {
		GiftcardMy my = myGiftcards(landing -> Globals.savePreferences(landing, "giftcards", "GC500002"));
		row(my, 0).findViewById(R.id.moreInfo).performClick();
		Intent details = nextStarted(my);
		// Clearing the static giftcardObj mimics the process being killed between screens; the
		// details must still show the voucher.
		ReflectionHelpers.setStaticField(GiftcardMyDetails.class, "giftcardObj", null);
		assertEquals("GC500002", text(open(details), R.id.voucher));
	}

	@Test
	public void loggedInUserGetsTheCardsBoughtWithTheirEmail() {
		GiftcardMy my = myGiftcards(landing -> {
			Globals.savePreferences(landing, "slc_id", "501");
			Globals.savePreferences(landing, "login_email", "ann@example.com");
		});
		View first = row(my, 0);
		// No codes are kept here, so the one row comes from the login email alone.
		assertEquals(1, ((ListView) my.findViewById(R.id.lv_reviews)).getCount());
		first.findViewById(R.id.moreInfo).performClick();
		assertEquals("GC500001", text(open(nextStarted(my)), R.id.voucher));
	}

	@Test
	public void nothingKeptAndNotLoggedInGoesBack() {
		GiftcardMy my = myGiftcards(landing -> {
		});
		// With no codes kept and no login, the screen shows an alert whose OK button closes it.
		assertEquals("No giftcards available", alert());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(my.isFinishing());
	}

	@Test
	public void unreadableReplyShowsTheErrorAlert() {
		GiftcardMy my = myGiftcards(landing -> {
			Globals.savePreferences(landing, "giftcards", "GC500001");
			server.stop();
		});
		// A failed fetch shows an error alert but, unlike the empty case, leaves the screen open.
		assertEquals("Error occured. Please try again later.", alert());
		assertFalse(my.isFinishing());
	}
}
