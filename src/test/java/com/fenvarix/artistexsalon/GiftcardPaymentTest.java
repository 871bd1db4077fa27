/*
 * Tests the three payment paths the form can take after Next: amex in a WebView, PayPal's
 * PaymentActivity, and card payment on GiftcardGive2. It also checks the order post and the list
 * of kept card codes that follow a payment. The gateway comes from the server's gift card
 * settings, which filledForm sets before the form opens. Every path uses the same $100 emailed
 * card, 95.0 after its discount. A paid order shows up in server.orders and adds a code to
 * GiftcardGlobals.getGiftcards; the failed payments and the failed post tested here leave no code
 * kept.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive2;
import com.fenvarix.artistexsalon.giftcards.GiftcardGlobals;
import com.fenvarix.artistexsalon.giftcards.amexpayment;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Gift card payment: amex, PayPal and card payment, and the order that follows. */
public class GiftcardPaymentTest extends AppTest {

	/** The form, filled in for one $100 card by email, paid through the given gateway. */
	GiftcardGive1 filledForm(String gateway) {
		// The gateway goes into the server data before giftcardForm, so the settings the form
		// loads already name it.
		server.data.getAsJsonObject("giftcards").addProperty("gateway", gateway);
		GiftcardGive1 form = giftcardForm();
		fillForm(form);
		pickSendDate(form);
		((Spinner) form.findViewById(R.id.giftcardValue)).setSelection(3);
		return form;
	}

	/** The amex page that Next opened, told that the payment page went to url. */
	amexpayment amexEndsAt(GiftcardGive1 form, String url) {
		form.findViewById(R.id.nextLayout).performClick();
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		// The amex page is started with request code 444, and its URL joins URL_AMEX, the salon's
		// amex code ARX01 and the 95.0 total with a slash.
		assertEquals(444, request.requestCode);
		assertEquals(Globals.URL_AMEX + "ARX01/95.0", request.intent.getStringExtra("url"));
		amexpayment amex = open(request.intent);
		WebView web = amex.findViewById(R.id.webView1);
		// Calling the WebView client's onPageStarted with url acts as the payment page moving
		// there; the amex screen reads the outcome from that url and finishes.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		assertTrue(amex.isFinishing());
		// The amex result reaches the form only when it is handed back with receiveResult.
		shadowOf(form).receiveResult(request.intent, shadowOf(amex).getResultCode(), shadowOf(amex).getResultIntent());
		return amex;
	}

	@Test
	public void amexPaymentSendsTheOrderAndKeepsItsCode() {
		GiftcardGive1 form = filledForm("amex");
		amexpayment amex = amexEndsAt(form, "amex://success?transid=T77");
		// The transaction id T77 is taken from the transid query parameter and returned in the
		// result.
		assertEquals("T77", shadowOf(amex).getResultIntent().getStringExtra("transid"));
		assertEquals("Your gift card order has been placed.", alert());
		assertEquals("T77", server.orders.get(0).get("transaction_id"));
		assertEquals("95.0", server.orders.get(0).get("discounted_amount"));
		// One card was bought, so after the order post exactly one code is kept on the device.
		List<String> kept = GiftcardGlobals.getGiftcards(form);
		assertEquals(1, kept.size());
		assertTrue(kept.get(0).startsWith("GC7"));
	}

	@Test
	public void amexCancelOrErrorFails() {
		// A cancel end and an error end get the same checks; each pass builds a fresh form with
		// filledForm.
		for (String end : new String[] { "amex://cancel", "amex://error" }) {
			amexpayment amex = amexEndsAt(filledForm("amex"), end);
			assertEquals(Activity.RESULT_CANCELED, shadowOf(amex).getResultCode());
			assertEquals("Transaction Failed.", alert());
			assertTrue(server.orders.isEmpty());
		}
	}

	@Test
	public void paypalNextStartsPaymentWithThePromoApplied() throws Exception {
		GiftcardGive1 form = filledForm("paypal");
		type(form, R.id.promo, "SPRING10");
		form.findViewById(R.id.apply).performClick();
		// The promo must be in effect before Next; 95 less 10 percent gives the 85.5 handed to
		// PayPal.
		waitFor(() -> GiftcardGive1.promocode_percentage == 10);
		form.findViewById(R.id.nextLayout).performClick();
		Intent paypal = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());
		PayPalPayment payment = paypal.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
		// The amount is read from the PayPalPayment's JSON form, where it is a string.
		assertEquals("85.5", payment.toJSONObject().getString("amount"));
	}

	@Test
	public void approvedCardPaymentSendsTheOrder() {
		// approvePayments makes the server accept the charge; without it, as in the next test, the
		// charge is refused.
		server.approvePayments();
		GiftcardGive1 form = filledForm("cpay");
		form.findViewById(R.id.nextLayout).performClick();
		GiftcardGive2 card = open(nextStarted(form));
		// The card screen shows the discounted 95 with two decimals.
		assertEquals("Amount to pay: $95.00", text(card, R.id.value));
		type(card, R.id.card_number, "4111111111111111");
		card.findViewById(R.id.pay).performClick();
		waitFor(() -> alert().equals("Your gift card order has been placed."));
		assertEquals("CARD-1", server.orders.get(0).get("transaction_id"));
		assertEquals(1, GiftcardGlobals.getGiftcards(card).size());
	}

	@Test
	public void unpaidCardShowsTheServersMessage() {
		GiftcardGive1 form = filledForm("cpay");
		form.findViewById(R.id.nextLayout).performClick();
		GiftcardGive2 card = open(nextStarted(form));
		card.findViewById(R.id.pay).performClick();
		// Without approvePayments the server refuses the charge, its message is shown as is, and
		// no order is sent.
		assertEquals("Card declined: this payment stand-in takes no payment.", alert());
		assertTrue(server.orders.isEmpty());
	}

	@Test
	public void failedOrderPostShowsAnAlert() {
		GiftcardGive1 form = filledForm("amex");
		// Stopping the server after the form has loaded lets the amex payment succeed while the
		// order post that follows fails, so no code is kept.
		server.stop();
		amexEndsAt(form, "amex://success?transid=T78");
		assertEquals("Your order could not be sent. Please try again later.", alert());
		assertTrue(GiftcardGlobals.getGiftcards(form).isEmpty());
	}
}
