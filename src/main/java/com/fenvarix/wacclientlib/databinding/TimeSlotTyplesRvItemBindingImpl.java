/*
 * Data binding calls this constructor with the row's inflated root. The row has no variables or
 * observed fields, so every binding hook does nothing and no binding is ever pending.
 */
package com.fenvarix.wacclientlib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The row binds no variables: its root is the slot type's text view. */
public class TimeSlotTyplesRvItemBindingImpl extends TimeSlotTyplesRvItemBinding {

  public TimeSlotTyplesRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 observed fields and casts the root itself to be the tvSlotType view, so the
    // layout's root must be a TextView.
    super(bindingComponent, root, 0, (TextView) root);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
