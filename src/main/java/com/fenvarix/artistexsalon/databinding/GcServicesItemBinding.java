/*
 * Declares the binding type for the gc_services_item layout. It holds the row's Service and its
 * GiftCardServicesRvAdapter.MyViewHolder handler as bindable fields and leaves their setters
 * abstract for the concrete binding. The inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return the binding made for it. bind attaches a binding to a
 * view already inflated from that layout.
 */
package com.fenvarix.artistexsalon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.artistexsalon.adapters.GiftCardServicesRvAdapter;
import com.fenvarix.artistexsalon.pojos.Service;

public abstract class GcServicesItemBinding extends ViewDataBinding {

    @Bindable
    protected Service mService;

    @Bindable
    protected GiftCardServicesRvAdapter.MyViewHolder mHandler;

    protected GcServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields the subclass tracks, handed straight
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setService(@Nullable Service Service);

    @Nullable
    public Service getService() {
        return mService;
    }

    public abstract void setHandler(@Nullable GiftCardServicesRvAdapter.MyViewHolder Handler);

    @Nullable
    public GiftCardServicesRvAdapter.MyViewHolder getHandler() {
        return mHandler;
    }

    @NonNull
    public static GcServicesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GcServicesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GcServicesItemBinding)androidx.databinding.ViewDataBinding.<GcServicesItemBinding>inflateInternal(inflater, com.fenvarix.artistexsalon.R.layout.gc_services_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GcServicesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GcServicesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root belongs to no parent until
        // the caller adds it somewhere.
        return (GcServicesItemBinding)androidx.databinding.ViewDataBinding.<GcServicesItemBinding>inflateInternal(inflater, com.fenvarix.artistexsalon.R.layout.gc_services_item, null, false, bindingComponent);
    }
    public static GcServicesItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GcServicesItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passing the gc_services_item layout id lets bind build the binding for that layout; the
        // cast relies on the view having come from it.
        return (GcServicesItemBinding)bind(bindingComponent, view, com.fenvarix.artistexsalon.R.layout.gc_services_item);
    }
}
