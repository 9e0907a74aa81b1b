/*
 * Reads the arguments passed to the subcategories screen: fromBundle() checks for a required long
 * under "category", fails fast if it is absent, and stores it in a map that getCategory(), equals,
 * hashCode and toString then read.
 */
package top.fenvolin.quiz.ui.categories.sub;

import android.os.Bundle;

import java.util.HashMap;

public class SubsFragmentArgs {
  private final HashMap arguments = new HashMap();

  private SubsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SubsFragmentArgs fromBundle(Bundle bundle) {
    SubsFragmentArgs __result = new SubsFragmentArgs();
    // Points the bundle at this class's loader before any read, so Parcelable contents unmarshal
    // with the app's classes.
    bundle.setClassLoader(SubsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category")) {
      long category;
      category = bundle.getLong("category");
      __result.arguments.put("category", category);
    } else {
      // No default value exists, so a missing key is an error rather than a silent 0.
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getCategory() {
    return (long) arguments.get("category");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    @SuppressWarnings("unchecked")
    SubsFragmentArgs that = (SubsFragmentArgs) object;
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != that.getCategory()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long's halves with XOR; category 5 gives 31 + 5 = 36, while -1 folds to 0 and
    // gives 31.
    result = 31 * result + (int)(getCategory() ^ (getCategory() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "SubsFragmentArgs{"
        + "category=" + getCategory()
        + "}";
  }
}
