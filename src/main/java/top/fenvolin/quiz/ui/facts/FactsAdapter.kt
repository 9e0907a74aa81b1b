/*
 * Shows interesting facts in list rows through a data-binding layout, and makes only rows whose
 * type is "inner" clickable and visible. Their clicks go to a single listener set from outside.
 */
package top.fenvolin.quiz.ui.facts

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.quiz.databinding.FactBinding

class FactsAdapter : BaseAdapter<FactBinding, InterestingFact>() {
    
    private var onFactClicked: ((InterestingFact) -> Unit)? = null

    override val layoutId: Int = R.layout.list_item_interesting_fact

    override fun onBindViewHolder(holder: BaseViewHolder<FactBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setFact(item)
        // Rows are recycled, so the else branch clears any click listener and visibility flag left
        // over from an earlier "inner" item.
        if (item.type == "inner") {
            holder.binding.root.setOnClickListener {
                onFactClicked?.invoke(item)
            }
            holder.binding.setFactVisible(true)
        } else {
            holder.binding.root.setOnClickListener(null)
            holder.binding.setFactVisible(false)
        }
        // Applies the bindings immediately, so the row is drawn with this item instead of waiting
        // for the next frame.
        holder.binding.executePendingBindings()
    }

    fun setOnFactClicked(listener: ((InterestingFact) -> Unit)?) {
        onFactClicked = listener
    }
}
