/*
 * Binds one gift-card category row. It shows the category name in a TextView, sets the
 * RecyclerView's visibility and rotates an ImageView, all from values read off a Category, and it
 * sends clicks on llCategory to the row's view holder. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * same lock and updates only the views tied to the bits that were set. The click listener is
 * attached on the full-rebind pass, and the handler is looked up only when a click arrives.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GcCategoriesItemBindingImpl extends GcCategoriesItemBinding implements com.fenvarix.artistexsalon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no id-to-slot table and no included layouts to resolve
        // for the five slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new category and 0x4 a full rebind; the starting -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GcCategoriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, 1 llCategory, 2 the TextView, 3 the ImageView and 4 rvGcServices;
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GcCategoriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Once the views are held in fields, their tags are cleared so later code finds no
        // leftover tag on them.
        this.llCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvGcServices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenvarix.artistexsalon.generated.callback.OnClickListener(this, 1);
        // Setting the full-rebind bit makes the first executeBindings attach the listener and read
        // the category, even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4, which
                // both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        // 8 is the id setHandler reports through notifyPropertyChanged and 1 the id setCategory
        // reports. Any other id changes nothing and returns false, and a value of the wrong type
        // for a matched id fails the cast.
        if (8 == variableId) {
            setHandler((com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter.MyViewHolder) variable);
        }
        else if (1 == variableId) {
            setCategory((com.fenvarix.artistexsalon.pojos.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter.MyViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings has no step for 0x1 alone, because the click callback reads mHandler
            // when it fires and no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.fenvarix.artistexsalon.pojos.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // With 0x2 set, the next pass re-reads name, visibility and rotation; a null category
            // gives null text, visibility 0 and rotation 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and nothing
        // reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs while
            // views are updating sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter.MyViewHolder handler = mHandler;
        java.lang.String categoryCategoryName = null;
        int categoryRotation = 0;
        int categoryServicesRvVisibility = 0;
        com.fenvarix.artistexsalon.pojos.Category category = mCategory;

        // Mask 0x6 covers a new category and a full rebind. For example, after setCategory alone
        // the flags are 0x2: 0x2 & 0x6 is 2, so the category is read, while 0x2 & 0x4 is 0, so the
        // listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (category != null) {
                    // read category.rotation
                    categoryRotation = category.getRotation();
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                    // read category.servicesRvVisibility
                    categoryServicesRvVisibility = category.getServicesRvVisibility();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.llCategory.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryCategoryName);
            this.rvGcServices.setVisibility(categoryServicesRvVisibility);
            // View.setRotation exists only from API level 11, so on older builds the image stays
            // unrotated.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setRotation(categoryRotation);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter.MyViewHolder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // Because the handler is read at click time, a click before setHandler, or after it is set
        // to null, does nothing.
        if (handlerJavaLangObjectNull) {




            handler.onHeaderSectionClick();
        }
    }
}
