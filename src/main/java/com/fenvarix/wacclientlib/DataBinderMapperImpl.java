/*
 * DataBindingUtil asks this mapper for a binding whenever a layout is bound. It handles a single
 * layout, time_slot_typles_rv_item, and checks the root's tag before building that binding.
 * Layouts it does not know give null, leaving them to other mappers, and collectDependencies
 * chains in the base adapters' mapper.
 */
package com.fenvarix.wacclientlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.wacclientlib.databinding.TimeSlotTyplesRvItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Maps this library's data-binding layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TIMESLOTTYPLESRVITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_slot_typles_rv_item, LAYOUT_TIMESLOTTYPLESRVITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids that were never put, so any layout not registered above
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A root tagged for a different layout throws below rather than being bound to the wrong
      // views.
      if ("layout/time_slot_typles_rv_item_0".equals(tag)) {
        return new TimeSlotTyplesRvItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for time_slot_typles_rv_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/time_slot_typles_rv_item_0".equals(tag) ? R.layout.time_slot_typles_rv_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the reserved id 0, which stands for all properties, has a name here.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
