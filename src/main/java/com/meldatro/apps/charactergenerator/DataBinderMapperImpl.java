/*
 * Turns an inflated view and its layout resource id into the matching ViewDataBinding, and answers
 * the reverse lookups that data binding asks for. getDataBinder first maps the layout id to a
 * small type number through layoutIdToType. It then checks the root view's tag against the one
 * exact string expected for that layout before constructing the binding class chosen for that
 * case. getLayoutId goes the other way, from such a tag string back to a layout id, through
 * InnerLayoutIdLookup. convertBrIdToString maps binding variable ids to names through
 * InnerBrLookup. The tag strings in InnerLayoutIdLookup and in the switch must stay identical, and
 * every number in layoutIdToType needs its own case.
 */
package com.meldatro.apps.charactergenerator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.CalculationResultBindingImpl;
import app.databinding.CardBinding;
import app.databinding.CharacterItemBinding;
import app.databinding.AutoCompleteBinding;
import app.databinding.ButtonsBinding;
import app.databinding.DiceResultBindingImpl;
import app.databinding.DiceSettingsBindingImpl;
import app.databinding.FavoriteItemBinding;
import app.databinding.FavoritesBinding;
import app.databinding.FragmentListGeneratorBinding;
import app.databinding.FragmentNumberGeneratorBinding;
import app.databinding.GameSettingBinding;
import app.databinding.GeneratorLayoutBindingImpl;
import app.databinding.HistoryLayoutBindingImpl;
import app.databinding.IconItemBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.LoadingButtonBinding;
import app.databinding.MainActivityBinding;
import app.databinding.NativeAdBindingImpl;
import app.databinding.PairItemBindingImpl;
import app.databinding.PlayerDetailBinding;
import app.databinding.PlayerItemBinding;
import app.databinding.RecyclerLayoutBindingImpl;
import app.databinding.RemoveAdsBinding;
import app.databinding.ScrollBinding;
import app.databinding.SearchLayoutBindingImpl;
import app.databinding.SettingBinding;
import app.databinding.TextInputBindingImpl;
import app.databinding.WebViewBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables filled by static initializers and read by the methods below. No
 * method here writes to them, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding type handled in getDataBinder()
  public static final SparseIntArray layoutIdToType = new SparseIntArray(29);

  static {
    // Type numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
    // mean "not handled by this mapper". Each number must match its case in getDataBinder().
    layoutIdToType.put(R.layout.activity_favorites, 1);
    layoutIdToType.put(R.layout.activity_game_setting, 2);
    layoutIdToType.put(R.layout.activity_main, 3);
    layoutIdToType.put(R.layout.activity_remove_ads, 4);
    layoutIdToType.put(R.layout.activity_setting, 5);
    layoutIdToType.put(R.layout.activity_webview, 6);
    layoutIdToType.put(R.layout.fragment_coin_toss_generator, 7);
    layoutIdToType.put(R.layout.fragment_color_generator, 8);
    layoutIdToType.put(R.layout.fragment_country_generator, 9);
    layoutIdToType.put(R.layout.fragment_date_time_generator, 10);
    layoutIdToType.put(R.layout.fragment_dice_roll_generator, 11);
    layoutIdToType.put(R.layout.fragment_history, 12);
    layoutIdToType.put(R.layout.fragment_letter_generator, 13);
    layoutIdToType.put(R.layout.fragment_list_generator, 14);
    layoutIdToType.put(R.layout.fragment_number_generator, 15);
    layoutIdToType.put(R.layout.fragment_password_generator, 16);
    layoutIdToType.put(R.layout.view_custom_tab, 17);
    layoutIdToType.put(R.layout.view_main_tab, 18);
    layoutIdToType.put(R.layout.view_native_ad, 19);
    layoutIdToType.put(R.layout.view_player_input, 20);
    layoutIdToType.put(R.layout.view_scroll_arrow, 21);
    layoutIdToType.put(R.layout.viewholder_calculation_result_history, 22);
    layoutIdToType.put(R.layout.viewholder_dice, 23);
    layoutIdToType.put(R.layout.viewholder_empty, 24);
    layoutIdToType.put(R.layout.viewholder_favorite, 25);
    layoutIdToType.put(R.layout.viewholder_more, 26);
    layoutIdToType.put(R.layout.viewholder_native_ad, 27);
    layoutIdToType.put(R.layout.viewholder_player, 28);
    layoutIdToType.put(R.layout.viewholder_player_viewer, 29);
  }

  /**
   * Lists the further mappers this one depends on: exactly one, the mapper from the androidx base
   * adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, and nothing here caches it.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Builds the binding for a single-root layout. An unknown layout id returns null rather than
   * throwing. A known id with a missing or unexpected tag throws, because the tag is this method's
   * only check that the view really came from that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main gives 3, so case 3 runs. An id not in the table gives 0 and
    // skips straight to the final return null.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, outside the switch, so the null check covers all 29 cases.
      Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException for a missing tag keeps that case apart from the
        // IllegalArgumentException thrown for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string, ending in "_0", and otherwise throws with the
      // layout name and the tag it received. No case falls through, since each one ends in a
      // return or a throw.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_favorites_0".equals(tag)) {
            return new FavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_game_setting_0".equals(tag)) {
            return new GameSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_remove_ads_0".equals(tag)) {
            return new RemoveAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_ads is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Which binding class each case constructs is fixed here, one case at a time. A layout
        // does not have to share its name with its binding: fragment_coin_toss_generator yields a
        // ScrollBinding.
        case  7: {
          if ("layout/fragment_coin_toss_generator_0".equals(tag)) {
            return new ScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_toss_generator is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_color_generator_0".equals(tag)) {
            return new AutoCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_generator is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_country_generator_0".equals(tag)) {
            return new ButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_generator is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_date_time_generator_0".equals(tag)) {
            return new GeneratorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_time_generator is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_dice_roll_generator_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dice_roll_generator is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_letter_generator_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_letter_generator is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_list_generator_0".equals(tag)) {
            return new FragmentListGeneratorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_generator is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_number_generator_0".equals(tag)) {
            return new FragmentNumberGeneratorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_generator is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_password_generator_0".equals(tag)) {
            return new DiceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_generator is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_custom_tab_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_tab is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_main_tab_0".equals(tag)) {
            return new IconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_tab is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_native_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_player_input_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_input is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_scroll_arrow_0".equals(tag)) {
            return new PairItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scroll_arrow is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/viewholder_calculation_result_history_0".equals(tag)) {
            return new CalculationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_calculation_result_history is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/viewholder_dice_0".equals(tag)) {
            return new DiceResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_dice is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/viewholder_empty_0".equals(tag)) {
            return new CharacterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/viewholder_favorite_0".equals(tag)) {
            return new FavoriteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_favorite is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/viewholder_more_0".equals(tag)) {
            return new LoadingButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_more is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/viewholder_native_ad_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_native_ad is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/viewholder_player_0".equals(tag)) {
            return new PlayerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_player is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/viewholder_player_viewer_0".equals(tag)) {
            return new PlayerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_player_viewer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToType has no entry for layoutId. Every case in the switch returns
    // or throws, and the table holds only the values 1 to 29, which all have cases.
    return null;
  }

  /**
   * Overload taking an array of root views instead of a single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, with 0 for an unknown id.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A missing tag still throws for a registered layout,
      // the same as in getDataBinder().
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets here returns null. No binding is built from an array of roots for any
    // of the registered layouts.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/activity_main_0" gives
   * R.layout.activity_main. 0 means no match, the same value that layoutIdToType returns for an
   * unknown key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, so the map below is only ever queried with a real key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException. An unknown tag therefore gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, so 4 gives "model". Ids outside 0 to 6 give null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 6 with no gaps, so capacity 7 holds them without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "viewholder");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Also a holder, initialized on the first getLayoutId call. Each key must equal the string its
   * layout's case tests in getDataBinder. Otherwise a tag would resolve here to a layout whose
   * case then throws for that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 29 entries, one for each layout in layoutIdToType.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_game_setting_0", R.layout.activity_game_setting);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_remove_ads_0", R.layout.activity_remove_ads);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_coin_toss_generator_0", R.layout.fragment_coin_toss_generator);
      sKeys.put("layout/fragment_color_generator_0", R.layout.fragment_color_generator);
      sKeys.put("layout/fragment_country_generator_0", R.layout.fragment_country_generator);
      sKeys.put("layout/fragment_date_time_generator_0", R.layout.fragment_date_time_generator);
      sKeys.put("layout/fragment_dice_roll_generator_0", R.layout.fragment_dice_roll_generator);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_letter_generator_0", R.layout.fragment_letter_generator);
      sKeys.put("layout/fragment_list_generator_0", R.layout.fragment_list_generator);
      sKeys.put("layout/fragment_number_generator_0", R.layout.fragment_number_generator);
      sKeys.put("layout/fragment_password_generator_0", R.layout.fragment_password_generator);
      sKeys.put("layout/view_custom_tab_0", R.layout.view_custom_tab);
      sKeys.put("layout/view_main_tab_0", R.layout.view_main_tab);
      sKeys.put("layout/view_native_ad_0", R.layout.view_native_ad);
      sKeys.put("layout/view_player_input_0", R.layout.view_player_input);
      sKeys.put("layout/view_scroll_arrow_0", R.layout.view_scroll_arrow);
      sKeys.put("layout/viewholder_calculation_result_history_0", R.layout.viewholder_calculation_result_history);
      sKeys.put("layout/viewholder_dice_0", R.layout.viewholder_dice);
      sKeys.put("layout/viewholder_empty_0", R.layout.viewholder_empty);
      sKeys.put("layout/viewholder_favorite_0", R.layout.viewholder_favorite);
      sKeys.put("layout/viewholder_more_0", R.layout.viewholder_more);
      sKeys.put("layout/viewholder_native_ad_0", R.layout.viewholder_native_ad);
      sKeys.put("layout/viewholder_player_0", R.layout.viewholder_player);
      sKeys.put("layout/viewholder_player_viewer_0", R.layout.viewholder_player_viewer);
    }
  }
}
