/*
 * Binds one gift-card service row. It shows a Service's name, its price after a "$ " prefix, and a
 * check image whose visibility the Service supplies, and it sends clicks on the whole row to the
 * row's view holder through onItemClick. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under lock, then refreshes text and visibility when a
 * new service or a full rebind is pending. The click listener is attached on the full-rebind pass
 * and reads the handler only when a click arrives.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GcServicesItemBindingImpl extends GcServicesItemBinding implements com.fenvarix.artistexsalon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table and no included layouts, mapBindings fills the four slots without any
        // id lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * 0x1 marks a new handler, 0x2 a new service and 0x4 a full rebind; the constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public GcServicesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slots 1 and 2 the TextViews that get name and price,
        // and slot 3 the ImageView. None is passed up, since GcServicesItemBinding declares no
        // view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GcServicesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fenvarix.artistexsalon.generated.callback.OnClickListener(this, 1);
        // Setting 0x4 before any setter runs makes the first pass attach the click listener and
        // fill the views from whatever service is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are overwritten with 0x4, which both masks in executeBindings
                // include, so a full rebind also covers the service views.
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
        // 8 matches the id setHandler reports and 17 the id setService reports; any other id
        // returns false and changes nothing.
        if (8 == variableId) {
            setHandler((com.fenvarix.artistexsalon.adapters.GiftCardServicesRvAdapter.MyViewHolder) variable);
        }
        else if (17 == variableId) {
            setService((com.fenvarix.artistexsalon.pojos.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fenvarix.artistexsalon.adapters.GiftCardServicesRvAdapter.MyViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No step in executeBindings depends on 0x1 alone, because the handler is read when a
            // click arrives rather than copied into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable com.fenvarix.artistexsalon.pojos.Service Service) {
        this.mService = Service;
        synchronized(this) {
            // With 0x2 set, the next pass re-reads name, price and check-image visibility from the
            // service.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during the
            // view updates keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvarix.artistexsalon.adapters.GiftCardServicesRvAdapter.MyViewHolder handler = mHandler;
        java.lang.String servicePrice = null;
        java.lang.String serviceServiceName = null;
        com.fenvarix.artistexsalon.pojos.Service service = mService;
        java.lang.String serviceAppendServicePrice = null;
        int serviceCheckImageVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (service != null) {
                    // read service.checkImageVisibility
                    serviceCheckImageVisibility = service.getCheckImageVisibility();
                    // read service.serviceName
                    serviceServiceName = service.getServiceName();
                    // read service.servicePrice
                    servicePrice = service.getServicePrice();
                }


                // read ("$ ") + (service.servicePrice)
                serviceAppendServicePrice = ("$ ") + (servicePrice);
        }
        // Example: setService alone leaves flags at 0x2, so this test (0x2 & 0x4 = 0) skips the
        // listener, while the next one (0x2 & 0x6 = 2) refreshes the views.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, serviceServiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serviceAppendServicePrice);
            this.mboundView3.setVisibility(serviceCheckImageVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.fenvarix.artistexsalon.adapters.GiftCardServicesRvAdapter.MyViewHolder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a row click does nothing.
        if (handlerJavaLangObjectNull) {




            handler.onItemClick();
        }
    }
}
