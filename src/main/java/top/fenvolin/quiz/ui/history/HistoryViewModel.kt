package top.fenvolin.quiz.ui.history

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import io.objectbox.query.Query
import io.objectbox.reactive.DataSubscription
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.data.repos.QuestionsRepo
import kotlin.math.abs

class HistoryViewModel(
        private val questionsRepo: QuestionsRepo
) : BaseViewModel() {

    /**
     * The adapter holds this same list instance, so it must only be changed in place, never
     * reassigned.
     */
    private val questions = arrayListOf<Question>()
    val adapter = HistoryAdapter()
    val favouriteObservable = ObservableBoolean(false)
    val query: Query<Question>
    private var subscription: DataSubscription? = null

    init {

        //Initializes query
        query = questionsRepo.query()
                .notEqual(Question_.answered, 0L)
                .apply {
                    // Together with or(), these conditions keep both favourite states at first.
                    // The parameter set when the toggle changes then narrows the result.
                    equal(Question_.favourite, false)
                    or()
                    equal(Question_.favourite, true)
                }
                .build()

        adapter.setItems(questions)
        favouriteObservable.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {

                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        viewModelScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
                        query.setParameter(Question_.favourite, favouriteObservable.get())
                        refreshQuestions()
                    }

                }
        )

        refreshQuestions()

    }

    private fun onQuestionsLoaded(questions: MutableList<Question>) {

        //Sorts questions by absolute answered value, descending
        if (questions.size > 1) {
            // Ties go by magnitude, not sign. For example, answered values -5, 3, 1 sort as -5, 3,
            // 1.
            questions.sortWith { first, second -> compareValues(abs(second.answered), abs(first.answered)) }
        }

        //Updates list of questions and reports to adapter
        // The query observer may deliver results off the main thread, and the list the adapter
        // reads must be changed, and the adapter notified, on it.
        Handler(Looper.getMainLooper()).post {
            this.questions.clear()
            this.questions.addAll(questions)
            notifyAdapterOnMain()
        }

    }

    private fun notifyAdapterOnMain() {
        adapter.notifyDataSetChanged()
    }

    fun refreshQuestions() {

        //Query questions from DB, ending the previous subscription
        subscription?.cancel()
        subscription = query.subscribe().observer(this::onQuestionsLoaded)

    }

    override fun onCleared() {
        super.onCleared()
        // The store outlives this view model, so the query's subscription is ended with it.
        subscription?.cancel()
    }

}
