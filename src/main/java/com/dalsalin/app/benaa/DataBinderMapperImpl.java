/*
 * Data binding mapper that turns a layout resource id and an inflated root view into the matching
 * generated binding object for sixteen layouts. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a private index from 1 to 16. The view's tag must then equal that
 * layout's "layout/<name>_0" string before a binding is built. getLayoutId runs the reverse path,
 * from a tag string back to the resource id, through the lazily built InnerLayoutIdLookup map. The
 * three tables must stay in step: a layout added to one needs entries in the other two.
 */
package com.dalsalin.app.benaa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.AdCardBinding;
import app.binding.layout.AdDetailBinding;
import app.binding.layout.AdsCardBinding;
import app.binding.layout.AdsListBinding;
import app.binding.layout.AreasBinding;
import app.binding.layout.ContactItemBinding;
import app.binding.layout.CountryBinding;
import app.binding.layout.DetailCardBinding;
import app.binding.layout.ListBinding;
import app.binding.layout.ListWithToolbarBinding;
import app.binding.layout.LoadingListBinding;
import app.binding.layout.OptionCardBinding;
import app.binding.layout.ProfileBinding;
import app.binding.layout.RecyclerTypeBinding;
import app.binding.layout.SerCardBinding;
import app.binding.layout.SliderItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYPROVIDERSCONTACTSDETAILS = 1;

  private static final int LAYOUT_ACTIVITYPROVIDERSVIEWSAC = 2;

  private static final int LAYOUT_FAVACS = 3;

  private static final int LAYOUT_FRAGMENTAREA = 4;

  private static final int LAYOUT_FRAGMENTFRAGMENTADTYPE = 5;

  private static final int LAYOUT_FRAGMENTRSTYPES = 6;

  private static final int LAYOUT_MYADSCELL = 7;

  private static final int LAYOUT_OPTIONSCELL = 8;

  private static final int LAYOUT_PROFILEAC = 9;

  private static final int LAYOUT_PROVIDERCONTACTCELL = 10;

  private static final int LAYOUT_PROVIDERSCELL = 11;

  private static final int LAYOUT_REALSTATEADSACS = 12;

  private static final int LAYOUT_REALSTATEADSCELL = 13;

  private static final int LAYOUT_REALSTATEADSCELLFULL = 14;

  private static final int LAYOUT_REALSTATEADSCELLSHIMMER = 15;

  private static final int LAYOUT_RECYCLERVIEWITEMROW = 16;

  /**
   * Keyed by R.layout id, valued by the private index above; the initial capacity 16 matches the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one resource id with its index, for example R.layout.fav_acs with 3, which
    // the switch in getDataBinder then resolves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_providers_contacts_details, LAYOUT_ACTIVITYPROVIDERSCONTACTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_providers_views_ac, LAYOUT_ACTIVITYPROVIDERSVIEWSAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_acs, LAYOUT_FAVACS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_ad_type, LAYOUT_FRAGMENTFRAGMENTADTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rs_types, LAYOUT_FRAGMENTRSTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ads_cell, LAYOUT_MYADSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.options_cell, LAYOUT_OPTIONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_ac, LAYOUT_PROFILEAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_contact_cell, LAYOUT_PROVIDERCONTACTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.providers_cell, LAYOUT_PROVIDERSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realstate_ads_acs, LAYOUT_REALSTATEADSACS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realstate_ads_cell, LAYOUT_REALSTATEADSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realstate_ads_cell_full, LAYOUT_REALSTATEADSCELLFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realstate_ads_cell_shimmer, LAYOUT_REALSTATEADSCELLSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_row, LAYOUT_RECYCLERVIEWITEMROW);
  }

  /**
   * No other mappers: the base adapters, CardSlider and GenericAdapter mappers this once listed
   * belong to libraries that are not on the class path, and cover none of this module's layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, so the whole lookup is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged view is treated as an error rather than a null result, so
      // a mismatch between view and layout surfaces immediately.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag and otherwise throws, naming the layout and the
      // tag received. For example, R.layout.realstate_ads_cell gives index 13, and a view tagged
      // "layout/realstate_ads_cell_0" yields an AdCardBinding; the same view tagged
      // "layout/fav_acs_0" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROVIDERSCONTACTSDETAILS: {
          if ("layout/activity_providers_contacts_details_0".equals(tag)) {
            return new AdsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_providers_contacts_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVIDERSVIEWSAC: {
          if ("layout/activity_providers_views_ac_0".equals(tag)) {
            return new LoadingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_providers_views_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVACS: {
          if ("layout/fav_acs_0".equals(tag)) {
            return new ListWithToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fav_acs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREA: {
          if ("layout/fragment_area_0".equals(tag)) {
            return new AreasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTADTYPE: {
          if ("layout/fragment_fragment_ad_type_0".equals(tag)) {
            return new RecyclerTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_ad_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRSTYPES: {
          if ("layout/fragment_rs_types_0".equals(tag)) {
            return new CountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rs_types is invalid. Received: " + tag);
        }
        case  LAYOUT_MYADSCELL: {
          if ("layout/my_ads_cell_0".equals(tag)) {
            return new AdDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ads_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONSCELL: {
          if ("layout/options_cell_0".equals(tag)) {
            return new OptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for options_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEAC: {
          if ("layout/profile_ac_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERCONTACTCELL: {
          if ("layout/provider_contact_cell_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_contact_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERSCELL: {
          if ("layout/providers_cell_0".equals(tag)) {
            return new SliderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for providers_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_REALSTATEADSACS: {
          if ("layout/realstate_ads_acs_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for realstate_ads_acs is invalid. Received: " + tag);
        }
        case  LAYOUT_REALSTATEADSCELL: {
          if ("layout/realstate_ads_cell_0".equals(tag)) {
            return new AdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for realstate_ads_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_REALSTATEADSCELLFULL: {
          if ("layout/realstate_ads_cell_full_0".equals(tag)) {
            return new AdsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for realstate_ads_cell_full is invalid. Received: " + tag);
        }
        case  LAYOUT_REALSTATEADSCELLSHIMMER: {
          if ("layout/realstate_ads_cell_shimmer_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for realstate_ads_cell_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEMROW: {
          if ("layout/recyclerview_item_row_0".equals(tag)) {
            return new SerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_item_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the sixteen
    // cases either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views: a null or empty array returns null, and
   * only the first view's tag is checked. With no cases in its switch, a known layout id either
   * throws on a missing tag or falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Any id other than 0 maps to null instead of throwing, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The only BR id is 0, "_all": no layout here declares a variable.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/profile_ac_0" returns
   * R.layout.profile_ac. A null tag returns 0 before the nested map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0, the same "absent" value the SparseIntArray lookup uses, so both
    // directions share one sentinel.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so that, under Java class initialization rules, the map is built only
   * when getLayoutId first reads sKeys with a non-null tag, not when the mapper class itself
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings accepted in getDataBinder and values are their layout
     * resource ids. The sixteen entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Insertion order is irrelevant to HashMap lookups; what matters is that each string matches
      // its case in getDataBinder character for character, including the "_0" suffix.
      sKeys.put("layout/activity_providers_contacts_details_0", R.layout.activity_providers_contacts_details);
      sKeys.put("layout/activity_providers_views_ac_0", R.layout.activity_providers_views_ac);
      sKeys.put("layout/fav_acs_0", R.layout.fav_acs);
      sKeys.put("layout/fragment_area_0", R.layout.fragment_area);
      sKeys.put("layout/fragment_fragment_ad_type_0", R.layout.fragment_fragment_ad_type);
      sKeys.put("layout/fragment_rs_types_0", R.layout.fragment_rs_types);
      sKeys.put("layout/my_ads_cell_0", R.layout.my_ads_cell);
      sKeys.put("layout/options_cell_0", R.layout.options_cell);
      sKeys.put("layout/profile_ac_0", R.layout.profile_ac);
      sKeys.put("layout/provider_contact_cell_0", R.layout.provider_contact_cell);
      sKeys.put("layout/providers_cell_0", R.layout.providers_cell);
      sKeys.put("layout/realstate_ads_acs_0", R.layout.realstate_ads_acs);
      sKeys.put("layout/realstate_ads_cell_0", R.layout.realstate_ads_cell);
      sKeys.put("layout/realstate_ads_cell_full_0", R.layout.realstate_ads_cell_full);
      sKeys.put("layout/realstate_ads_cell_shimmer_0", R.layout.realstate_ads_cell_shimmer);
      sKeys.put("layout/recyclerview_item_row_0", R.layout.recyclerview_item_row);
    }
  }
}
