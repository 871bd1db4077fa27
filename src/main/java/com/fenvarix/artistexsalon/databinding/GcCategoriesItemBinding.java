/*
 * Binds two variables, the Category shown and the holder that handles taps. Subclasses implement
 * both setters, while getCategory returns the stored field, which the holder reads back when its
 * header is tapped.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter;
import com.fenvarix.artistexsalon.pojos.Category;

/**
 * Base for gc_categories_item rows: the category header (llCategory) and its services (rvGcServices).
 */
public abstract class GcCategoriesItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCategory;
    @NonNull
    public final RecyclerView rvGcServices;

    @Bindable
    protected Category mCategory;

    @Bindable
    protected GiftCardCategoriesRvAdapter.MyViewHolder mHandler;

    protected GcCategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llCategory, RecyclerView rvGcServices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCategory = llCategory;
        this.rvGcServices = rvGcServices;
    }

    public abstract void setCategory(@Nullable Category Category);

    @Nullable
    public Category getCategory() {
        return mCategory;
    }

    public abstract void setHandler(@Nullable GiftCardCategoriesRvAdapter.MyViewHolder Handler);
}
