/*
 * Binds a list of strings into selection rows and reports the position of a tapped row to one
 * optional listener.
 */
package top.fenvolin.quiz.ui.settings

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.databinding.StringBaseBinding

class SelectionAdapter : BaseAdapter<StringBaseBinding, String>() {

    override val layoutId = R.layout.list_item_selection

    override fun onBindViewHolder(holder: BaseViewHolder<StringBaseBinding>, position: Int) {
        holder.binding.setText(getItem(position))
        holder.binding.root.setOnClickListener {
            // Sends the position captured at bind time, and the tap is ignored while no listener
            // is set.
            itemClickListener?.invoke(position)
        }
        holder.binding.executePendingBindings()
    }

    /**
     * Each call to setItemClickListener replaces it, and passing null removes it.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((position: Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }
}
