/*
 * Binds each StatsItem to a row through data binding; the item is set and the pending bindings are
 * run at once, so a recycled row shows the new values before it is laid out.
 */
package top.fenvolin.quiz.ui.stats

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.StatsItem
import top.fenvolin.quiz.databinding.StatsItemBinding

class StatsAdapter : BaseAdapter<StatsItemBinding, StatsItem>() {

    override val layoutId = R.layout.list_item_stats

    override fun onBindViewHolder(holder: BaseViewHolder<StatsItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setStatsItem(item)
        holder.binding.executePendingBindings()
    }
}
