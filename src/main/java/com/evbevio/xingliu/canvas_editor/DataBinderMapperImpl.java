/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource ID into a small local code through a sparse table, checks that the root view's tag
 * names the same layout and builds the matching binding, while getLayoutId goes the other way,
 * from a tag string to the resource ID. convertBrIdToString turns a property key back into its
 * name, and collectDependencies lists the mappers of other modules so their layouts resolve as
 * well. The static tables are filled once, when their classes initialize, and only read afterward.
 */
package com.evbevio.xingliu.canvas_editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.canvas_editor.databinding.CanvasDownloadPanelFormatSelectorBindingImpl;
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemActionBarButtonBindingImpl;
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemSeletorButtonBindingImpl;
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemTextEditStyleMenuBindingImpl;
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopCommandInputBindingImpl;
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopIntelligenceGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the sparse lookup returns 0 for an unknown layout, so 0 has to
   * mean "not from this module".
   */
  private static final int LAYOUT_CANVASDOWNLOADPANELFORMATSELECTOR = 1;

  private static final int LAYOUT_CANVASITEMACTIONBARBUTTON = 2;

  private static final int LAYOUT_CANVASITEMSELETORBUTTON = 3;

  private static final int LAYOUT_CANVASITEMTEXTEDITSTYLEMENU = 4;

  private static final int LAYOUT_CANVASPOPCOMMANDINPUT = 5;

  private static final int LAYOUT_CANVASPOPINTELLIGENCEGUIDE = 6;

  /**
   * Keyed by layout resource ID and valued by the local codes above; the capacity of 6 matches the
   * six layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_download_panel_format_selector, LAYOUT_CANVASDOWNLOADPANELFORMATSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_item_action_bar_button, LAYOUT_CANVASITEMACTIONBARBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_item_seletor_button, LAYOUT_CANVASITEMSELETORBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_item_text_edit_style_menu, LAYOUT_CANVASITEMTEXTEDITSTYLEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_pop_command_input, LAYOUT_CANVASPOPCOMMANDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_pop_intelligence_guide, LAYOUT_CANVASPOPINTELLIGENCEGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.canvas_pop_command_input yields 5 and selects that case, while a
    // layout from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag there is no way to confirm which layout the view came from, so an untagged
      // view is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CANVASDOWNLOADPANELFORMATSELECTOR: {
          // Only this exact tag is accepted; a view whose tag names another layout or variant
          // reaches the IllegalArgumentException, which quotes the tag it received.
          if ("layout/canvas_download_panel_format_selector_0".equals(tag)) {
            return new CanvasDownloadPanelFormatSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_download_panel_format_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASITEMACTIONBARBUTTON: {
          if ("layout/canvas_item_action_bar_button_0".equals(tag)) {
            return new CanvasItemActionBarButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_item_action_bar_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASITEMSELETORBUTTON: {
          if ("layout/canvas_item_seletor_button_0".equals(tag)) {
            return new CanvasItemSeletorButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_item_seletor_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASITEMTEXTEDITSTYLEMENU: {
          if ("layout/canvas_item_text_edit_style_menu_0".equals(tag)) {
            return new CanvasItemTextEditStyleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_item_text_edit_style_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASPOPCOMMANDINPUT: {
          if ("layout/canvas_pop_command_input_0".equals(tag)) {
            return new CanvasPopCommandInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_pop_command_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASPOPINTELLIGENCEGUIDE: {
          if ("layout/canvas_pop_intelligence_guide_0".equals(tag)) {
            return new CanvasPopIntelligenceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_pop_intelligence_guide is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload builds no binding: for a known layout it only throws when the first view has
    // no tag, and every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, as a null one does, which is the same "no layout" value
    // getDataBinder's lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The table holds only key 0, so 0 gives "_all" and any other key, such as BR.planInfo (25),
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters library first, then the base, data and picture_selector modules; the
    // capacity of 4 matches the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.base.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.data.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.picture_selector.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on the first call to convertBrIdToString rather
   * than when the mapper itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string and is loaded on first use
   * of getLayoutId; each tag here must equal the one getDataBinder compares against for the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/canvas_download_panel_format_selector_0", R.layout.canvas_download_panel_format_selector);
      sKeys.put("layout/canvas_item_action_bar_button_0", R.layout.canvas_item_action_bar_button);
      sKeys.put("layout/canvas_item_seletor_button_0", R.layout.canvas_item_seletor_button);
      sKeys.put("layout/canvas_item_text_edit_style_menu_0", R.layout.canvas_item_text_edit_style_menu);
      sKeys.put("layout/canvas_pop_command_input_0", R.layout.canvas_pop_command_input);
      sKeys.put("layout/canvas_pop_intelligence_guide_0", R.layout.canvas_pop_intelligence_guide);
    }
  }
}
