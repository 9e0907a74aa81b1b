/*
 * Draws a divider drawable under each visible RecyclerView row except the last, spanning the
 * parent's width inside its left and right padding.
 */
package top.fenvolin.quiz.ui.settings

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val padding = parent.paddingLeft
        val toX = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Stopping at childCount - 1 leaves out the last child, and with zero or one child nothing
        // is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For a child with bottom 120, bottomMargin 8 and a 2-pixel divider, the bounds run
            // from 128 to 130.
            mDivider.setBounds(
                padding,
                child.bottom + params.bottomMargin,
                toX,
                child.bottom + params.bottomMargin + mDivider.intrinsicHeight
            )
            mDivider.draw(c)
        }
    }
}
