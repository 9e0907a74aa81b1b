/*
 * Maps Android layout resource ids to binding objects for the data binding library. A static table
 * turns each of 32 layout ids into a code from 1 to 32. getDataBinder switches on that code,
 * checks that the root view's tag names the same layout, and builds the binding class for it.
 * getLayoutId runs the table backwards from a tag through LAYOUT_NAMES, whose order must follow
 * the codes. Layouts outside the table yield null, and collectDependencies adds the base adapters
 * mapper alongside this one.
 */
package top.fenvolin.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.databinding.ButtonPairBinding;
import top.fenvolin.quiz.databinding.ButtonsBindingImpl;
import top.fenvolin.quiz.databinding.CategoriesFragmentBindingImpl;
import top.fenvolin.quiz.databinding.CategoryItemBindingImpl;
import top.fenvolin.quiz.databinding.ChoiceButtonsBindingImpl;
import top.fenvolin.quiz.databinding.CoinsDialogBindingImpl;
import top.fenvolin.quiz.databinding.DialogBinding;
import top.fenvolin.quiz.databinding.FactsFragmentBindingImpl;
import top.fenvolin.quiz.databinding.GameQuestionBinding;
import top.fenvolin.quiz.databinding.HeaderListBindingImpl;
import top.fenvolin.quiz.databinding.HistoryBinding;
import top.fenvolin.quiz.databinding.InterestingFactBinding;
import top.fenvolin.quiz.databinding.ItemBinding;
import top.fenvolin.quiz.databinding.LivesBinding;
import top.fenvolin.quiz.databinding.MoreAppsBinding;
import top.fenvolin.quiz.databinding.MoreAppsItemBinding;
import top.fenvolin.quiz.databinding.NativeAdBinding;
import top.fenvolin.quiz.databinding.PremiumBinding;
import top.fenvolin.quiz.databinding.PrivacyPolicyBinding;
import top.fenvolin.quiz.databinding.QuestionBindingImpl;
import top.fenvolin.quiz.databinding.QuestionDetailBinding;
import top.fenvolin.quiz.databinding.QuizFragmentBindingImpl;
import top.fenvolin.quiz.databinding.QuizGameBinding;
import top.fenvolin.quiz.databinding.RecyclerPageBinding;
import top.fenvolin.quiz.databinding.SettingsBinding;
import top.fenvolin.quiz.databinding.SingleTextBinding;
import top.fenvolin.quiz.databinding.SplashBindingImpl;
import top.fenvolin.quiz.databinding.StatsItemBindingImpl;
import top.fenvolin.quiz.databinding.SubCategoryBinding;
import top.fenvolin.quiz.databinding.TermsBindingImpl;
import top.fenvolin.quiz.databinding.TitleButtonsBinding;
import top.fenvolin.quiz.databinding.AboutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 32 with no gaps and never use 0, because SparseIntArray.get returns 0 for
   * a missing key, so 0 has to mean an unknown layout. LAYOUT_NAMES depends on this numbering.
   */
  final static int LAYOUT_ACTIVITYMAIN = 1;

  final static int LAYOUT_DIALOGCOINS = 2;

  final static int LAYOUT_DIALOGCOMPLETE = 3;

  final static int LAYOUT_DIALOGHINT = 4;

  final static int LAYOUT_DIALOGLANGUAGE = 5;

  final static int LAYOUT_DIALOGLIVES = 6;

  final static int LAYOUT_DIALOGMAINADS = 7;

  final static int LAYOUT_DIALOGPREMIUM = 8;

  final static int LAYOUT_DIALOGPRIVACY = 9;

  final static int LAYOUT_DIALOGSELECTION = 10;

  final static int LAYOUT_DIALOGSYNCIMAGES = 11;

  final static int LAYOUT_DIALOGTERMS = 12;

  final static int LAYOUT_FRAGMENTABOUT = 13;

  final static int LAYOUT_FRAGMENTCATEGORIES = 14;

  final static int LAYOUT_FRAGMENTFACTS = 15;

  final static int LAYOUT_FRAGMENTGAME = 16;

  final static int LAYOUT_FRAGMENTHISTORY = 17;

  final static int LAYOUT_FRAGMENTHISTORYQUESTION = 18;

  final static int LAYOUT_FRAGMENTMENU = 19;

  final static int LAYOUT_FRAGMENTMOREAPPS = 20;

  final static int LAYOUT_FRAGMENTPREMIUM = 21;

  final static int LAYOUT_FRAGMENTSETTINGS = 22;

  final static int LAYOUT_FRAGMENTSPLASH = 23;

  final static int LAYOUT_FRAGMENTSTATS = 24;

  final static int LAYOUT_FRAGMENTSUBS = 25;

  final static int LAYOUT_LISTITEMANSWEROPTION = 26;

  final static int LAYOUT_LISTITEMCATEGORY = 27;

  final static int LAYOUT_LISTITEMHISTORY = 28;

  final static int LAYOUT_LISTITEMINTERESTINGFACT = 29;

  final static int LAYOUT_LISTITEMMOREAPPS = 30;

  final static int LAYOUT_LISTITEMSELECTION = 31;

  final static int LAYOUT_LISTITEMSTATS = 32;

  /**
   * Keys are R.layout resource ids and values are the codes above, and the capacity of 32 equals
   * the number of entries. Adding a layout takes four matching edits: a new code, a put below, a
   * LAYOUT_NAMES entry at index code minus 1, and a switch case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class loads, before any lookup. If a layout id were put twice, only the
    // last code would be kept. If two layouts shared a code, they would share one switch case and
    // one name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coins, LAYOUT_DIALOGCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete, LAYOUT_DIALOGCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lives, LAYOUT_DIALOGLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_ads, LAYOUT_DIALOGMAINADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selection, LAYOUT_DIALOGSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sync_images, LAYOUT_DIALOGSYNCIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms, LAYOUT_DIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facts, LAYOUT_FRAGMENTFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_question, LAYOUT_FRAGMENTHISTORYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_apps, LAYOUT_FRAGMENTMOREAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subs, LAYOUT_FRAGMENTSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_answer_option, LAYOUT_LISTITEMANSWEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_interesting_fact, LAYOUT_LISTITEMINTERESTINGFACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_more_apps, LAYOUT_LISTITEMMOREAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selection, LAYOUT_LISTITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_stats, LAYOUT_LISTITEMSTATS);
  }

  /** Layout names by code (code 1 is index 0), for getLayoutId. */
  private static final String[] LAYOUT_NAMES = {"activity_main", "dialog_coins", "dialog_complete",
      "dialog_hint", "dialog_language", "dialog_lives", "dialog_main_ads", "dialog_premium",
      "dialog_privacy", "dialog_selection", "dialog_sync_images", "dialog_terms", "fragment_about",
      "fragment_categories", "fragment_facts", "fragment_game", "fragment_history",
      "fragment_history_question", "fragment_menu", "fragment_more_apps", "fragment_premium",
      "fragment_settings", "fragment_splash", "fragment_stats", "fragment_subs",
      "list_item_answer_option", "list_item_category", "list_item_history",
      "list_item_interesting_fact", "list_item_more_apps", "list_item_selection", "list_item_stats"};

  /** Maps a root tag "layout/<name>_0" to its layout resource id; 0 for any other tag. */
  @Override
  public int getLayoutId(String tag) {
    // SparseIntArray walks its keys in ascending resource-id order, not in code order. This makes
    // the loop a linear scan over up to 32 entries, building one string per entry until one
    // matches.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      // Worked example: an entry whose value is 2 reads LAYOUT_NAMES[1], "dialog_coins", and
      // compares "layout/dialog_coins_0" with the tag. A null tag never matches, because equals is
      // called on the built string.
      if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0").equals(tag)) {
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      }
    }
    // Reached for a tag naming a layout outside the table, or for one that differs in any
    // character, such as a "_1" suffix in place of "_0".
    return 0;
  }

  /**
   * The bindings use their BR ids as bare numbers, with no BR class to name them. Returns null,
   * so the merged mapper asks the next mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency. A new list is built on each call, so a caller that
    // keeps or changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the base adapters mapper from the data binding library as a dependency. A layout that
    // this class returns null for can then be resolved by that mapper when the two are combined.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that is not in the table yields 0, which skips every check and reaches the final
    // return null. A view without a tag is an error only for layouts this mapper owns.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table. It must name the same
      // layout that layoutId does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers all 32 codes, and every case either returns a binding or throws.
      // Example: layoutId R.layout.dialog_coins gives code 2. A tag of "layout/dialog_coins_0"
      // builds CoinsDialogBindingImpl, while any other tag, such as "layout/dialog_hint_0", throws
      // IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // Binding class names here do not follow layout names; activity_main is bound by
            // QuizFragmentBindingImpl. Trace a screen by its layout, not by the class name.
            return new QuizFragmentBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and quotes the actual tag. This shows at once
          // when a view inflated from one layout was passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINS: {
          if("layout/dialog_coins_0".equals(tag)) {
            return new CoinsDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETE: {
          if("layout/dialog_complete_0".equals(tag)) {
            // dialog_complete (code 3) is bound by ChoiceButtonsBindingImpl. A replacement class
            // must accept the same component and root view pair in its constructor.
            return new ChoiceButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if("layout/dialog_hint_0".equals(tag)) {
            // Types without the Impl suffix, such as TitleButtonsBinding for dialog_hint, are
            // built here in exactly the same way as the Impl ones.
            return new TitleButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGE: {
          if("layout/dialog_language_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVES: {
          if("layout/dialog_lives_0".equals(tag)) {
            return new LivesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINADS: {
          if("layout/dialog_main_ads_0".equals(tag)) {
            return new NativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if("layout/dialog_premium_0".equals(tag)) {
            return new ButtonPairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if("layout/dialog_privacy_0".equals(tag)) {
            return new PrivacyPolicyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTION: {
          if("layout/dialog_selection_0".equals(tag)) {
            return new RecyclerPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCIMAGES: {
          if("layout/dialog_sync_images_0".equals(tag)) {
            // dialog_sync_images is bound by ButtonsBindingImpl. Each call constructs a new
            // binding, so two calls on the same view give two distinct objects.
            return new ButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_images is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMS: {
          if("layout/dialog_terms_0".equals(tag)) {
            return new TermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if("layout/fragment_categories_0".equals(tag)) {
            return new CategoriesFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACTS: {
          if("layout/fragment_facts_0".equals(tag)) {
            return new FactsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if("layout/fragment_game_0".equals(tag)) {
            // fragment_game (code 16) and fragment_menu (code 19) get GameQuestionBinding and
            // QuizGameBinding respectively. Keep that pairing when renaming either layout or
            // class.
            return new GameQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYQUESTION: {
          if("layout/fragment_history_question_0".equals(tag)) {
            return new QuestionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if("layout/fragment_menu_0".equals(tag)) {
            return new QuizGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREAPPS: {
          if("layout/fragment_more_apps_0".equals(tag)) {
            return new MoreAppsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if("layout/fragment_premium_0".equals(tag)) {
            return new PremiumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATS: {
          if("layout/fragment_stats_0".equals(tag)) {
            // fragment_stats (code 24) is bound by HeaderListBindingImpl, while its rows,
            // list_item_stats (code 32), use a separate binding further down.
            return new HeaderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBS: {
          if("layout/fragment_subs_0".equals(tag)) {
            return new SubCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subs is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMANSWEROPTION: {
          if("layout/list_item_answer_option_0".equals(tag)) {
            // Codes 26 to 32 are the list_item_ layouts. The first of them,
            // list_item_answer_option, is bound by ItemBinding.
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_answer_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORY: {
          if("layout/list_item_category_0".equals(tag)) {
            return new CategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORY: {
          if("layout/list_item_history_0".equals(tag)) {
            return new QuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINTERESTINGFACT: {
          if("layout/list_item_interesting_fact_0".equals(tag)) {
            return new InterestingFactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_interesting_fact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMOREAPPS: {
          if("layout/list_item_more_apps_0".equals(tag)) {
            return new MoreAppsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_more_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTION: {
          if("layout/list_item_selection_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATS: {
          // list_item_stats produces StatsItemBindingImpl.
          if("layout/list_item_stats_0".equals(tag)) {
            return new StatsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_stats is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning a layout id outside the table, since every case
    // in the switch returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload yields no binding for any layout,
    // known or not; the only other outcome is the exception for a known layout whose first view
    // has no tag.
    return null;
  }
}
