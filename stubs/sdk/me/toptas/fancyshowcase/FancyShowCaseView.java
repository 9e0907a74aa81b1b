// Stand-in for FancyShowCaseView (not served by any registry): a plain dimmed overlay over the
// activity's content, with the title placed over the focused view. A tap removes it and tells the
// DismissListener. With showOnce, shown ids are kept in SharedPreferences, and a later show() of
// the same id shows nothing and calls onSkipped.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView extends FrameLayout {

    private static final String PREFS_NAME = "fancyshowcaseview";

    private final Activity activity;
    private final View focusView;
    private final String title;
    private final DismissListener dismissListener;
    private final String showOnceId;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        title = builder.title;
        dismissListener = builder.dismissListener;
        showOnceId = builder.showOnceId;
    }

    /** Adds the overlay, unless its showOnce id has been shown before. */
    public void show() {
        if (showOnceId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            if (prefs.getBoolean(showOnceId, false)) {
                if (dismissListener != null) {
                    dismissListener.onSkipped(showOnceId);
                }
                return;
            }
            prefs.edit().putBoolean(showOnceId, true).apply();
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        if (focusView != null) {
            int[] target = new int[2];
            int[] origin = new int[2];
            focusView.getLocationInWindow(target);
            content.getLocationInWindow(origin);
            titleView.setTranslationX(target[0] - origin[0]);
            titleView.setTranslationY(target[1] - origin[1]);
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xB3000000);
        // Any tap dismisses; this builder has no closeOnTouch(false) to keep the overlay up,
        // unlike the library's.
        setOnClickListener(view -> dismiss());
        // Added and removed at once, without the library's enter and exit animations.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (dismissListener != null) {
            dismissListener.onDismiss(showOnceId);
        }
    }

    public static class Builder {

        private final Activity activity;
        private View focusView;
        private String title;
        private DismissListener dismissListener;
        private String showOnceId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** The title always sits over the focused view here, so this changes nothing. */
        public Builder enableAutoTextPosition() {
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        /** The plain overlay draws no focus, so the shape changes nothing. */
        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
