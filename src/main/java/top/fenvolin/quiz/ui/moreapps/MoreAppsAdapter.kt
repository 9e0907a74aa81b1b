/*
 * Binds each MoreApps item into a list cell through data binding and passes cell taps to one
 * optional listener.
 */
package top.fenvolin.quiz.ui.moreapps

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.MoreApps
import top.fenvolin.quiz.databinding.MoreAppsBaseBinding

class MoreAppsAdapter : BaseAdapter<MoreAppsBaseBinding, MoreApps>() {

    private var clickListener : ((MoreApps) -> Unit)? = null
    override val layoutId = R.layout.list_item_more_apps

    override fun onBindViewHolder(holder: BaseViewHolder<MoreAppsBaseBinding>, position: Int) {
        val entity = getItem(position)
        holder.binding.setMoreApps(entity)
        holder.binding.executePendingBindings()
        // The listener is read when the cell is tapped, not when it is bound, so a listener set
        // after binding still applies; while none is set, taps do nothing.
        holder.binding.root.setOnClickListener { clickListener?.invoke(entity) }
    }

    fun setOnItemClickListener(listener: (MoreApps) -> Unit) {
        clickListener = listener
    }
}
