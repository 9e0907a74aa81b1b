/*
 * Reads the required long "category" argument out of a navigation Bundle and exposes it, with
 * value-based equals, hashCode and toString.
 */
package top.fenvolin.quiz.ui.game;

import android.os.Bundle;

import java.util.HashMap;

public class GameFragmentArgs {
  private final HashMap arguments = new HashMap();

  private GameFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GameFragmentArgs fromBundle(Bundle bundle) {
    GameFragmentArgs __args = new GameFragmentArgs();
    bundle.setClassLoader(GameFragmentArgs.class.getClassLoader());
    // A missing key throws instead of falling back to a default. Only fromBundle can create an
    // instance, so every instance holds the key and getCategory never unboxes null.
    if (bundle.containsKey("category")) {
      long category;
      category = bundle.getLong("category");
      __args.arguments.put("category", category);
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  public long getCategory() {
    return (long) arguments.get("category");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GameFragmentArgs that = (GameFragmentArgs) object;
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
    // Folds the 64-bit value into an int: category 2^32+1 gives (2^32+1) ^ 1 = 2^32, which casts
    // to 0, so the result is 31.
    result = 31 * result + (int)(getCategory() ^ (getCategory() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GameFragmentArgs{"
        + "category=" + getCategory()
        + "}";
  }
}
