/*
 * Runs step-by-step highlight tours with FancyShowCaseView. Callers fill the registered groups,
 * each keyed by a class, and showTourFor starts every group whose class matches the object passed
 * in. Steps are removed as they are shown, and closing one shows the next.
 */
package top.fenvolin.quiz.utils

import android.app.Activity
import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import kotlin.reflect.KClass

class ShowcaseHelper(
    private val context: Activity
) {

    private val screens = ArrayList<ScreenGroup>()

    class ShowcaseStep(
        val targetId: Int,
        val copy: String,
        val rounded: Boolean
    )

    class ScreenGroup(
        val viewHolder: KClass<out Any>,
        val screenList: ArrayList<ShowcaseStep>
    )

    /**
     * This returns the live list itself, so callers register groups by adding to it.
     */
    fun getScreenGroups() = screens

    fun showTourFor(viewHolder: Any, root: View) {
        screens.forEach { screen ->
            if (screen.viewHolder == viewHolder::class) {
                showStep(viewHolder, screen.screenList, root, true)
            }
        }
    }

    // Shows the first remaining step and removes it; dismissing or skipping it shows the next one.
    private fun showStep(
        viewHolder: Any,
        list: ArrayList<ShowcaseStep>?,
        root: View,
        shownFirst: Boolean
    ) {
        // A null or empty list ends the tour. This also happens right away for a group with no
        // steps left from an earlier call.
        if (list.isNullOrEmpty()) {
            if (viewHolder is ShowcaseCallback) {
                viewHolder.onTourFinished()
            }
            return
        }

        // shownFirst is true only on the call from showTourFor, so onStepShown fires once per tour
        // start and not once per step.
        if (shownFirst && viewHolder is ShowcaseCallback) {
            viewHolder.onStepShown()
        }

        val step = list[0]
        // Removing the step consumes the group's shared list, so a later showTourFor for the same
        // class resumes after the steps already taken.
        list.remove(step)

        val targetView = root.findViewById<View>(step.targetId)

        FancyShowCaseView.Builder(context)
            .focusOn(targetView)
            .title(step.copy)
            .dismissListener(object : DismissListener {
                override fun onDismiss(message: String?) {
                    showStep(viewHolder, list, root, false)
                }

                override fun onSkipped(message: String?) {
                    showStep(viewHolder, list, root, false)
                }
            })
            .enableAutoTextPosition()
            .showOnce(targetView.id.toString())
            .let { if (step.rounded) it.focusShape(FocusShape.ROUNDED_RECTANGLE) else it }
            .build()
            .show()
    }

    companion object
}
