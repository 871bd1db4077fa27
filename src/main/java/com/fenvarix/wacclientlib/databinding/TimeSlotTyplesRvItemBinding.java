/*
 * Data binding for the time_slot_typles_rv_item layout: it exposes the layout's single TextView
 * and offers static factories that either inflate the layout or bind a view that already exists.
 * Every factory goes through DataBindingUtil, using either the component passed in or the default
 * one.
 */
package com.fenvarix.wacclientlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.wacclientlib.R;

/**
 * Instances come from DataBindingUtil through the factories below, and each cast there assumes the
 * layout resolves to this binding type.
 */
public abstract class TimeSlotTyplesRvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSlotType;

  protected TimeSlotTyplesRvItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvSlotType) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so callers read tvSlotType directly without null
    // checks.
    this.tvSlotType = tvSlotType;
  }

  @NonNull
  public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (TimeSlotTyplesRvItemBinding)DataBindingUtil.inflate(inflater, R.layout.time_slot_typles_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSlotTyplesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the root is returned detached and carries no parent layout
    // params.
    return (TimeSlotTyplesRvItemBinding)DataBindingUtil.inflate(inflater, R.layout.time_slot_typles_rv_item, null, false, component);
  }

  public static TimeSlotTyplesRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimeSlotTyplesRvItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must already come from this same layout for the cast to succeed.
    return (TimeSlotTyplesRvItemBinding)bind(component, view, R.layout.time_slot_typles_rv_item);
  }
}
