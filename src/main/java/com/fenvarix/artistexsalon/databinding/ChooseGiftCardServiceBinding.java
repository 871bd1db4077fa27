/*
 * Abstract base that the layout's implementation extends. It keeps the two views found at
 * inflation as public final fields, which ChooseGiftCardService uses directly, and passes the
 * binding component, root and observed field count up to ViewDataBinding.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.artistexsalon.header.Header;

/** Views of choose_gift_card_service: the header and the list of categories. */
public abstract class ChooseGiftCardServiceBinding extends ViewDataBinding {
    @NonNull
    public final Header header;
    @NonNull
    public final RecyclerView rvCategories;

    protected ChooseGiftCardServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Header header, RecyclerView rvCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rvCategories = rvCategories;
    }
}
