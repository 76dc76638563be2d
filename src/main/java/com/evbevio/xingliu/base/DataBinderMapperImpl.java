/*
 * Resolves a layout resource id or a root-view tag to the data-binding class for one of eight base
 * layouts. getDataBinder first turns the resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag names the same layout before it
 * constructs the binding. getLayoutId runs the reverse path, from tag string to resource id. The
 * two tables and the switch must all list the same eight layouts with matching tag strings.
 * collectDependencies returns one further mapper, from the androidx base-adapters library.
 */
package com.evbevio.xingliu.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.base.databinding.BaseActivityTestBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseBubbleAttachTipsBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseDialogBottomStickLayoutBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseDialogSimpleLoadingBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseItemDialogBubbleOptionBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseItemDialogFlowLayoutOptionBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseItemDialogGridLayoutOptionBindingImpl;
import com.evbevio.xingliu.base.databinding.BaseItemDialogOptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEACTIVITYTEST = 1;

  private static final int LAYOUT_BASEBUBBLEATTACHTIPS = 2;

  private static final int LAYOUT_BASEDIALOGBOTTOMSTICKLAYOUT = 3;

  private static final int LAYOUT_BASEDIALOGSIMPLELOADING = 4;

  private static final int LAYOUT_BASEITEMDIALOGBUBBLEOPTION = 5;

  private static final int LAYOUT_BASEITEMDIALOGFLOWLAYOUTOPTION = 6;

  private static final int LAYOUT_BASEITEMDIALOGGRIDLAYOUTOPTION = 7;

  private static final int LAYOUT_BASEITEMDIALOGOPTION = 8;

  /**
   * Maps each layout resource id to a local code from 1 to 8. A missing key reads back as 0, so
   * the codes start at 1 to stay apart from a miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_test, LAYOUT_BASEACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_bubble_attach_tips, LAYOUT_BASEBUBBLEATTACHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_bottom_stick_layout, LAYOUT_BASEDIALOGBOTTOMSTICKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_simple_loading, LAYOUT_BASEDIALOGSIMPLELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_dialog_bubble_option, LAYOUT_BASEITEMDIALOGBUBBLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_dialog_flow_layout_option, LAYOUT_BASEITEMDIALOGFLOWLAYOUTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_dialog_grid_layout_option, LAYOUT_BASEITEMDIALOGGRIDLAYOUTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_dialog_option, LAYOUT_BASEITEMDIALOGOPTION);
  }

  /**
   * Builds the binding for a single root view. For example, a view inflated from
   * base_dialog_simple_loading gives the lookup code 4, its tag must equal
   * "layout/base_dialog_simple_loading_0", and a BaseDialogSimpleLoadingBindingImpl is returned. A
   * tag naming another layout throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the id belongs to none of these layouts, so the method returns null
    // without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYTEST: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below.
          if ("layout/base_activity_test_0".equals(tag)) {
            return new BaseActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBUBBLEATTACHTIPS: {
          if ("layout/base_bubble_attach_tips_0".equals(tag)) {
            return new BaseBubbleAttachTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_bubble_attach_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGBOTTOMSTICKLAYOUT: {
          if ("layout/base_dialog_bottom_stick_layout_0".equals(tag)) {
            return new BaseDialogBottomStickLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_bottom_stick_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSIMPLELOADING: {
          if ("layout/base_dialog_simple_loading_0".equals(tag)) {
            return new BaseDialogSimpleLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_simple_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMDIALOGBUBBLEOPTION: {
          if ("layout/base_item_dialog_bubble_option_0".equals(tag)) {
            return new BaseItemDialogBubbleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_dialog_bubble_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMDIALOGFLOWLAYOUTOPTION: {
          if ("layout/base_item_dialog_flow_layout_option_0".equals(tag)) {
            return new BaseItemDialogFlowLayoutOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_dialog_flow_layout_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMDIALOGGRIDLAYOUTOPTION: {
          if ("layout/base_item_dialog_grid_layout_option_0".equals(tag)) {
            return new BaseItemDialogGridLayoutOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_dialog_grid_layout_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMDIALOGOPTION: {
          if ("layout/base_item_dialog_option_0".equals(tag)) {
            return new BaseItemDialogOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_dialog_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown resource id, because every case in the switch either returns a
    // binding or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for an unknown id. For a
   * known id it throws if the first view has no tag, and otherwise it still returns null.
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
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag such as "layout/base_item_dialog_option_0" to
   * R.layout.base_item_dialog_option. It returns 0 for a null tag or an unlisted tag, the same
   * sentinel the forward table uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, hence the explicit null test.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id back into its name. Only 0 maps, to "_all", so ids 1 to 26 from
   * BR return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new single-element list holding a new base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access, which is the first convertBrIdToString
   * call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class built on the first getLayoutId call with a non-null tag. Its keys are the tag
   * strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/base_activity_test_0", R.layout.base_activity_test);
      sKeys.put("layout/base_bubble_attach_tips_0", R.layout.base_bubble_attach_tips);
      sKeys.put("layout/base_dialog_bottom_stick_layout_0", R.layout.base_dialog_bottom_stick_layout);
      sKeys.put("layout/base_dialog_simple_loading_0", R.layout.base_dialog_simple_loading);
      sKeys.put("layout/base_item_dialog_bubble_option_0", R.layout.base_item_dialog_bubble_option);
      sKeys.put("layout/base_item_dialog_flow_layout_option_0", R.layout.base_item_dialog_flow_layout_option);
      sKeys.put("layout/base_item_dialog_grid_layout_option_0", R.layout.base_item_dialog_grid_layout_option);
      sKeys.put("layout/base_item_dialog_option_0", R.layout.base_item_dialog_option);
    }
  }
}
