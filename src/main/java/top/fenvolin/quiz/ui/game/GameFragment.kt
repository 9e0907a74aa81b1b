/*
 * Runs one quiz round screen. Button clicks log an analytics click event, then ask the view model
 * whether questions and lives remain before the screen advances, skips, uses a hint or falls back
 * to the lives dialog. The coins and lives dialogs report back through fragment-result listeners
 * under the keys "coins" and "lives". Each listener is cleared after its first result, and a
 * successful result plays a delayed rotate animation. The view model's reward controller supplies
 * three LiveData events and a reward flow, all subscribed in onViewCreated. The category comes
 * from the navigation arguments, and the tour starts last; its finish callback loads a question.
 */
package top.fenvolin.quiz.ui.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.BindingDialog
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.databinding.GameFragmentBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.coins.CoinsDialog
import top.fenvolin.quiz.ui.common.lives.LivesDialog
import top.fenvolin.quiz.utils.ActionRunner
import top.fenvolin.quiz.utils.ShowcaseCallback

/**
 * Implements ShowcaseCallback so the tour started in initTour can reach onStepShown and
 * onTourFinished.
 */
class GameFragment : BaseAnimatedFragment<GameViewModel, GameFragmentBinding>(), ShowcaseCallback {
    override val viewModelClass = GameViewModel::class.java
    override val layoutId: Int = R.layout.fragment_game
    /**
     * Data-binding variable id for the view model.
     */
    override val variableId: Int = 36

    /**
     * Needs MainActivity as the host, because the cast throws for any other activity.
     */
    private fun onExitClick(view: View) {
        // launch returns at once, so exitToMain runs without waiting for the tracking call to
        // finish.
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (activity as MainActivity).exitToMain()
    }

    private fun onWikiClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        // A null question means nothing is logged and no page opens.
        val question = viewModel.currentQuestion.get()
        if (question != null) {
            // Progress is logged even when the question has no wiki link and nothing opens.
            viewModel.logProgress(question.category, question.id)

            question.wiki?.let {
                openUrl(it)
            }
        }
    }

    /**
     * Questions are checked before lives, so a finished category shows the complete dialog even
     * when the player has zero lives.
     */
    private fun onNextClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }

        // hasQuestionsLeft is true while questions are left; a category with none left ends the
        // round through showCompleteDialog.
        if (viewModel.hasQuestionsLeft()) {
            // With lives left it moves straight to the next question; otherwise the lives dialog
            // opens (or nothing happens in practice mode).
            if (viewModel.hasLivesLeft()) {
                viewModel.loadNextQuestion()
            } else {
                showLivesDialog()
            }
        } else {
            showCompleteDialog()
        }
    }

    private fun onLivesClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        showLivesDialog()
    }

    private fun onCoinsClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        showCoinsDialog()
    }

    private fun onSupportClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        sendSupportEmail()
    }

    /**
     * These names do not match their triggers: finishEvent calls onScrollRequested, cancelEvent
     * calls onLivesDepleted and closeEvent calls onAnimationRequested (see onViewCreated).
     */
    private fun onScrollRequested() = scheduleFocusScroll()

    private fun onLivesDepleted() = showLivesDialog()

    private fun onAnimationRequested() = updateHudAnimations()

    /**
     * Runs for every value the lives LiveData emits and passes the count to the view model.
     */
    private fun onLivesChanged(lives: Int){
        viewModel.updateLives(lives)
    }

    private fun onCoinsChanged(coins: Int){
        viewModel.updateCoinsCount(coins)
    }

    /**
     * Both events are tracked in order inside one coroutine, and the skip decision does not wait
     * for them.
     */
    private fun onSkipClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 3))
        }
        // Skipping is allowed only with lives left; otherwise this falls back to the lives dialog.
        if (viewModel.hasLivesLeft()) viewModel.skipQuestion() else showLivesDialog()
    }

    private fun onFiftyFiftyClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 3))
        }
        Logger.log(this, "fifty setOnClickListener")
        // Fifty-fifty also needs lives left, with the same fallback.
        if (viewModel.hasLivesLeft()) viewModel.useFiftyFifty() else showLivesDialog()
    }

    private fun onExtraTimeClick(view: View){
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 3))
        }
        // Extra time likewise needs lives left.
        if (viewModel.hasLivesLeft()) viewModel.useExtraTime() else showLivesDialog()
    }

    /**
     * Any exception from building or starting the ACTION_VIEW intent becomes a short toast, for
     * example ActivityNotFoundException when no app can open the link.
     */
    private fun openUrl(urlString: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlString)
            startActivity(intent)
        } catch (e: Exception) {
            toaster.showShortToast("Not supported!")
        }
    }

    private fun scheduleFocusScroll() {
        try {
            // Queues scrollToFocusedChild on the view's handler to run 500 ms later; when binding
            // or contentScroll is null, nothing is queued.
            binding?.contentScroll?.postDelayed({ scrollToFocusedChild() }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollToFocusedChild() {
        try {
            binding?.contentScroll?.run {
                // The parent is asked to treat contentScroll as its focused child. binding is read
                // again here, so the second argument is the same view unless binding changed
                // during the delay.
                parent?.requestChildFocus(this, binding?.contentScroll)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCoinsDialog() {
        // The listener is tied to this fragment's lifecycle and replaces any earlier listener for
        // "coins", so calling this again never stacks callbacks.
        childFragmentManager.setFragmentResultListener("coins", this) { k, b ->
            onCoinsDialogResult(k, b)
        }

        CoinsDialog.show(childFragmentManager)
    }
    private fun onCoinsDialogResult(key: String, bnd: Bundle) {
        // Clearing both the stored result and the listener means each show delivers at most one
        // result; the next showCoinsDialog registers a fresh listener.
        childFragmentManager.clearFragmentResult("coins")
        childFragmentManager.clearFragmentResultListener("coins")

        // A bundle without "ok" reads as false, so no animation plays.
        if (key == "coins" && bnd.getBoolean("ok")) {
            lifecycleScope.launch {
                // The 200 ms pause lets the dialog finish dismissing before the rotate animation
                // plays on the coins layout; the try block covers a view that has gone by then.
                delay(200)
                try {
                    binding?.coinsLayout?.let {
                        animateView(it, R.anim.anim_rotate_single, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showLivesDialog() {
        // In practice mode nothing is registered or shown. onStart refreshes isPractice from
        // mainViewModel.paidFlag each time the fragment starts.
        if (!viewModel.isPractice.get()) {
            childFragmentManager.setFragmentResultListener("lives", this) { k, b ->
                onLivesDialogResult(k, b)
            }
            LivesDialog.show(childFragmentManager)
        }
    }
    private fun onLivesDialogResult(key: String, bnd: Bundle) {
        childFragmentManager.clearFragmentResult("lives")
        childFragmentManager.clearFragmentResultListener("lives")

        if (key == "lives" && bnd.getBoolean("ok")) {
            lifecycleScope.launch {
                // Same pause as the coins path, but this animates livesFrame.
                delay(200)
                try {
                    binding?.livesFrame?.let {
                        animateView(it, R.anim.anim_rotate_single, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showRewardDialog(type: RewardType) {
        val dlg = BindingDialog(requireContext())
        // The lambda passed to inflateBinding sets adUnavailable, the same flag the first dialog
        // action sets.
        val binding = dlg.inflateBinding(R.layout.dialog_hint){
            viewModel.adUnavailable.set(true)
        }

        // Numbers are the data binding variable ids of the dialog layout
        binding?.apply {
            // The first action only dismisses the dialog and marks the ad unavailable. The second
            // dismisses it and starts the reward ad through requireActivity, which throws if the
            // fragment is detached.
            setVariable(8, ActionRunner {
                dlg.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                viewModel.adUnavailable.set(true)
            })
            setVariable(1, ActionRunner {
                dlg.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                viewModel.showRewardAd(requireActivity())
            })

            val title: String?
            val message: String

            // Each branch assigns both vals exactly once, which lets title and message be declared
            // without initial values. For Mixed, the message gets lives first and then coins, so
            // lives 2 and coins 50 fill its two placeholders in that order.
            when (type) {
                is RewardType.Lives -> {
                    title = getString(R.string.bonus_lives_title)
                    message = getString(R.string.bonus_lives_message, type.lives)
                }

                is RewardType.Coins -> {
                    title = getString(R.string.bonus_coins_title)
                    message = getString(R.string.bonus_coins_message, type.coins)
                }

                is RewardType.Mixed -> {
                    title = getString(R.string.bonus_mixed_title)
                    message = getString(R.string.bonus_mixed_message, type.lives, type.coins)
                }

                RewardType.None -> {
                    // In this file only the reward flow collector calls showRewardDialog, and it
                    // skips None, so this branch is not reached from here.
                    title = null
                    message = ""
                }
            }

            if (title != null) {
                setVariable(32, title)
            }

            try {
                // EmojiCompat.get() throws if EmojiCompat was never initialised, and process can
                // throw before its font data is loaded. In either case the plain message is bound
                // instead.
                setVariable(21, EmojiCompat.get().process(message))
            } catch (e: Exception) {
                e.printStackTrace()
                setVariable(21, message)
            }

            setVariable(5, getString(R.string.watch_ads))
        }
        dlg.show()
    }

    /**
     * The four checks are independent, pairing optionA to optionD with option1 to option4. Each
     * option whose emptyVisible is true gets the alpha animation on its root view.
     */
    private fun updateHudAnimations() {
        if(viewModel.optionA.emptyVisible) binding?.option1?.root?.let {
            animateView(it, R.anim.anim_alpha, false)
        }
        if(viewModel.optionB.emptyVisible) binding?.option2?.root?.let {
            animateView(it, R.anim.anim_alpha, false)
        }
        if(viewModel.optionC.emptyVisible) binding?.option3?.root?.let {
            animateView(it, R.anim.anim_alpha, false)
        }
        if(viewModel.optionD.emptyVisible) binding?.option4?.root?.let {
            animateView(it, R.anim.anim_alpha, false)
        }
    }

    private fun showCompleteDialog() {
        // The question is reported before the dialog is built and shown.
        viewModel.reportQuestion()

        val dlg = BindingDialog(requireContext())
        val binding = dlg.inflateBinding(R.layout.dialog_complete)
        binding?.apply {
            // Both actions dismiss the dialog and track a click first. One then exits to the main
            // screen; the other navigates to the more-apps fragment through navigateSafely.
            setVariable(23, ActionRunner {
                dlg.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                (activity as MainActivity).exitToMain()
            })
            setVariable(22, ActionRunner {
                dlg.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                val action = GameFragmentDirections.actionGameFragmentToMoreAppsFragment()
                (activity as MainActivity).navigateSafely(action)
            })
        }
        dlg.show()
    }

    /**
     * Nothing is sent when the fragment is detached or no question is loaded. The body holds the
     * app name and a line formatted as "id. question".
     */
    private fun sendSupportEmail() {
        activity?.let {
            viewModel.currentQuestion.get()?.let { currentQuestion ->
                ShareCompat.IntentBuilder.from(it)
                    .setType("message/rfc822")
                    .addEmailTo("support@mail.example")
                    .setSubject("Question Support")
                    .setText(
                        "${getString(R.string.app_name)}\n"+
                                "${currentQuestion.id}. ${currentQuestion.question}\n\n"
                    )
                    .setChooserTitle("Send email")
                    .startChooser()
            }
        }
    }

    /**
     * The safe cast gives null for a host other than MainActivity, and in that case the tour is
     * not shown.
     */
    fun initTour(view: View) {
        val mainActivity = activity as? MainActivity
        mainActivity?.getTutorialManager()?.showTourFor(this, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener { view ->
            onExitClick(view)
        }

        // Without arguments the screen exits to main, but the rest of onViewCreated still runs and
        // wires the listeners and observers.
        val args = arguments
        if (args != null) {
            val myArgs = GameFragmentArgs.fromBundle(args)
            viewModel.setCategory(myArgs.category)
        } else {
            (activity as MainActivity).exitToMain()
        }

        // The observer calls updateLives for each emitted value. The direct read just below copies
        // the current value into livesCount straight away, without going through updateLives.
        viewModel.livesLiveData.observe(viewLifecycleOwner) { lives ->
            onLivesChanged(lives)
        }
        viewModel.livesLiveData.value?.let {
            viewModel.livesCount.set(it)
        }
        // Coins follow the same pattern as lives: updateCoinsCount on each emission, plus an
        // immediate copy of the current value into coinsCount.
        viewModel.coinsLiveData.observe(viewLifecycleOwner) { coins ->
            onCoinsChanged(coins)
        }
        viewModel.coinsLiveData.value?.let {
            viewModel.coinsCount.set(it)
        }
        binding?.skipButton?.setOnClickListener { view ->
            onSkipClick(view)
        }
        binding?.fiftyButton?.setOnClickListener { view ->
            onFiftyFiftyClick(view)
        }
        binding?.extraTimeButton?.setOnClickListener { view ->
            onExtraTimeClick(view)
        }
        binding?.wikiButton?.setOnClickListener { view ->
            onWikiClick(view)
        }
        binding?.nextQuestionButton?.setOnClickListener { view ->
            onNextClick(view)
        }
        binding?.livesFrame?.setOnClickListener { view ->
            onLivesClick(view)
        }
        binding?.coinsLayout?.setOnClickListener { view ->
            onCoinsClick(view)
        }
        binding?.contactImage?.setOnClickListener { view ->
            onSupportClick(view)
        }

        // All three events are observed with viewLifecycleOwner, so the observers are removed when
        // the view is destroyed and added again when it is recreated.
        viewModel.rewardController.finishEvent.observe(viewLifecycleOwner) {
            onScrollRequested()
        }
        viewModel.rewardController.cancelEvent.observe(viewLifecycleOwner) {
            onLivesDepleted()
        }
        viewModel.rewardController.closeEvent.observe(viewLifecycleOwner){
            onAnimationRequested()
        }

        // Collected in the view's lifecycleScope, so collection ends with this view and a recreated
        // view starts the only collector. None never opens a dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rewardController.rewardFlow
                .collect { reward ->
                    if (reward != RewardType.None) {
                        showRewardDialog(reward)
                    }
                }
        }
        // The tour starts only after every listener and observer above is in place.
        initTour(view)
    }

    /**
     * initLabels runs again on every tour step that is shown.
     */
    override fun onStepShown() {
        viewModel.initLabels()
    }

    override fun onTourFinished() {
        // Besides onNextClick, this is the only place in this file that loads a question.
        viewModel.loadNextQuestion()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled in onDestroy, not onDestroyView, so it keeps running while the
        // fragment's view is gone but the fragment itself still exists.
        viewModel.cancelTimer()
        Logger.log(this, "onDestroy")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so showLivesDialog always reads the latest paid flag.
        viewModel.isPractice.set(mainViewModel.paidFlag.get())
    }
}
