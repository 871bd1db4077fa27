/*
 * Drives the gift card order form, GiftcardGive1, and the screens it opens, checking what each
 * user step leaves on screen and in the static fields that the form, GiftcardGive2 and
 * GiftcardPreview share. Each test builds a fresh form with giftcardForm and acts on views by
 * their ids. Server replies arrive later, so checks that depend on them go through waitFor.
 * Screens started for a result are opened from their recorded intent, and their result intent is
 * handed back with receiveResult, in the order a device would follow.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.artistexsalon.databinding.GcCategoriesItemBinding;
import com.fenvarix.artistexsalon.giftcards.ChooseGiftCardService;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;
import com.fenvarix.artistexsalon.giftcards.GiftcardGive2;
import com.fenvarix.artistexsalon.giftcards.GiftcardImageList;
import com.fenvarix.artistexsalon.giftcards.GiftcardPreview;
import com.fenvarix.artistexsalon.imagecrop.CropImage;
import com.fenvarix.artistexsalon.pojos.Category;
import com.fenvarix.artistexsalon.pojos.Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The gift card form's settings, promo code, delivery, amount or service and picture. */
public class GiftcardFormTest extends AppTest {

	@Test
	public void settingsFillTheAmountsAndShowEnabledDelivery() {
		GiftcardGive1 form = giftcardForm();
		Spinner amounts = form.findViewById(R.id.giftcardValue);
		// The five entries are a "Select" prompt at position 0 and then four choices, the last
		// being "200" at position 4, so no amount sits at position 0.
		assertEquals(5, amounts.getCount());
		assertEquals("Select", amounts.getItemAtPosition(0));
		assertEquals("200", amounts.getItemAtPosition(4));
		// Pickup, mail and promo rows are all shown under the settings the server returns in these
		// tests.
		assertEquals(View.VISIBLE, form.findViewById(R.id.deliver_pickup).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.deliver_mail).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.promolayout).getVisibility());
	}

	@Test
	public void promoCodeAppliesTheServersPercentage() {
		GiftcardGive1 form = giftcardForm();
		form.findViewById(R.id.apply).performClick();
		// An empty code is refused with an alert that is already up right after the click, with no
		// wait.
		assertEquals("Please enter Promo Code", alert());
		type(form, R.id.promo, "NOPE");
		form.findViewById(R.id.apply).performClick();
		// The verdict on a code comes from the server, so the check waits for its alert; an
		// unknown code leaves promocode_percentage at 0.
		waitFor(() -> alert().equals("Invalid promo code"));
		assertEquals(0, GiftcardGive1.promocode_percentage);
		type(form, R.id.promo, "SPRING10");
		form.findViewById(R.id.apply).performClick();
		// A valid code sets the static promocode_percentage that later totals read: SPRING10 gives
		// 10, which GiftcardPaymentTest sees taking $95 down to $85.5.
		waitFor(() -> alert().equals("Promo code applied: 10% off"));
		assertEquals(10, GiftcardGive1.promocode_percentage);
	}

	/** The first category row of the service chooser that the form opened. */
	static GcCategoriesItemBinding firstCategory(ChooseGiftCardService chooser) {
		RecyclerView categories = chooser.findViewById(R.id.rv_categories);
		// Waits until the RecyclerView holds exactly two rows, the category count the server gives
		// here; any other count waits until waitFor times out.
		waitFor(() -> categories.getChildCount() == 2);
		// getBinding returns the data binding attached to the row view, which gives typed access
		// to the header, the nested service list and the bound Category.
		return DataBindingUtil.getBinding(categories.getChildAt(0));
	}

	@Test
	public void chosenServiceComesBackToTheForm() {
		GiftcardGive1 form = giftcardForm();
		// The service option is chosen before the service field is tapped to open the chooser.
		form.findViewById(R.id.rb_service).performClick();
		form.findViewById(R.id.actv_service_value).performClick();
		// The form asks for the chooser's result with request code 501.
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(501, request.requestCode);
		// Robolectric records a started activity without creating it, so the test builds the
		// chooser from the recorded intent.
		ChooseGiftCardService chooser = open(request.intent);
		GcCategoriesItemBinding hair = firstCategory(chooser);
		// Tapping the header expands the category; its service list fills only then, hence the
		// wait for two service rows.
		hair.llCategory.performClick();
		waitFor(() -> hair.rvGcServices.getChildCount() == 2);
		// Picking a service finishes the chooser at once with RESULT_OK and the chosen Service as
		// a Serializable extra keyed by the class's canonical name, with its check image shown.
		hair.rvGcServices.getChildAt(0).performClick();
		assertTrue(chooser.isFinishing());
		Intent result = shadowOf(chooser).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertEquals(View.VISIBLE, ((Service) result.getSerializableExtra(Service.class.getCanonicalName()))
				.getCheckImageVisibility());
		// Handing the chooser's result back to the form is what fills in the service name, price
		// and heading.
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
		assertEquals("Haircut", text(form, R.id.actv_service_value));
		assertEquals("$ 45", text(form, R.id.actv_service_price));
		assertEquals(form.getString(R.string.selected_service), text(form, R.id.tv_select_a_service));
		// Deleting the service puts the prompt text back into the same view that held the name.
		form.findViewById(R.id.iv_delete_service).performClick();
		assertEquals(form.getString(R.string.click_here_to_select_a_service), text(form, R.id.actv_service_value));
	}

	@Test
	public void categoryHeaderOpensAndClosesItsServices() {
		GiftcardGive1 form = giftcardForm();
		form.findViewById(R.id.actv_service_value).performClick();
		GcCategoriesItemBinding hair = firstCategory(open(nextStarted(form)));
		Category category = hair.getCategory();
		// The service list starts collapsed; each header tap flips both its visibility and the
		// Category's rotation, 0 when closed and 180 when open, and the change lands only after
		// the looper runs.
		assertEquals(View.GONE, hair.rvGcServices.getVisibility());
		hair.llCategory.performClick();
		waitFor(() -> hair.rvGcServices.getVisibility() == View.VISIBLE);
		assertEquals(180, category.getRotation());
		hair.llCategory.performClick();
		waitFor(() -> hair.rvGcServices.getVisibility() == View.GONE);
		assertEquals(0, category.getRotation());
	}

	@Test
	public void pickedSalonImageShowsAfterRestart() {
		GiftcardGive1 form = giftcardForm();
		GiftcardImageList images = click(form, R.id.giftcardImage, GiftcardImageList.class);
		ListView list = images.findViewById(R.id.lv_reviews);
		// The picture list has three entries; picking position 1 finishes the list screen right
		// away.
		assertEquals(3, list.getCount());
		list.performItemClick(null, 1, 1);
		assertTrue(images.isFinishing());
		// No result intent is delivered; the choice is left in the static selectedImageName, and
		// the form shows it once it is cycled back to resumed.
		formController.pause().stop().restart().start().resume();
		assertEquals("card_rose.png", GiftcardGive1.selectedImageName);
		// A salon picture shows select_pic and hides custom_pic; a gallery picture shows
		// custom_pic.
		assertEquals(View.VISIBLE, form.findViewById(R.id.select_pic).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.custom_pic).getVisibility());
	}

	@Test
	public void galleryPictureIsAskedForCroppedAndPreviewed() throws Exception {
		GiftcardGive1 form = giftcardForm();
		form.findViewById(R.id.gallery).performClick();
		ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
		// Tapping gallery asks for write storage permission and for nothing else.
		assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
		// Robolectric only records the request, so the test grants the permission and calls
		// onRequestPermissionsResult itself; only then does the form start the picker.
		shadowOf(form.getApplication()).grantPermissions(asked.requestedPermissions);
		form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A 300 x 300 PNG in the cache dir is returned to the form as the picked photo, by file
		// Uri.
		File photo = squarePhoto(new File(form.getCacheDir(), "photo.png"));
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// After a pick, the form sends the photo on to CropImage, again for a result.
		ShadowActivity.IntentForResult cropping = shadowOf(form).getNextStartedActivityForResult();
		CropImage crop = open(cropping.intent);
		crop.findViewById(R.id.save).performClick();
		shadowOf(form).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		assertEquals(View.VISIBLE, form.findViewById(R.id.custom_pic).getVisibility());
		// The cropped picture lands in the static GiftcardPreview.bmp; its height of 200 matches a
		// 3:2 crop of the 300-pixel-wide square, as cropImageCutsThePictureToThreeByTwo shows.
		assertEquals(200, GiftcardPreview.bmp.getHeight());
		assertTrue(GiftcardGive1.userselectedImageName.length() > 0);
		// The preview screen draws the same static bitmap in gc_image.
		GiftcardPreview preview = click(form, R.id.preview_giftcard, GiftcardPreview.class);
		assertEquals(GiftcardPreview.bmp,
				((BitmapDrawable) ((ImageView) preview.findViewById(R.id.gc_image)).getDrawable()).getBitmap());
	}

	@Test
	public void nextComputesAnEmailedCardWithAnEqualToDiscount() {
		GiftcardGive1 form = giftcardForm();
		// fillForm and pickSendDate supply every field that Next checks before the amount; spinner
		// position 3 is the $100 card.
		fillForm(form);
		pickSendDate(form);
		((Spinner) form.findViewById(R.id.giftcardValue)).setSelection(3);
		form.findViewById(R.id.nextLayout).performClick();
		// Next fills GiftcardGive2's static fields and starts it with ADD_QUANTITY 1 for an
		// emailed card.
		Intent pay = nextStarted(form);
		assertEquals(GiftcardGive2.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("ADD_QUANTITY", 0));
		// The send date must equal today's date in MM/dd/yyyy form.
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), GiftcardGive2.sendEmailDate);
		assertEquals("email", GiftcardGive2.delivery_method);
		assertEquals("100.0", GiftcardGive2.amount);
		// The asserted figures fit a 5 percent cut: 100 less 5.0 gives 95.0.
		assertEquals("5.0", GiftcardGive2.discount);
		assertEquals("95.0", GiftcardGive2.discountedAmount);
		assertEquals("Nora Ray", GiftcardGive2.rName);
	}

	@Test
	public void nextComputesMailedCardsWithAGreaterThanDiscountAndShipping() {
		GiftcardGive1 form = giftcardForm();
		fillForm(form);
		// Mail delivery uses the quantity spinner, where position 1 gives ADD_QUANTITY 2; amount
		// position 4 is the $200 card.
		form.findViewById(R.id.deliver_mail).performClick();
		((Spinner) form.findViewById(R.id.mail_quantity)).setSelection(1);
		((Spinner) form.findViewById(R.id.giftcardValue)).setSelection(4);
		int[] shipping = { R.id.shipping_firstname, R.id.shipping_lastname, R.id.shipping_phone,
				R.id.shipping_address, R.id.shipping_city, R.id.shipping_state, R.id.shipping_zip };
		// Each pass clicks Next while one shipping field is still empty and expects a shipping
		// toast, then fills that field with "x"; after seven passes none is empty.
		for (int id : shipping) {
			form.findViewById(R.id.nextLayout).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter the shipping"));
			type(form, id, "x");
		}
		form.findViewById(R.id.nextLayout).performClick();
		assertEquals(2, nextStarted(form).getIntExtra("ADD_QUANTITY", 0));
		// Two $200 cards make 400.0, and the asserted 365.0 fits a 10 percent discount plus
		// shipping: 400 - 40 + 5.00 = 365.
		assertEquals("400.0", GiftcardGive2.amount);
		assertEquals("10.0", GiftcardGive2.discount);
		assertEquals("5.00", GiftcardGive2.shipping_cost);
		assertEquals("365.0", GiftcardGive2.discountedAmount);
	}

	@Test
	public void nextNamesTheFirstMissingFieldInOrder() {
		GiftcardGive1 form = giftcardForm();
		// Each row holds a field id, the alert that Next gives while that field is the first empty
		// one, and a value to fill it with.
		Object[][] order = { { R.id.f_recipientName, "Please enter the recipient first name", "Nora" },
				{ R.id.l_recipientName, "Please enter the recipient last name", "Ray" },
				{ R.id.recipientEmail, "Please enter the valid recipient email", "nora@example.com" },
				{ R.id.message, "Please enter the message", "Hi" },
				{ R.id.f_name, "Please enter your first name", "Ann" },
				{ R.id.l_name, "Please enter your last name", "Lee" },
				{ R.id.email, "Please enter your valid email address", "ann@example.com" } };
		// The fields are filled one at a time, so each click's alert names the earliest field
		// still empty.
		for (Object[] field : order) {
			form.findViewById(R.id.nextLayout).performClick();
			assertEquals(field[1], alert());
			type(form, (Integer) field[0], (String) field[2]);
		}
		// Past the text fields the checks come as toasts, not alerts: first the send date, then
		// the amount, which is still on "Select".
		form.findViewById(R.id.nextLayout).performClick();
		assertEquals("Please enter the email send date", ShadowToast.getTextOfLatestToast());
		pickSendDate(form);
		form.findViewById(R.id.nextLayout).performClick();
		assertEquals("Please Select Gift card amount", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cropImageCutsThePictureToThreeByTwo() throws Exception {
		// A bare Activity serves only as the context for the intent and the files dir.
		Activity context = Robolectric.setupActivity(Activity.class);
		// The crop reads the file named by "image-path", writes its result back to that same path
		// and returns the path unchanged in its result.
		File file = squarePhoto(new File(context.getFilesDir(), GiftcardGive1.TEMP_PHOTO_FILE_NAME));
		CropImage crop = open(new Intent(context, CropImage.class).putExtra("image-path", file.getPath())
				.putExtra("aspectX", 3).putExtra("aspectY", 2));
		crop.findViewById(R.id.save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		assertEquals(file.getPath(), shadowOf(crop).getResultIntent().getStringExtra("image-path"));
		Bitmap cropped = BitmapFactory.decodeFile(file.getPath());
		// A 3:2 crop of a 300 x 300 picture keeps the full width and cuts the height to 300 × 2 /
		// 3 = 200.
		assertEquals(300, cropped.getWidth());
		assertEquals(200, cropped.getHeight());
	}

	/** Writes a 300 x 300 picture to file. */
	static File squarePhoto(File file) throws Exception {
		// try-with-resources closes the stream before the file is returned, so readers see the
		// whole PNG.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect; a blank bitmap is enough,
			// since only sizes are checked.
			Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
