/*
 * Builds NavDirections for one navigation action that carries a long "questionId" argument.
 * actionHistoryToQuestion creates the object, getArguments copies the id into a fresh Bundle, and
 * getActionId names the action resource. Equality, hashing and toString cover both the id and the
 * action id.
 */
package top.fenvolin.quiz.ui.history;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import top.fenvolin.engeography.R;

public class HistoryFragmentDirections {
  public static ActionHistoryFragmentToHistoryQuestionFragment actionHistoryToQuestion(long questionId) {
    return new ActionHistoryFragmentToHistoryQuestionFragment(questionId);
  }

  public static class ActionHistoryFragmentToHistoryQuestionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHistoryFragmentToHistoryQuestionFragment(long questionId) {
        // The private constructor is the only writer, so the key is always present and the
        // containsKey checks below always pass.
        this.arguments.put("questionId", questionId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so callers can change it without touching this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("questionId")) {
        long questionId = (long) arguments.get("questionId");
        __result.putLong("questionId", questionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_historyFragment_to_historyQuestionFragment;
    }

    @SuppressWarnings("unchecked")
    public long getQuestionId() {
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
      ActionHistoryFragmentToHistoryQuestionFragment that = (ActionHistoryFragmentToHistoryQuestionFragment) object;
      if (arguments.containsKey("questionId") != that.arguments.containsKey("questionId")) {
        return false;
      }
      if (getQuestionId() != that.getQuestionId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For questionId 7 this gives 31 + 7 = 38; the next line then yields 38 * 31 + actionId =
      // 1178 + actionId.
      result = 31 * result + (int)(getQuestionId() ^ (getQuestionId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHistoryFragmentToHistoryQuestionFragment(actionId=" + getActionId() + "){"
          + "questionId=" + getQuestionId()
          + "}";
    }
  }
}
