/*
 * Binds each sub-category to the same list_item_category row as the root list and passes taps to
 * two optional callbacks, one for the row and one for the expand button. The callbacks are set
 * through the setters and read when a tap happens, so they can change after the rows are bound.
 */
package top.fenvolin.quiz.ui.categories.sub

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.databinding.CategoryItemBinding

class SubCategoriesAdapter :
    BaseAdapter<CategoryItemBinding, Category>() {

    private var itemClickListener: ((item: Category) -> Unit)? = null
    private var infoClickListener: ((item: Category) -> Unit)? = null

    override val layoutId = R.layout.list_item_category

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryItemBinding>, position: Int) {
        val category = getItem(position)

        holder.binding.category = category
        // Forces the binding to apply now so a recycled row does not show the previous category's
        // data.
        holder.binding.executePendingBindings()

        // A null listener turns the row tap into a no-op.
        holder.binding.root.setOnClickListener { itemClickListener?.invoke(category) }
        // The button has its own listener, so a tap on it is handled apart from the row tap.
        holder.binding.expandButton.setOnClickListener { infoClickListener?.invoke(category) }
    }

    fun setOnInfoClickListener(block: ((item: Category) -> Unit)?) {
        infoClickListener = block
    }

    fun setOnItemClickListener(block: ((item: Category) -> Unit)?) {
        itemClickListener = block
    }
}
