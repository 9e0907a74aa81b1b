package top.fenvolin.quiz.base.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates every row from layoutId with data binding; subclasses bind a row in onBindViewHolder.
 * The item list is kept by reference, so a caller may fill the list it handed over and then
 * notify.
 */
abstract class BaseAdapter<B : ViewDataBinding, T> : RecyclerView.Adapter<BaseViewHolder<B>>() {

    private var items: List<T> = emptyList()

    abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> {
        // attachToRoot must stay false, since RecyclerView attaches the row view itself and throws
        // if the view already has a parent.
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getItem(position: Int): T = items[position]

    /**
     * Does not notify. The caller has to call refresh or notifyDataSetChanged before the list
     * shows the new items.
     */
    fun setItems(list: List<T>) {
        items = list
    }

    /**
     * Same as setItems followed by notifyDataSetChanged.
     */
    fun submitList(list: List<T>) {
        setItems(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row from the current list.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
