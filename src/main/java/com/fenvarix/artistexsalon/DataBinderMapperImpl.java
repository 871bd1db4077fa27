/*
 * Maps the app's six data-bound layouts to their generated binding classes for the androidx data
 * binding library. A layout resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal that layout's "layout/<name>_0"
 * string before the matching BindingImpl is built. getLayoutId looks up the other way, from tag to
 * resource id; convertBrIdToString turns a binding variable index into its name; and
 * collectDependencies lists the library mappers that handle layouts this one returns null for.
 */
package com.fenvarix.artistexsalon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.artistexsalon.databinding.ActivityBrainTreePaymentBindingImpl;
import com.fenvarix.artistexsalon.databinding.ChangepwdBindingImpl;
import com.fenvarix.artistexsalon.databinding.ChooseGiftCardServiceBindingImpl;
import com.fenvarix.artistexsalon.databinding.GcCategoriesItemBindingImpl;
import com.fenvarix.artistexsalon.databinding.GcServicesItemBindingImpl;
import com.fenvarix.artistexsalon.databinding.GiveAGiftcardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBRAINTREEPAYMENT = 1;

  private static final int LAYOUT_CHANGEPWD = 2;

  private static final int LAYOUT_CHOOSEGIFTCARDSERVICE = 3;

  private static final int LAYOUT_GCCATEGORIESITEM = 4;

  private static final int LAYOUT_GCSERVICESITEM = 5;

  private static final int LAYOUT_GIVEAGIFTCARD = 6;

  /**
   * The capacity of 6 matches the six layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brain_tree_payment, LAYOUT_ACTIVITYBRAINTREEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.changepwd, LAYOUT_CHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_gift_card_service, LAYOUT_CHOOSEGIFTCARDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gc_categories_item, LAYOUT_GCCATEGORIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gc_services_item, LAYOUT_GCSERVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_a_giftcard, LAYOUT_GIVEAGIFTCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.changepwd maps to 2, and a view tagged "layout/changepwd_0" yields
    // ChangepwdBindingImpl. Any other resource id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the root view is what picks the variant, so a view without one cannot be
      // matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRAINTREEPAYMENT: {
          if ("layout/activity_brain_tree_payment_0".equals(tag)) {
            return new ActivityBrainTreePaymentBindingImpl(component, view);
          }
          // A tag naming another layout or variant is rejected instead of being bound with the
          // wrong class.
          throw new IllegalArgumentException("The tag for activity_brain_tree_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPWD: {
          if ("layout/changepwd_0".equals(tag)) {
            return new ChangepwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for changepwd is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEGIFTCARDSERVICE: {
          if ("layout/choose_gift_card_service_0".equals(tag)) {
            return new ChooseGiftCardServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_gift_card_service is invalid. Received: " + tag);
        }
        case  LAYOUT_GCCATEGORIESITEM: {
          if ("layout/gc_categories_item_0".equals(tag)) {
            return new GcCategoriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gc_categories_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GCSERVICESITEM: {
          if ("layout/gc_services_item_0".equals(tag)) {
            return new GcServicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gc_services_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIVEAGIFTCARD: {
          if ("layout/give_a_giftcard_0".equals(tag)) {
            return new GiveAGiftcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for give_a_giftcard is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves layouts whose root is several views, and only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so none of the six layouts is bound here, and after the tag check
      // the method ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "no layout" value used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any index outside 0 to 17.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper covers the layouts of its own library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvarix.wacclientlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0, "_all", is the library's catch-all id. The other seventeen are the binding variable
   * names in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "changePasswordHandler");
      sKeys.put(3, "changePasswordVo");
      sKeys.put(4, "confirmPassword");
      sKeys.put(5, "email");
      sKeys.put(6, "employee");
      sKeys.put(7, "firstname");
      sKeys.put(8, "handler");
      sKeys.put(9, "image");
      sKeys.put(10, "itemClickListener");
      sKeys.put(11, "lastname");
      sKeys.put(12, "localServiceVo");
      sKeys.put(13, "loginEmail");
      sKeys.put(14, "newPassword");
      sKeys.put(15, "oldPassword");
      sKeys.put(16, "phone");
      sKeys.put(17, "service");
    }
  }

  /**
   * The keys are the same tag strings checked in getDataBinder, so getLayoutId and getDataBinder
   * agree on which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_brain_tree_payment_0", com.fenvarix.artistexsalon.R.layout.activity_brain_tree_payment);
      sKeys.put("layout/changepwd_0", com.fenvarix.artistexsalon.R.layout.changepwd);
      sKeys.put("layout/choose_gift_card_service_0", com.fenvarix.artistexsalon.R.layout.choose_gift_card_service);
      sKeys.put("layout/gc_categories_item_0", com.fenvarix.artistexsalon.R.layout.gc_categories_item);
      sKeys.put("layout/gc_services_item_0", com.fenvarix.artistexsalon.R.layout.gc_services_item);
      sKeys.put("layout/give_a_giftcard_0", com.fenvarix.artistexsalon.R.layout.give_a_giftcard);
    }
  }
}
