// Stand-in for FancyShowCaseView (not served by any registry): listener told when a
// showcase is dismissed, or skipped because it was already shown once.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {

    void onDismiss(String id);

    void onSkipped(String id);
}
