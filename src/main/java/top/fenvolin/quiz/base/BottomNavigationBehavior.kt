/*
 * Keeps the hide-on-scroll behavior of a bottom view. Whenever the coordinator asks whether a
 * Snackbar is a dependency, it anchors that Snackbar to the top of the view so it sits above the
 * view.
 */
package top.fenvolin.quiz.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : HideBottomViewOnScrollBehavior<V>(context, attrs) {

    private fun adjustSnackbarLayout(view: View, snackbarLayout: Snackbar.SnackbarLayout) {
        val params = snackbarLayout.layoutParams
        // Only a coordinator child's params carry anchor fields. Any other Snackbar is left as it
        // is.
        if (params is CoordinatorLayout.LayoutParams) {
            params.anchorId = view.id
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            snackbarLayout.layoutParams = params
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            adjustSnackbarLayout(child, dependency)
        }
        // The superclass answer is still returned, so the anchoring is a side effect of the check.
        // Reassigning layoutParams above requests a new layout.
        return super.layoutDependsOn(parent, child, dependency)
    }
}
