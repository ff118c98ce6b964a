/*
 * Maps inflated layout roots to their generated binding classes for six activity layouts. A layout
 * resource id is first turned into a small local id through a sparse lookup. The root view's tag
 * must then equal the exact expected string before the matching binding is built. A wrong tag
 * throws, and an unknown layout gives null. Two nested holder classes give the reverse lookups,
 * from tag to layout id and from property id to name, and a base adapters mapper is declared as a
 * dependency.
 */
package com.ym.ecpark.sxia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.databinding.ActivityCarDataBindingImpl;
import com.ym.ecpark.sxia.databinding.ActivityEditPasswordBindingImpl;
import com.ym.ecpark.sxia.databinding.ActivityInstallCheckBindingImpl;
import com.ym.ecpark.sxia.databinding.ActivityInstallationAddBindingImpl;
import com.ym.ecpark.sxia.databinding.ActivityLoginBindingImpl;
import com.ym.ecpark.sxia.databinding.ActivityScanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCARDATA = 1;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYINSTALLCHECK = 3;

  private static final int LAYOUT_ACTIVITYINSTALLATIONADD = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYSCAN = 6;

  /**
   * Capacity 6 matches the six put calls below; keys are R.layout ids and values are the local ids
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_data, LAYOUT_ACTIVITYCARDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_check, LAYOUT_ACTIVITYINSTALLCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_installation_add, LAYOUT_ACTIVITYINSTALLATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not registered above give 0 here and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view throws before any case is tried, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDATA: {
          // The tag must match exactly, including the _0 suffix; for example, a view tagged
          // "layout/activity_car_data_1" under this layout id throws below.
          if ("layout/activity_car_data_0".equals(tag)) {
            return new ActivityCarDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTALLCHECK: {
          if ("layout/activity_install_check_0".equals(tag)) {
            return new ActivityInstallCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_install_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTALLATIONADD: {
          if ("layout/activity_installation_add_0".equals(tag)) {
            return new ActivityInstallationAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_installation_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws; for every known layout
      // this method still ends in null, because no case builds a multi-root binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: maps a root tag string to its R.layout id, and null or unknown
    // tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 24 return the BR field names; any other id returns null, since SparseArray.get
    // is called without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base adapters mapper is listed, so the data binding framework can also consult its
    // bindings.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Loaded on first use, as a static nested holder class is; entries mirror the constants in BR
     * one for one, so both must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "address");
      sKeys.put(3, "carInfo");
      sKeys.put(4, "confirmPassword");
      sKeys.put(5, "deviceConfVisible");
      sKeys.put(6, "editPassword");
      sKeys.put(7, "editPasswordViewModel");
      sKeys.put(8, "esn");
      sKeys.put(9, "input");
      sKeys.put(10, "install");
      sKeys.put(11, "installCheck");
      sKeys.put(12, "installationInfo");
      sKeys.put(13, "isInstallSmokeSensor");
      sKeys.put(14, "login");
      sKeys.put(15, "loginViewModel");
      sKeys.put(16, "newPassword");
      sKeys.put(17, "oldPassword");
      sKeys.put(18, "password");
      sKeys.put(19, "plateNo");
      sKeys.put(20, "scanViewModel");
      sKeys.put(21, "team");
      sKeys.put(22, "viewmodel");
      sKeys.put(23, "vin");
      sKeys.put(24, "vinNum");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against; a tag added there without an
     * entry here makes getLayoutId return 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_car_data_0", R.layout.activity_car_data);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_install_check_0", R.layout.activity_install_check);
      sKeys.put("layout/activity_installation_add_0", R.layout.activity_installation_add);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
    }
  }
}
