/*
 * Carries the one argument of the history question screen, a long questionId, from a Bundle into
 * typed code. The constructor is private, so fromBundle is the only way to build an instance here.
 * It copies the value into a map keyed by name, and getQuestionId, equals, hashCode and toString
 * all read it back from that map.
 */
package top.fenvolin.quiz.ui.history.question;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The arguments of the history question screen: the id of the question to show.
 */
public class HistoryQuestionFragmentArgs {
  private final HashMap arguments = new HashMap();

  private HistoryQuestionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static HistoryQuestionFragmentArgs fromBundle(Bundle bundle) {
    HistoryQuestionFragmentArgs __result = new HistoryQuestionFragmentArgs();
    bundle.setClassLoader(HistoryQuestionFragmentArgs.class.getClassLoader());
    // "questionId" has no default, so a Bundle without it is rejected here.
    if (bundle.containsKey("questionId")) {
      long questionId;
      questionId = bundle.getLong("questionId");
      __result.arguments.put("questionId", questionId);
    } else {
      throw new IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getQuestionId() {
    // Unboxes the stored Long. fromBundle puts the key before it returns an instance, so for any
    // instance built that way the lookup is not null.
    return (long) arguments.get("questionId");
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
    HistoryQuestionFragmentArgs that = (HistoryQuestionFragmentArgs) object;
    if (arguments.containsKey("questionId") != that.arguments.containsKey("questionId")) {
      return false;
    }
    if (getQuestionId() != that.getQuestionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int the same way Long.hashCode does. For id 5 the high half is
    // 0, so the result is 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getQuestionId() ^ (getQuestionId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HistoryQuestionFragmentArgs{"
        + "questionId=" + getQuestionId()
        + "}";
  }
}
