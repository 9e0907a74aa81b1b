/*
 * Binds each Category to a list_item_category row and passes taps to two optional callbacks: one
 * for the whole row and one for the expand button. Callers set the callbacks through the two
 * setters, and each tap reads the current callback, so callbacks set after binding still apply.
 */
package top.fenvolin.quiz.ui.categories

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.databinding.CategoryItemBinding

class CategoriesAdapter :
    BaseAdapter<CategoryItemBinding, Category>() {

    private var itemClickListener: ((item: Category) -> Unit)? = null
    private var infoClickListener: ((item: Category) -> Unit)? = null

    override val layoutId = R.layout.list_item_category

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryItemBinding>, position: Int) {
        val category = getItem(position)

        holder.binding.category = category
        // Applies the new category to the row now, not on the next frame, so a recycled row does
        // not show its previous item first.
        holder.binding.executePendingBindings()

        // Captures this row's category. A null listener makes the tap do nothing.
        holder.binding.root.setOnClickListener { itemClickListener?.invoke(category) }
        holder.binding.expandButton.setOnClickListener { infoClickListener?.invoke(category) }
    }

    fun setOnInfoClickListener(block: ((item: Category) -> Unit)?) {
        infoClickListener = block
    }

    fun setOnItemClickListener(block: ((item: Category) -> Unit)?) {
        itemClickListener = block
    }
}
