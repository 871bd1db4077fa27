/*
 * Declares the view-holding binding for the give_a_giftcard layout. It has one public final field
 * per view the screen's code uses, each set once by the constructor, and it has no bindable
 * variables. The concrete subclass finds the views and passes them to the protected constructor.
 * Callers get an instance through the static inflate or bind methods, which go through
 * ViewDataBinding with the give_a_giftcard layout id.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.header.Header;

public abstract class GiveAGiftcardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actvServicePrice;
    @NonNull
    public final AppCompatTextView actvServiceValue;
    @NonNull
    public final ImageView addrBook;
    @NonNull
    public final Button apply;
    @NonNull
    public final ImageView customPic;
    @NonNull
    public final RadioButton deliverEmail;
    @NonNull
    public final LinearLayout deliverEmailLayout;
    @NonNull
    public final RadioButton deliverMail;
    @NonNull
    public final LinearLayout deliverMailLayout;
    @NonNull
    public final RadioButton deliverPickup;
    @NonNull
    public final LinearLayout deliverPickupLayout;
    /**
     * The RadioGroup is exposed beside deliverEmail, deliverMail and deliverPickup, and this class
     * keeps no link between the group and those buttons.
     */
    @NonNull
    public final RadioGroup deliverradio;
    @NonNull
    public final EditText email;
    @NonNull
    public final Button enterSenddate;
    @NonNull
    public final EditText fName;
    @NonNull
    public final EditText fRecipientName;
    @NonNull
    public final Button gallery;
    @NonNull
    public final Button giftcardImage;
    /**
     * giftcardValue, mailQuantity and pickupQuantity are Spinners; this binding gives none of them
     * items, so their contents come from the code that uses the binding.
     */
    @NonNull
    public final Spinner giftcardValue;
    /**
     * The view at R.id.header is cast to com.fenvarix.artistexsalon.header.Header, so the
     * layout must declare that class at that id.
     */
    @NonNull
    public final Header header;
    /**
     * imageView1 is declared as a TextView, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView imageView1;
    @NonNull
    public final ImageView ivDeleteService;
    @NonNull
    public final EditText lName;
    @NonNull
    public final EditText lRecipientName;
    @NonNull
    public final LinearLayout llGiftCardAmount;
    @NonNull
    public final LinearLayout llGiftCardServies;
    @NonNull
    public final LinearLayout llRbAmtSrvc;
    @NonNull
    public final Spinner mailQuantity;
    @NonNull
    public final EditText message;
    @NonNull
    public final LinearLayout nextLayout;
    @NonNull
    public final Spinner pickupQuantity;
    @NonNull
    public final Button previewGiftcard;
    @NonNull
    public final EditText promo;
    @NonNull
    public final LinearLayout promolayout;
    @NonNull
    public final RadioButton rbAmount;
    @NonNull
    public final RadioButton rbService;
    @NonNull
    public final EditText recipientEmail;
    @NonNull
    public final ImageView selectPic;
    @NonNull
    public final Button selfie;
    @NonNull
    public final EditText shippingAddress;
    @NonNull
    public final EditText shippingCity;
    @NonNull
    public final EditText shippingFirstname;
    @NonNull
    public final EditText shippingLastname;
    @NonNull
    public final EditText shippingPhone;
    @NonNull
    public final EditText shippingState;
    @NonNull
    public final EditText shippingZip;
    @NonNull
    public final TextView tvSelectAService;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout's order. Many
     * share a type, such as the EditText fields, so a caller that swaps two of them still compiles
     * but wires the wrong views. _localFieldCount goes straight to ViewDataBinding.
     */
    protected GiveAGiftcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView actvServicePrice, AppCompatTextView actvServiceValue,
        ImageView addrBook, Button apply, ImageView customPic, RadioButton deliverEmail,
        LinearLayout deliverEmailLayout, RadioButton deliverMail, LinearLayout deliverMailLayout,
        RadioButton deliverPickup, LinearLayout deliverPickupLayout, RadioGroup deliverradio,
        EditText email, Button enterSenddate, EditText fName, EditText fRecipientName, Button gallery,
        Button giftcardImage, Spinner giftcardValue, Header header, TextView imageView1,
        ImageView ivDeleteService, EditText lName, EditText lRecipientName,
        LinearLayout llGiftCardAmount, LinearLayout llGiftCardServies, LinearLayout llRbAmtSrvc,
        Spinner mailQuantity, EditText message, LinearLayout nextLayout, Spinner pickupQuantity,
        Button previewGiftcard, EditText promo, LinearLayout promolayout, RadioButton rbAmount,
        RadioButton rbService, EditText recipientEmail, ImageView selectPic, Button selfie,
        EditText shippingAddress, EditText shippingCity, EditText shippingFirstname,
        EditText shippingLastname, EditText shippingPhone, EditText shippingState,
        EditText shippingZip, TextView tvSelectAService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actvServicePrice = actvServicePrice;
        this.actvServiceValue = actvServiceValue;
        this.addrBook = addrBook;
        this.apply = apply;
        this.customPic = customPic;
        this.deliverEmail = deliverEmail;
        this.deliverEmailLayout = deliverEmailLayout;
        this.deliverMail = deliverMail;
        this.deliverMailLayout = deliverMailLayout;
        this.deliverPickup = deliverPickup;
        this.deliverPickupLayout = deliverPickupLayout;
        this.deliverradio = deliverradio;
        this.email = email;
        this.enterSenddate = enterSenddate;
        this.fName = fName;
        this.fRecipientName = fRecipientName;
        this.gallery = gallery;
        this.giftcardImage = giftcardImage;
        this.giftcardValue = giftcardValue;
        this.header = header;
        this.imageView1 = imageView1;
        this.ivDeleteService = ivDeleteService;
        this.lName = lName;
        this.lRecipientName = lRecipientName;
        this.llGiftCardAmount = llGiftCardAmount;
        this.llGiftCardServies = llGiftCardServies;
        this.llRbAmtSrvc = llRbAmtSrvc;
        this.mailQuantity = mailQuantity;
        this.message = message;
        this.nextLayout = nextLayout;
        this.pickupQuantity = pickupQuantity;
        this.previewGiftcard = previewGiftcard;
        this.promo = promo;
        this.promolayout = promolayout;
        this.rbAmount = rbAmount;
        this.rbService = rbService;
        this.recipientEmail = recipientEmail;
        this.selectPic = selectPic;
        this.selfie = selfie;
        this.shippingAddress = shippingAddress;
        this.shippingCity = shippingCity;
        this.shippingFirstname = shippingFirstname;
        this.shippingLastname = shippingLastname;
        this.shippingPhone = shippingPhone;
        this.shippingState = shippingState;
        this.shippingZip = shippingZip;
        this.tvSelectAService = tvSelectAService;
    }

    @NonNull
    public static GiveAGiftcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component, so
        // callers of this one need no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveAGiftcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.give_a_giftcard, attaches it to root only when
        // attachToRoot is true, and returns the binding made for the inflated view.
        return ViewDataBinding.<GiveAGiftcardBinding>inflateInternal(inflater, R.layout.give_a_giftcard, root, attachToRoot, component);
    }

    @NonNull
    public static GiveAGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveAGiftcardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent given, LayoutInflater does not apply the root's layout parameters; the
        // caller supplies them when adding the view.
        return ViewDataBinding.<GiveAGiftcardBinding>inflateInternal(inflater, R.layout.give_a_giftcard, null, false, component);
    }

    public static GiveAGiftcardBinding bind(@NonNull View view) {
        // For a view already inflated from give_a_giftcard; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiveAGiftcardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding to build for the view, and the cast
        // relies on that binding being a GiveAGiftcardBinding.
        return (GiveAGiftcardBinding)bind(component, view, R.layout.give_a_giftcard);
    }
}
