/*
 * Binds each answered question to a history row and passes row taps to a click listener that can
 * be swapped out.
 */
package top.fenvolin.quiz.ui.history

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.recycler_view.BaseAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.databinding.QuestionBinding
import top.fenvolin.quiz.utils.ActionRunner

class HistoryAdapter : BaseAdapter<QuestionBinding, Question>() {

    override val layoutId: Int = R.layout.list_item_history
    var itemClickListener: ((Question) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder<QuestionBinding>, position: Int) {
        val question = getItem(position)
        holder.binding.question = question
        // The lambda captures this row's question and reads itemClickListener only when run, so a
        // listener set after binding still applies; while it is null, nothing is invoked.
        holder.binding.clickHandler = ActionRunner { itemClickListener?.invoke(question) }
        holder.binding.executePendingBindings()
    }

}
