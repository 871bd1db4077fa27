/*
 * Implements the give_a_giftcard binding by finding its views once. A static table maps each
 * layout id to a slot in the array that mapBindings fills, and the private constructor casts the
 * slots and hands them to GiveAGiftcardBinding in that class's parameter order. The layout has no
 * binding expressions and no variables, so the dirty flag only records whether a full rebind is
 * pending, and executeBindings just clears it. The root LinearLayout is absent from the table and
 * takes slot 0.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.artistexsalon.R;

public class GiveAGiftcardBindingImpl extends GiveAGiftcardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Slots start at 1 because slot 0 holds the root, and the
        // table covers 1 through 47, which with the root is why the constructor asks for 48 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.f_recipientName, 2);
        sViewsWithIds.put(R.id.l_recipientName, 3);
        sViewsWithIds.put(R.id.recipientEmail, 4);
        sViewsWithIds.put(R.id.addrBook, 5);
        sViewsWithIds.put(R.id.f_name, 6);
        sViewsWithIds.put(R.id.l_name, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.deliverradio, 9);
        sViewsWithIds.put(R.id.deliver_email, 10);
        sViewsWithIds.put(R.id.deliver_pickup, 11);
        sViewsWithIds.put(R.id.deliver_mail, 12);
        sViewsWithIds.put(R.id.deliver_email_layout, 13);
        sViewsWithIds.put(R.id.enter_senddate, 14);
        sViewsWithIds.put(R.id.deliver_pickup_layout, 15);
        sViewsWithIds.put(R.id.pickup_quantity, 16);
        sViewsWithIds.put(R.id.deliver_mail_layout, 17);
        sViewsWithIds.put(R.id.mail_quantity, 18);
        sViewsWithIds.put(R.id.shipping_firstname, 19);
        sViewsWithIds.put(R.id.shipping_lastname, 20);
        sViewsWithIds.put(R.id.shipping_phone, 21);
        sViewsWithIds.put(R.id.shipping_address, 22);
        sViewsWithIds.put(R.id.shipping_city, 23);
        sViewsWithIds.put(R.id.shipping_state, 24);
        sViewsWithIds.put(R.id.shipping_zip, 25);
        sViewsWithIds.put(R.id.ll_rb_amt_srvc, 26);
        sViewsWithIds.put(R.id.rb_amount, 27);
        sViewsWithIds.put(R.id.rb_service, 28);
        sViewsWithIds.put(R.id.ll_gift_card_amount, 29);
        sViewsWithIds.put(R.id.giftcardValue, 30);
        sViewsWithIds.put(R.id.ll_gift_card_servies, 31);
        sViewsWithIds.put(R.id.tv_select_a_service, 32);
        sViewsWithIds.put(R.id.actv_service_value, 33);
        // For example, R.id.actv_service_price goes to slot 34, and bindings[34] becomes the first
        // constructor argument, actvServicePrice. Renumbering a slot here means changing the
        // matching bindings index in the constructor.
        sViewsWithIds.put(R.id.actv_service_price, 34);
        sViewsWithIds.put(R.id.iv_delete_service, 35);
        sViewsWithIds.put(R.id.promolayout, 36);
        sViewsWithIds.put(R.id.promo, 37);
        sViewsWithIds.put(R.id.apply, 38);
        sViewsWithIds.put(R.id.giftcardImage, 39);
        sViewsWithIds.put(R.id.select_pic, 40);
        sViewsWithIds.put(R.id.selfie, 41);
        sViewsWithIds.put(R.id.gallery, 42);
        sViewsWithIds.put(R.id.custom_pic, 43);
        sViewsWithIds.put(R.id.preview_giftcard, 44);
        sViewsWithIds.put(R.id.message, 45);
        sViewsWithIds.put(R.id.nextLayout, 46);
        sViewsWithIds.put(R.id.imageView1, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only bit 0x1, a full rebind, is ever set; the constructor's invalidateAll replaces the
     * starting -1 with 0x1.
     */
    private long mDirtyFlags = -1L;

    public GiveAGiftcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array entry per mapped view under root, 48 counting the root
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private GiveAGiftcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slot indices jump
        // around. Each cast must match its parameter's type, and a layout view of another class at
        // that id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[39]
            , (android.widget.Spinner) bindings[30]
            , (com.fenvarix.artistexsalon.header.Header) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Button) bindings[44]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.Button) bindings[41]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the views found by id are not touched after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The pending bit makes hasPendingBindings report true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so the id and value are not read and
            // nothing is stored; true is returned whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags under the lock,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
