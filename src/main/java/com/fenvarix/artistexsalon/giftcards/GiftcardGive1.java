/*
 * Collects a gift card order (buyer, recipient, message, delivery mode, either a fixed amount or a
 * salon service, and an optional custom photo), checks it, works out the discounted total, and
 * hands off to a payment flow. On creation, GetDropDownValues fetches the server settings: amount
 * choices, discount tiers, images, shipping cost, the promo flag and the gateway type. It writes
 * the gateway into Globals.PAYMENT_METHOD and GiftcardGlobals, and the next button branches on
 * that value to the amexpayment screen, the PayPal PaymentActivity or GiftcardGive2. Order details
 * reach GiftcardGive2 mostly through its static fields rather than intent extras. Photos move from
 * the camera or gallery into a temp file, then through CropImage, and back to onActivityResult,
 * which stores them for GiftcardPreview.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.squareup.picasso.Picasso;
import com.fenvarix.artistexsalon.GCSImageProvider;
import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.ServerMethod;
import com.fenvarix.artistexsalon.SpaHome;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.databinding.GiveAGiftcardBinding;
import com.fenvarix.artistexsalon.header.Header;
import com.fenvarix.artistexsalon.imagecrop.CropImage;
import com.fenvarix.artistexsalon.imagegallery.ImageLoader;
import com.fenvarix.artistexsalon.pickerwidget.DateTimePicker;
import com.fenvarix.artistexsalon.pojos.DoPaymentForPaypalVo;
import com.fenvarix.artistexsalon.pojos.GiftCardServicesListVo;
import com.fenvarix.artistexsalon.pojos.Service;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class GiftcardGive1 extends DynamicPermissionsActivity {

	/**
	 * Tag passed to the Log calls made with TAG in this activity.
	 */
	public static final String TAG = "MainActivity";

	/**
	 * Request codes that onActivityResult uses to tell results apart; 444, 0 (PayPal) and
	 * REQUEST_CHOOSE_SERVICE are also used.
	 */
	public static final int REQUEST_CODE_GALLERY = 0x2;
	public static final int REQUEST_CODE_TAKE_PICTURE = 0x3;
	public static final int REQUEST_CODE_CROP_IMAGE = 0x4;

	/**
	 * Single temp image shared by the camera capture, the gallery copy and the crop step, so each
	 * new photo overwrites the last one.
	 */
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

	/**
	 * Set in onCreate to external storage when it is mounted, otherwise to the app's private files
	 * directory.
	 */
	private File mFileTemp;
	/**
	 * Static list of card image names, recreated empty in each onCreate and filled by
	 * GetDropDownValues from top_image and event_images, skipping "no_image.png".
	 */
	public static ArrayList<String> imagesList;
	/**
	 * Name of a server-side card image; onRestart loads it from URL_GIFTCARD_IMAGES, it is cleared
	 * once a cropped photo is set, and it is copied into GiftcardGive2.selectedImage on checkout.
	 */
	public static String selectedImageName = "";
	/**
	 * Base64 PNG of the cropped custom photo; while it is non-empty, onRestart leaves the custom
	 * image in place.
	 */
	public static String userselectedImageName = "";
	/**
	 * Static handle to the latest instance, reassigned in each onCreate.
	 */
	public static Activity activity;
	/**
	 * Discount tiers parsed from the server, with greater_than entries first and equal_to entries
	 * after them; the next button scans this list.
	 */
	static List<GiftcardObj> discounts;
	Context ctx;
	EditText f_name, l_name, email;
	EditText f_rName, l_rName, rEmail, message;
	EditText sFirstName, sLastName, sPhone, sAddress, sCity, sState, sZip;
	EditText promo;
	Button apply;
	Spinner values;

	LinearLayout deliver_email_layout, deliver_pickup_layout, deliver_mail_layout;
	Button preview_giftcard;

	/**
	 * Number of cards: forced to 1 for email delivery, otherwise taken from the pickup or mail
	 * spinner; also sent with the order to SendToServer.
	 */
	int addQuantity = 1;
	/**
	 * Strings "1" to "30" backing both quantity spinners, so a spinner position maps straight to
	 * an index here.
	 */
	ArrayList<String> quantity_values;
	Spinner pickupValues, mailValues;
	Button giftcardImage, selfie, ourgallery, mEmailSendDate;
	ImageLoader imageLoader;

	LinearLayout next;

	RadioGroup deliverGroup;
	RadioButton emailButton, pickupButton, mailButton;
	/**
	 * Amount choices from the server with "Select" at index 0, kept aligned with the positions of
	 * the values spinner.
	 */
	ArrayList<String> valuesStr;
	protected ActionBar actionBar;
	String discount;
	/**
	 * Raw shipping cost string from the server; it is parsed as a float only for mail delivery.
	 */
	String shippingCost;

	LinearLayout promolayout;
	ImageView customGiftCardPic;
	ImageView addrBook, selectGiftCard;

	/**
	 * Promo percentage set by ApplyPromoCode; static, so onCreate resets it, and the text watcher
	 * resets it when the promo field is emptied.
	 */
	public static int promocode_percentage = 0;
	/**
	 * "YES"/"NO" flag from the server; it controls whether the promo layout shows and whether the
	 * PayPal path applies the promo percentage.
	 */
	String promocode = "NO";
	/**
	 * "Live" selects the PayPal production environment and any other value selects sandbox; the
	 * server's optional paypal_type overwrites it.
	 */
	private String paypalType = "Test";
	private static final String SELECT = "Select";

	PayPalPayment thingToBuy;
	PayPalConfiguration m_configuration;
	DateTimePicker mDateTimePicker;
	RelativeLayout mDateTimeDialogView;
	/**
	 * Starts at the current time and keeps the last date confirmed in the dialog, so reopening the
	 * picker starts from that date.
	 */
	Calendar c;
	private static final int PERMISSION_REQUEST_CODE = 1;
	/**
	 * Filled asynchronously by getGiftCardServices and handed to the service chooser.
	 */
	private GiftCardServicesListVo giftCardServicesListVo;
	/**
	 * Service chosen in ChooseGiftCardService, or null when none is chosen or the choice was
	 * cleared.
	 */
	private Service selectedService;
	private LinearLayout llGiftCardServies;
	private ImageView ivDeleteService;
	private TextView tvSelectAService;
	private static final int REQUEST_CHOOSE_SERVICE = 501;
	private AppCompatTextView actvServiceValue;
	private AppCompatTextView actvServicePrice;
	private GiveAGiftcardBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated through data binding; later views are reached both through
		// binding and findViewById on the same hierarchy.
		binding = DataBindingUtil.setContentView(this, R.layout.give_a_giftcard);

		ctx = this;
		activity = this;
		// Static state outlives an instance, so the preview image choice and the promo percentage
		// are reset for each new screen.
		GiftcardPreview.whichImage = 0;
		promocode_percentage = 0;
		c = Calendar.getInstance();
		ivDeleteService = findViewById(R.id.iv_delete_service);
		llGiftCardServies = findViewById(R.id.ll_gift_card_servies);
		f_rName = findViewById(R.id.f_recipientName);
		l_rName = findViewById(R.id.l_recipientName);
		rEmail = findViewById(R.id.recipientEmail);
		message = findViewById(R.id.message);

		f_name = findViewById(R.id.f_name);
		l_name = findViewById(R.id.l_name);
		email = findViewById(R.id.email);

		actvServiceValue = findViewById(R.id.actv_service_value);
		actvServicePrice = findViewById(R.id.actv_service_price);
		tvSelectAService = findViewById(R.id.tv_select_a_service);

		sFirstName = findViewById(R.id.shipping_firstname);
		sLastName = findViewById(R.id.shipping_lastname);
		sPhone = findViewById(R.id.shipping_phone);
		sAddress = findViewById(R.id.shipping_address);
		sCity = findViewById(R.id.shipping_city);
		sState = findViewById(R.id.shipping_state);
		sZip = findViewById(R.id.shipping_zip);
		promolayout = findViewById(R.id.promolayout);
		promo = findViewById(R.id.promo);
		apply = findViewById(R.id.apply);

		try {
			// Splits the saved review name on spaces: "Ana Ruiz" fills "Ana" and "Ruiz"; a
			// one-word name makes index 1 throw, which is caught and leaves the last name blank.
			f_name.setText(Globals.loadPreferences(ctx, "reviewName").split(" ")[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			l_name.setText(Globals.loadPreferences(ctx, "reviewName").split(" ")[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		email.setText(Globals.loadPreferences(ctx, "reviewEmail"));
		Header header = findViewById(R.id.header);
		header.setActivityAndTitle(this, "Buy and send gift card");

		// Clears the static image list and server image choice left over from an earlier instance
		// before the new fetch fills them.
		imagesList = new ArrayList<String>();
		selectedImageName = "";

		addrBook = findViewById(R.id.addrBook);
		customGiftCardPic = findViewById(R.id.custom_pic);
		selectGiftCard = findViewById(R.id.select_pic);
		next = findViewById(R.id.nextLayout);
		values = findViewById(R.id.giftcardValue);
		pickupValues = findViewById(R.id.pickup_quantity);
		mailValues = findViewById(R.id.mail_quantity);

		valuesStr = new ArrayList<String>();
		quantity_values = new ArrayList<String>();
		// Builds the quantity choices 1 to 30 before setQuantityValues attaches them to both
		// spinners.
		for (int i = 1; i <= 30; i++) {
			quantity_values.add("" + i);
		}
		setQuantityValues();

		giftcardImage = findViewById(R.id.giftcardImage);
		selfie = findViewById(R.id.selfie);
		ourgallery = findViewById(R.id.gallery);
		preview_giftcard = findViewById(R.id.preview_giftcard);

		deliver_email_layout = findViewById(R.id.deliver_email_layout);
		deliver_pickup_layout = findViewById(R.id.deliver_pickup_layout);
		deliver_mail_layout = findViewById(R.id.deliver_mail_layout);

		deliverGroup = findViewById(R.id.deliverradio);
		emailButton = findViewById(R.id.deliver_email);
		pickupButton = findViewById(R.id.deliver_pickup);
		mailButton = findViewById(R.id.deliver_mail);
		mEmailSendDate = findViewById(R.id.enter_senddate);
		mEmailSendDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Globals.addDayToCal = false;
				showDateTimeDialog();

			}
		});

		emailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				defaultDeliveryMethod();
			}
		});
		pickupButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delivery mode lives in GiftcardGive2's static field, which the next button
				// validates and branches on; each radio also shows only its own detail layout.
				GiftcardGive2.delivery_method = "pickup";
				deliver_email_layout.setVisibility(View.GONE);
				deliver_pickup_layout.setVisibility(View.VISIBLE);
				deliver_mail_layout.setVisibility(View.GONE);
			}
		});
		mailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GiftcardGive2.delivery_method = "mail";
				deliver_email_layout.setVisibility(View.GONE);
				deliver_pickup_layout.setVisibility(View.GONE);
				deliver_mail_layout.setVisibility(View.VISIBLE);
			}
		});

		apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a non-empty code is sent; the reply sets promocode_percentage.
				if (promo.getText().toString().length() > 0) {
					new ApplyPromoCode().execute();
				} else {
					Utils.showIosAlert(GiftcardGive1.this, "", "Please enter Promo Code");
				}
			}
		});

		promo.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the field drops an applied percentage; editing it to other text keeps
				// the old percentage until apply is pressed again.
				if (s.length() == 0) {
					promocode_percentage = 0;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() == 0) {
					promocode_percentage = 0;
				}
			}
		});

		// Picks where the temp photo file lives; takePicture makes the same mounted check to
		// choose the capture URI.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}
		selfie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera needs both CAMERA and storage write permission; takePicture runs only
				// after the base activity reports both granted.
				requestDynamicPermissions(new DynamicPermissionsListener() {
					@Override
					public void addRequiredPermissions(LinkedHashSet currentPermissions) {
						currentPermissions.add(Manifest.permission.CAMERA);
						currentPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					}

					@Override
					public void onRequestedPermissionsGranted() {
						takePicture();
					}
				});
			}
		});

		ourgallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestDynamicPermissions(new DynamicPermissionsListener() {
					@Override
					public void addRequiredPermissions(LinkedHashSet currentPermissions) {
						currentPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					}

					@Override
					public void onRequestedPermissionsGranted() {
						openGallery();
					}
				});
			}
		});

		giftcardImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GiftcardGive1.this, GiftcardImageList.class));
			}
		});

		preview_giftcard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GiftcardGive1.this, GiftcardPreview.class));
			}
		});

		// Loads the server settings; the next button stays unclickable until this task finishes.
		new GetDropDownValues().execute();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		addrBook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Stays 0.0 if neither the amount nor the service option is checked.
				double addGiftCardVal = 0.0;

				String rFN = f_rName.getText().toString().trim();
				String rLN = l_rName.getText().toString().trim();
				String rName = rFN + " " + rLN;
				String rMail = rEmail.getText().toString().trim();
				String messageString = message.getText().toString().trim();

				String uFN = f_name.getText().toString().trim();
				String uLN = l_name.getText().toString().trim();
				String uName = uFN + " " + uLN;
				String uEmail = email.getText().toString().trim();

				String sFN = sFirstName.getText().toString().trim();
				String sLN = sLastName.getText().toString().trim();
				String sPh = sPhone.getText().toString().trim();
				String sAdd = sAddress.getText().toString().trim();
				String sCi = sCity.getText().toString().trim();
				String sSt = sState.getText().toString().trim();
				String sZi = sZip.getText().toString().trim();

				String mailSendDate = mEmailSendDate.getText().toString().trim();

				// Checks the fields in order (recipient first name, last name, email, message,
				// sender first name, last name, email, delivery method); the first failure shows
				// its alert, and check becomes true only when all pass.
				boolean check = false;
				if (rFN.length() != 0) {
					if (rLN.length() != 0) {
						if (Globals.emailValidate(rMail)) {
							if (messageString.length() != 0) {
								if (uFN.length() != 0) {
									if (uLN.length() != 0) {
										if (Globals.emailValidate(uEmail)) {
											if (!GiftcardGive2.delivery_method.equals("")) {
												check = true;
											} else
												Utils.showIosAlert((Activity) ctx, "", "Please select delivery method");
										} else
											Utils.showIosAlert((Activity) ctx, "", "Please enter your valid email address");
									} else
										Utils.showIosAlert((Activity) ctx, "", "Please enter your last name");
								} else
									Utils.showIosAlert((Activity) ctx, "", "Please enter your first name");
							} else
								Utils.showIosAlert((Activity) ctx, "", "Please enter the message");
						} else
							Utils.showIosAlert((Activity) ctx, "", "Please enter the valid recipient email");
					} else
						Utils.showIosAlert((Activity) ctx, "", "Please enter the recipient last name");
				} else
					Utils.showIosAlert((Activity) ctx, "", "Please enter the recipient first name");

				if (check && GiftcardGive2.delivery_method.trim().length() != 0) {
					if (GiftcardGive2.delivery_method.equals("email")) {
						addQuantity = 1;
						// The send date button keeps its "Enter..." prompt text until the dialog
						// writes a date, so a label that still holds the prompt means no date was
						// picked.
						if (!mailSendDate.contains("Enter")) {
							GiftcardGive2.sendEmailDate = mailSendDate;
						} else {
							check = false;
							Toast.makeText(ctx, "Please enter the email send date", Toast.LENGTH_SHORT).show();
						}

					} else if (GiftcardGive2.delivery_method.equals("pickup")) {
						// Spinner position indexes quantity_values, so position 2 gives "3" and a
						// quantity of 3.
						addQuantity = Integer.parseInt(quantity_values.get(pickupValues.getSelectedItemPosition()));

					} else if (GiftcardGive2.delivery_method.equals("mail")) {
						addQuantity = Integer.parseInt(quantity_values.get(mailValues.getSelectedItemPosition()));

						if (sFN.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping first name", Toast.LENGTH_SHORT).show();
						} else if (sLN.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping last name", Toast.LENGTH_SHORT).show();
						} else if (sPh.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping phone number", Toast.LENGTH_SHORT).show();
						} else if (sAdd.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping address", Toast.LENGTH_SHORT).show();
						} else if (sCi.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping city", Toast.LENGTH_SHORT).show();
						} else if (sSt.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping state", Toast.LENGTH_SHORT).show();
						} else if (sZi.length() == 0) {
							check = false;
							Toast.makeText(ctx, "Please enter the shipping zip", Toast.LENGTH_SHORT).show();
						} else {
							// Mail orders clear any email send date and pass each shipping field
							// on to GiftcardGive2.
							GiftcardGive2.sendEmailDate = "";
							GiftcardGive2.sFirstNameStr = sFN;
							GiftcardGive2.sLastNameStr = sLN;
							GiftcardGive2.sPhoneStr = sPh;
							GiftcardGive2.sAddrStr = sAdd;
							GiftcardGive2.sCityStr = sCi;
							GiftcardGive2.sStateStr = sSt;
							GiftcardGive2.sZip = sZi;
						}
					} else {
						// Any delivery mode other than email, pickup or mail fails the check.
						check = false;
					}
				} else {
					check = false;
				}

				if (check) {
					GiftcardGive2.rName = rName;
					GiftcardGive2.rEmail = rMail;
					GiftcardGive2.message = messageString;
					GiftcardGive2.name = uName;
					GiftcardGive2.email = uEmail;
					// In amount mode the "Select" entry at index 0 is rejected; picking "50" gives
					// a unit value of 50.0.
					if (binding.rbAmount.isChecked()) {
						if (valuesStr.get(values.getSelectedItemPosition()).equals(SELECT)) {
							Globals.toast(GiftcardGive1.this, "Please Select Gift card amount");
							return;
						}
						addGiftCardVal = Double.parseDouble(valuesStr.get(values.getSelectedItemPosition()));
					}
					if (binding.rbService.isChecked()) {
						if (selectedService == null) {
							Globals.toast(GiftcardGive1.this, "Please Select Service");
							return;
						}
						addGiftCardVal = Double.parseDouble(selectedService.getServicePrice());
					}


					// Pre-discount total as a string, for example 3 cards at 25.0 give "75.0".
					GiftcardGive2.amount = "" + (addQuantity * addGiftCardVal);
					float percentdiscount = 0, amountDiscount;
					// Every tier is tested against the unit value, not the total, and a later
					// match overwrites an earlier one; equal_to tiers come after greater_than
					// tiers, so with ">100 gives 10" and "=150 gives 15" a 150 card gets 15. Tiers
					// that fail to parse are skipped.
					for (int i = 0; i < discounts.size(); i++) {
						try {
							double amount = Double.parseDouble(discounts.get(i).getAmount());
							int percent = Integer.parseInt(discounts.get(i).getPercentage());

							Globals.log(this, "discounts.get(i).getConditionType() : " + discounts.get(i).getConditionType());
							if ((discounts.get(i).getConditionType() == GiftcardObj.ConditionType.EQUAL_TO
									&& amount == addGiftCardVal)) {
								percentdiscount = percent;
							} else if ((discounts.get(i).getConditionType() == GiftcardObj.ConditionType.GREATER_THAN)
									&& (addGiftCardVal > amount)) {
								percentdiscount = percent;
							}
						} catch (Exception e) {
							Log.v("devlog", "Exception:::" + e.getMessage());
						}
					}
					float discountedVal;
					// For mail, shipping is added but the discount applies to the cards only: 2
					// cards at 50 with 5 shipping and 10% give 100 + 5 - 10 = 95.
					if (GiftcardGive2.delivery_method.equals("mail")) {
						GiftcardGive2.shipping_cost = shippingCost;
						Log.d("VRV", "shipping cost        " + GiftcardGive2.shipping_cost);
						float sub_total = addQuantity * (float) addGiftCardVal;
						float shipping_cost = Float.parseFloat(shippingCost);
						float total = sub_total + shipping_cost;
						discountedVal = total - (addQuantity * (float) addGiftCardVal * percentdiscount / 100);
						Log.d("VRV", "discountedVal        " + discountedVal);
					} else {
						GiftcardGive2.shipping_cost = "0";
						// Without shipping the total is quantity x unit x (1 - percent/100), for
						// example 2 x 50 at 10% gives 90.
						discountedVal = addQuantity * (float) addGiftCardVal - (addQuantity * (float) addGiftCardVal * percentdiscount / 100);
					}
					// Rounds to cents: 47.456 becomes 4745.6, Math.round gives 4746, and dividing
					// by 100 gives 47.46.
					discountedVal = Math.round(discountedVal * 100);
					discountedVal = discountedVal / 100;

					GiftcardGive2.discount = "" + percentdiscount;
					GiftcardGive2.discountedAmount = "" + discountedVal;
					GiftcardGive2.selectedImage = selectedImageName;

					Globals.log(this, "PAYMENT_METHOD : " + Globals.PAYMENT_METHOD);
					Globals.log(this, "PAYPAL_CONST : " + Globals.PAYPAL_CONST);

					// Branches on the gateway chosen in GetDropDownValues: 4444 opens amexpayment
					// with the salon code and amount appended to the URL, and its result returns
					// under request code 444.
					if (Globals.PAYMENT_METHOD == 4444) {

						startActivityForResult(new Intent(GiftcardGive1.this, amexpayment.class).putExtra("url",
								Globals.URL_AMEX + SpaHome.amexcode + "/" + GiftcardGive2.discountedAmount), 444);
					} else if (Globals.PAYMENT_METHOD == Globals.PAYPAL_CONST) {
						String addAmount = GiftcardGive2.discountedAmount;
						// Only the PayPal path applies the promo percentage to the discounted
						// total when the promo flag is "YES": 95 with 10 gives 85.5.
						if (promocode.equals("YES")) {
							double amt = Double.parseDouble(GiftcardGive2.discountedAmount);
							amt = (amt * (100 - promocode_percentage) / 100);
							addAmount = String.valueOf(amt);
						}

						// The PayPal result returns under request code 0 and is read in the final
						// else branch of onActivityResult.
						thingToBuy = new PayPalPayment(new BigDecimal(addAmount), "USD", "Giftcard Purchase from " + Globals.SALON_NAME,
								PayPalPayment.PAYMENT_INTENT_SALE);
						startActivityForResult(new Intent(GiftcardGive1.this, PaymentActivity.class)
								.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, m_configuration)
								.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy), 0);

					} else {
						// Other gateways continue in GiftcardGive2, which gets the promo
						// percentage, quantity and service name as extras alongside its static
						// fields.
						startActivity(new Intent(GiftcardGive1.this, GiftcardGive2.class)
								.putExtra("promocode", promocode_percentage)
								.putExtra("ADD_QUANTITY", addQuantity)
								.putExtra("SERVICE_NAME", selectedService != null ? selectedService.getServiceName() : ""));
					}

				}
			}
		});

		actvServiceValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The chooser gets the fetched service list, and its result returns under
				// REQUEST_CHOOSE_SERVICE.
				ChooseGiftCardService.navigateForResult(GiftcardGive1.this, REQUEST_CHOOSE_SERVICE, giftCardServicesListVo);
			}
		});

		ivDeleteService.setOnClickListener(view -> resetServiceSelection());
		// Email delivery is the starting mode, with the service section hidden until the fetched
		// categories show the amount/service choice.
		defaultDeliveryMethod();
		llGiftCardServies.setVisibility(View.GONE);

		// The amount/service choice row stays visible only if the server returns at least one
		// category.
		getGiftCardServices();
		binding.rbAmount.setChecked(true);
		binding.llGiftCardAmount.setVisibility(View.VISIBLE);
		binding.llGiftCardServies.setVisibility(View.GONE);

		// The two options are not linked by a RadioGroup, so each listener unchecks the other and
		// swaps the visible section.
		binding.rbAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					binding.rbService.setChecked(false);
					binding.llGiftCardServies.setVisibility(View.GONE);
					binding.llGiftCardAmount.setVisibility(View.VISIBLE);
				}
			}
		});
		binding.rbService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					binding.rbAmount.setChecked(false);
					binding.llGiftCardAmount.setVisibility(View.GONE);
					binding.llGiftCardServies.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Posts the amount and payment nonce to URL_DO_PAYMENT_FOR_PAYPAL; a successful reply forwards
	 * its transaction id through sendTransactionIdToServer, and anything else shows the server
	 * message or a generic error.
	 */
	private void doPayment(String amount, String nounce) {
		HashMap<String, String> params = new HashMap<>();
		params.put("amount", amount);
		params.put("payment_method_nonce", nounce);

		Utils.makeServiceCall(GiftcardGive1.this, Globals.URL_DO_PAYMENT_FOR_PAYPAL, params, response -> {
			DoPaymentForPaypalVo doPaymentForPaypalVo = Utils.getSpecificVo(response, DoPaymentForPaypalVo.class);
			if (doPaymentForPaypalVo != null) {
				if (doPaymentForPaypalVo.getStatus()) {
					sendTransactionIdToServer(doPaymentForPaypalVo.getTransactionId());
				} else {
					Globals.showAlert(this, "", doPaymentForPaypalVo.getMessage());
				}
			} else {
				Globals.showAlert(this, "", getString(R.string.something_went_wrong_text));
			}
		});
	}

	/**
	 * Returns the service picker to its prompt state; it runs from the delete icon and whenever a
	 * real amount is picked.
	 */
	private void resetServiceSelection() {
		actvServiceValue.setText(getString(R.string.click_here_to_select_a_service));
		selectedService = null;
		actvServicePrice.setVisibility(View.INVISIBLE);
		ivDeleteService.setVisibility(View.INVISIBLE);
		tvSelectAService.setText(getString(R.string.select_a_service));
	}

	/**
	 * Fetches categories and services with no parameters; the reply is kept for the chooser and
	 * also decides whether the amount/service choice row shows.
	 */
	private void getGiftCardServices() {
		HashMap<String, String> params = new HashMap<>();
		Utils.makeServiceCall(GiftcardGive1.this, Globals.URL_GIFTCARD_CATEGORIES_AND_SERVICES, params, response -> {
			giftCardServicesListVo = Utils.getSpecificVo(response, GiftCardServicesListVo.class);
			if (giftCardServicesListVo != null && giftCardServicesListVo.getCategories() != null && !giftCardServicesListVo.getCategories().isEmpty()) {
				binding.llRbAmtSrvc.setVisibility(View.VISIBLE);
			} else {
				binding.llRbAmtSrvc.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * One adapter is shared by both quantity spinners, so they show the same list.
	 */
	void setQuantityValues() {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, quantity_values);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pickupValues.setAdapter(dataAdapter);
		mailValues.setAdapter(dataAdapter);
	}

	/**
	 * Sets email as the delivery mode and shows only its detail layout.
	 */
	void defaultDeliveryMethod() {
		GiftcardGive2.delivery_method = "email";
		deliver_email_layout.setVisibility(View.VISIBLE);
		deliver_pickup_layout.setVisibility(View.GONE);
		deliver_mail_layout.setVisibility(View.GONE);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// On return from the image list, a chosen server image is shown through Picasso unless a
		// custom photo exists; whichImage 0 tells the preview to use the server image.
		if (userselectedImageName.length() == 0 && selectedImageName.length() > 0) {
			GiftcardPreview.whichImage = 0;
			customGiftCardPic.setVisibility(View.GONE);
			selectGiftCard.setVisibility(View.VISIBLE);
			imageLoader = new ImageLoader(ctx);
			Picasso.get().load(Globals.URL_GIFTCARD_IMAGES + selectedImageName).placeholder(R.drawable.loading_icon).into(selectGiftCard);
		}

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Stop service when done

		if (Globals.PAYMENT_METHOD == Globals.PAYPAL_CONST) {
			// Stops the PayPal service that GetDropDownValues started for the PayPal gateway.
			stopService(new Intent(this, PayPalService.class));
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {

		// OK results are routed by request code; among cancellations only the 444 payment reports
		// failure; the service chooser is handled afterwards.
		if (resultCode == RESULT_OK) {

			if (requestCode == REQUEST_CODE_GALLERY) {

				try {

					// Copies the picked image into mFileTemp so the cropper can work from a plain
					// file path; any failure is only logged and no crop starts.
					InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					inputStream.close();

					startCropImage();

				} catch (Exception e) {

					Log.e(TAG, "Error while creating temp file", e);
				}

			} else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {

				// The camera wrote into mFileTemp through EXTRA_OUTPUT, so cropping can start at
				// once.
				startCropImage();

			} else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
				String path = "";
				try {
					path = imageReturnedIntent.getStringExtra("image-path");
				} catch (Exception e1) {
					e1.printStackTrace();
					return;
				}

				// No path from the cropper means nothing changes.
				if (path == null) {
					return;
				}
				// Decodes mFileTemp rather than the returned path, since the cropper was given
				// that same file.
				Bitmap bmp = BitmapFactory.decodeFile(mFileTemp.getPath());
				GiftcardPreview.bmp = bmp;
				GiftcardPreview.whichImage = 1;
				selectedImageName = "";
				// Clearing the server image name and storing the Base64 photo keeps onRestart from
				// replacing the custom image.
				userselectedImageName = BitMapToString(bmp);
				customGiftCardPic.setVisibility(View.VISIBLE);
				customGiftCardPic.setImageBitmap(bmp);

				selectGiftCard.setVisibility(View.GONE);
			} else if (requestCode == 444) {
				// The card payment screen returns its transaction id as "transid", which goes
				// straight to GiftcardGive2.SendToServer with the service name and quantity.
				GiftcardGive2.transactionId = imageReturnedIntent
						.getStringExtra("transid");
				Log.d(TAG, "onActivityResult: " + GiftcardGive2.transactionId);
				new GiftcardGive2.SendToServer(GiftcardGive1.this, selectedService != null ? selectedService.getServiceName() : "",
						String.valueOf(addQuantity)).execute("");
			} else {

				// Covers PayPal (request 0) and also REQUEST_CHOOSE_SERVICE; the chooser result
				// has no payment confirmation, so confirm is null and this branch does nothing for
				// it.
				if (resultCode == RESULT_OK) {

					PaymentConfirmation confirm = imageReturnedIntent.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);

					if (confirm != null) {
						try {
							Log.i("paymentdemosalon", confirm.toJSONObject().toString(4));
							JSONObject jsonObject = confirm.toJSONObject();
							String id = "";
							// Takes the PayPal payment id from the nested "response" object; if
							// that key is missing, an empty id is still sent.
							if (jsonObject.toString().contains("response")) {
								JSONObject jsonObject2 = jsonObject.getJSONObject("response");
								id = jsonObject2.getString("id");
								Log.v("devlog", id);

							}
							sendTransactionIdToServer(id);
						} catch (JSONException e) {
							Utils.showIosAlert(this, "",
									"Error processing the payment, please try again!");
						}
					}

				} else if (resultCode == RESULT_CANCELED) {
					Log.i("paymentdemosalon", "The user canceled.");
				} else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
					Utils.showIosAlert(this, "",
							"Error processing the payment, please try later");
				}
			}

		} else if (resultCode == RESULT_CANCELED) {

			if (requestCode == 444)
				Utils.showIosAlert(this, "Error !", "Transaction Failed.");
		}
		// A chosen service replaces the amount: the picker shows the service name and price, and
		// the amount spinner goes back to "Select"; position 0 does not reset the service.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHOOSE_SERVICE) {
			selectedService = (Service) imageReturnedIntent.getSerializableExtra(Service.class.getCanonicalName());
			actvServiceValue.setText(selectedService.getServiceName());
			actvServicePrice.setText("$ " + selectedService.getServicePrice());
			actvServicePrice.setVisibility(View.VISIBLE);
			ivDeleteService.setVisibility(View.VISIBLE);
			tvSelectAService.setText(getString(R.string.selected_service));
			values.setSelection(0);
		}

	}

	/**
	 * Stores the id in GiftcardGive2's static field, then submits the order with the service name,
	 * or "" when no service is chosen, and the quantity.
	 */
	private void sendTransactionIdToServer(String mTransactionId) {
		GiftcardGive2.transactionId = mTransactionId;
		new GiftcardGive2.SendToServer(GiftcardGive1.this, selectedService != null ? selectedService.getServiceName() : "",
				String.valueOf(addQuantity)).execute("");
	}

	/**
	 * Copies in 1 KB chunks until read returns -1; neither stream is closed here, so the caller
	 * closes them.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException
	{

		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * PNG is lossless, so the quality of 100 has no effect; the bytes are Base64 encoded with
	 * default line wrapping.
	 */
	public String BitMapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	/**
	 * Uses a file Uri for mFileTemp when external storage is mounted, otherwise the
	 * GCSImageProvider content URI; a missing camera app is only logged.
	 */
	void takePicture()
	{

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			Uri mImageCaptureUri = Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState()) ? Uri.fromFile(mFileTemp) : GCSImageProvider.CONTENT_URI;
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra("return-data", true);

			startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);

		} catch (ActivityNotFoundException e) {

			Log.d(TAG, "cannot take picture", e);
		}
	}

	/**
	 * Opens an image picker; the picked content is copied into the temp file in onActivityResult.
	 */
	private void openGallery()
	{

		Intent galleryIntent = new Intent(Intent.ACTION_PICK);
		galleryIntent.setType("image/*");

		startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY);
	}

	/**
	 * Asks CropImage to crop the temp file in place at a 3:2 aspect ratio with scaling.
	 */
	private void startCropImage() {

		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra("image-path", mFileTemp.getPath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 2);

		startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
	}

	/**
	 * The picker starts from c; Set copies the picker's calendar back into c and writes the
	 * formatted date onto the button, which the next button later reads.
	 */
	private void showDateTimeDialog() {
		final Dialog mDateTimeDialog = new Dialog(GiftcardGive1.this);
		mDateTimeDialogView = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		mDateTimePicker = mDateTimeDialogView.findViewById(R.id.DateTimePicker);
		mDateTimePicker.updateDateTime(c);

		Button Set = mDateTimeDialogView.findViewById(R.id.SetDateTime);
		Set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDateTimePicker.clearFocus();
				c = mDateTimePicker.mCalendar;
				mEmailSendDate.setText(getDateTimeStr(c));
				mDateTimeDialog.dismiss();
			}
		});
		Button Cancel = mDateTimeDialogView.findViewById(R.id.CancelDialog);
		// Cancel is hidden, so the dialog closes with Set, or through the standard dismiss paths
		// of Dialog.
		Cancel.setVisibility(View.INVISIBLE);

		Button Reset = mDateTimeDialogView.findViewById(R.id.ResetDateTime);
		Reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDateTimePicker.reset();
			}
		});

		mDateTimePicker.setIs24HourView(false);

		mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDateTimeDialog.setContentView(mDateTimeDialogView);
		mDateTimeDialog.show();
	}

	/**
	 * Formats as MM/dd/yyyy with zero padding; Calendar months are 0-based, so month field 2 with
	 * day 5 gives "03/05/" followed by the year.
	 */
	static String getDateTimeStr(Calendar c) {
		int year = c.get(Calendar.YEAR);
		String yearstr = "" + year;
		int month = c.get(Calendar.MONTH) + 1;
		String monthstr = String.valueOf(month);
		if (monthstr.length() == 1) {
			monthstr = "0" + monthstr;
		}
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		String daystr = String.valueOf(mDay);
		if (daystr.length() == 1) {
			daystr = "0" + daystr;
		}
		return monthstr + "/" + daystr + "/" + yearstr;
	}


	// AsyncTask for getting drop down list details
	private class GetDropDownValues extends AsyncTask<Void, Integer, String> {

		/**
		 * Progress dialog shown from onPreExecute until onPostExecute cancels it.
		 */
		ProgressDialog pd;
		/**
		 * Shipping and pickup flags set in doInBackground and read on the UI thread after it
		 * finishes.
		 */
		String pickupEnabled, mailEnabled, txt;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Blocks checkout until the settings, discount tiers and gateway are loaded.
			next.setClickable(false);
			pd = new CustomProgressDialog(GiftcardGive1.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.d(TAG, "onPostExecute:GF " + result);
			pd.cancel();
			next.setClickable(true);
			runOnUiThread(new Runnable() {
				public void run() {
					if (promocode.equals("YES")) {
						promolayout.setVisibility(View.VISIBLE);
					} else {
						promolayout.setVisibility(View.GONE);
					}
					// Mail and pickup options are only made visible here, when the server flag is
					// "1"; this code never hides them.
					if (mailEnabled != null && mailEnabled.equals("1")) {
						mailButton.setVisibility(View.VISIBLE);
					}
					if (pickupEnabled != null && pickupEnabled.equals("1")) {
						pickupButton.setVisibility(View.VISIBLE);
					}
				}
			});
			// Null means doInBackground hit a JSON error and an empty string means no amounts came
			// back; either case shows an alert and leaves the screen.
			if (result == null) {
				Utils.showIosAlertAndGoBack((Activity) ctx, "", "Gift cards disabled. Please try again later");
			} else if (result.length() == 0) {
				Utils.showIosAlertAndGoBack((Activity) ctx, "", "Error, please try again later");
			} else {
				// "10,25,50" becomes ["Select", "10", "25", "50"], so spinner positions line up
				// with valuesStr.
				List<String> items = Arrays.asList(result.split(","));
				valuesStr = new ArrayList<String>(items);
				valuesStr.add(0, SELECT);
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(GiftcardGive1.this, android.R.layout.simple_spinner_item, valuesStr);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				values.setAdapter(dataAdapter);
				values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Picking a real amount clears any chosen service, so only one kind of
						// value stays selected.
						if (position != 0)
							resetServiceSelection();

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			}

			// PayPal is set up only for the PayPal gateway with a client id, using the environment
			// chosen by paypalType, and the service is started with that configuration.
			if (Globals.PAYMENT_METHOD == Globals.PAYPAL_CONST && GiftcardGlobals.clientId != null & GiftcardGlobals.clientId.length() > 0) {
				m_configuration = new PayPalConfiguration()
						.environment(
								
										paypalType.equals("Live") ? PayPalConfiguration.ENVIRONMENT_PRODUCTION : PayPalConfiguration.ENVIRONMENT_SANDBOX)
						.clientId(GiftcardGlobals.clientId)
						.merchantName(Globals.SALON_NAME);

				Intent intent1 = new Intent(GiftcardGive1.this,
						PayPalService.class);

				intent1.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION,
						m_configuration);

				startService(intent1);
			}

		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the UI thread; besides returning the amount list, it writes fields and
			// globals that onPostExecute and the next button read.
			String url = Globals.URL_GIFTCARD_DROPDOWN;
			String jsonString = ServerMethod.getSourceCode(url);
			try {

				JSONObject jsonObject = new JSONObject(jsonString);
				mailEnabled = jsonObject.getString("shipping_enabled");
				pickupEnabled = jsonObject.getString("pickup_enabled");

				// paypal_type is optional; when it is absent, the default "Test" keeps the sandbox
				// environment.
				try {
					paypalType = jsonObject.getString("paypal_type");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				txt = jsonObject.getString("amount_values");
				// Spaces are removed so "10, 25" still splits into clean numbers.
				txt = txt.replaceAll(" ", "");
				String top_image = jsonObject.getString("top_image");
				String event_images = jsonObject.getString("event_images");
				discounts = new ArrayList<>();
				// Both tier arrays must be present or the whole parse fails; greater_than tiers
				// are added first, which gives equal_to matches priority in the discount loop.
				JSONArray discountsArr = jsonObject.getJSONArray("greater_than");
				JSONArray discountsArr1 = jsonObject.getJSONArray("equal_to");

				for (int i = 0; i < discountsArr.length(); i++) {
					GiftcardObj giftcardObj = new GiftcardObj();
					JSONObject obj = discountsArr.getJSONObject(i);
					String amount = obj.getString("amount");
					String percentage = obj.getString("percentage");
					giftcardObj.setAmount(amount);
					giftcardObj.setPercentage(percentage);
					giftcardObj.setConditionType(GiftcardObj.ConditionType.GREATER_THAN);
					discounts.add(giftcardObj);
				}
				for (int i = 0; i < discountsArr1.length(); i++) {
					GiftcardObj giftcardObj = new GiftcardObj();
					JSONObject obj = discountsArr1.getJSONObject(i);
					String amount = obj.getString("amount");
					String percentage = obj.getString("percentage");
					giftcardObj.setAmount(amount);
					giftcardObj.setPercentage(percentage);
					giftcardObj.setConditionType(GiftcardObj.ConditionType.EQUAL_TO);
					discounts.add(giftcardObj);
				}
				// "no_image.png" entries are skipped in both the top image and the comma-separated
				// event images.
				if (top_image != null && top_image.length() > 0 && !top_image.equals("no_image.png")) {
					imagesList.add(top_image);
				}
				if (event_images != null && event_images.length() > 0) {
					String imgs[] = event_images.split(",");
					for (String img : imgs) {
						if (!img.equals("no_image.png"))
							imagesList.add(img);
					}
				}
				shippingCost = jsonObject.getString("shipping_cost");
				discount = jsonObject.getString("discount");
				if (discount == null)
					discount = "0.0";
				// The gateway string is lowercased and tested by substring in a fixed order, first
				// match wins; an unmatched value falls back to 1009, the same as "cpay".
				String gatewayType = jsonObject.getString("gateway_type").toLowerCase();
				promocode = jsonObject.getString("promocode");
				Log.d("VRV", "Promo Code   " + promocode);
				if (gatewayType.contains("cpay")) {
					Globals.PAYMENT_METHOD = 1009;
				} else if (gatewayType.contains("stripe")) {
					Globals.PAYMENT_METHOD = 1013;
				} else if (gatewayType.contains("blue")) {
					Globals.PAYMENT_METHOD = 1012;
				} else if (gatewayType.contains("paypal")) {
					Globals.PAYMENT_METHOD = Globals.PAYPAL_CONST;
				} else if (gatewayType.contains("auth")) {
					Globals.PAYMENT_METHOD = 1007;
				} else if (gatewayType.contains("amex")) {
					Globals.PAYMENT_METHOD = 4444;
				} else {
					Globals.PAYMENT_METHOD = 1009;
				}
				// Each gateway reads its own extra keys into GiftcardGlobals; a missing key throws
				// and ends the parse with null.
				if (Globals.PAYMENT_METHOD == 1012) {
					GiftcardGlobals.BLUEFIN_API_KEY = jsonObject.getString("access_key");
					GiftcardGlobals.BLUEFIN_ACCOUNT_ID = jsonObject.getString("account_number");
				}
				if (Globals.PAYMENT_METHOD == Globals.PAYPAL_CONST) {
					GiftcardGlobals.paypalEmail = jsonObject.getString("account_email");
					GiftcardGlobals.clientId = jsonObject.getString("client_id");
				}

				if (Globals.PAYMENT_METHOD == 1013) {
					GiftcardGlobals.STRIPE_SECRET_KEY = jsonObject.getString("secret_key");
					GiftcardGlobals.STRIPE_PUBLISH_KEY = jsonObject.getString("publishable_key");
				}
				// Returns the cleaned comma list that onPostExecute turns into the amount spinner.
				return txt;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	// Async Task for applying gift card promo code.
	private class ApplyPromoCode extends AsyncTask<Void, Integer, String> {
		/**
		 * Progress dialog shown while the promo request runs.
		 */
		ProgressDialog pd;

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.cancel();
			Log.d("VRV", "Promo Response      " + result);
			try {

				// Status "1" means accepted; the percentage may come as "15%" or "15", and both
				// give 15.
				JSONObject jsonObject = new JSONObject(result);
				String status = jsonObject.getString("status");
				if (status.equals("1")) {

					String promocode_p = jsonObject.getString("promocode_percentage");
					if (promocode_p.contains("%")) {
						promocode_p = promocode_p.replace("%", "");
						promocode_percentage = Integer.parseInt(promocode_p);
					} else {
						promocode_percentage = Integer.parseInt(promocode_p);
					}
					Log.d("VRV", "promocode_percentage response           " + promocode_percentage);
					String msgDisplay = jsonObject.getString("message");
					// A doubled "%%" in the server message is shown as a single "%".
					if (msgDisplay.contains("%%")) {
						msgDisplay = msgDisplay.replace("%%", "%");
					}
					Utils.showIosAlert(GiftcardGive1.this, "", "" + msgDisplay);
				} else {
					String msgDisplay = jsonObject.getString("message");
					if (msgDisplay.contains("%%")) {
						msgDisplay = msgDisplay.replace("%%", "%");
					}
					Utils.showIosAlert(GiftcardGive1.this, "", "" + msgDisplay);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Utils.showIosAlert(GiftcardGive1.this, "", "Error, please try again later");
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(GiftcardGive1.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			String jsonString = "", url = Globals.PROMO_APPLY;
			ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// Sends the entered code with the salon id and returns the raw reply for onPostExecute
			// to parse.
			nvps.add(new BasicNameValuePair("promocode", promo.getText()
					.toString()));
			nvps.add(new BasicNameValuePair("salon_id", "" + Globals.SALON_ID_GC));
			jsonString = ServerMethod.postParams(url, nvps);
			System.out.println("devtrace" + url);
			return jsonString;
		}

	}
}
