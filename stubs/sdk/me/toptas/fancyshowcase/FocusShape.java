// Stand-in for FancyShowCaseView (not served by any registry): shape of the focus
// around the target view; the plain overlay draws no focus, so the shape changes nothing.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
