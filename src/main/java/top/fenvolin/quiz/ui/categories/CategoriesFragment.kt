/*
 * Shows the quiz category list and routes each tap: categories with children open a sub-list,
 * categories with questions left open a game or the lives dialog, and the rest call
 * unlockWithLives and show a completion dialog. CategoriesViewModel holds the state: onResume
 * refreshes it, and LiveData observers copy lives and coins into its observable fields, which the
 * adapter and header/footer use. The coins and lives dialogs report back through child fragment
 * results keyed "coins" and "lives". Each listener is registered just before its dialog shows and
 * cleared on the first result. Each click handler here also fires a click analytics event in
 * lifecycleScope.
 */
package top.fenvolin.quiz.ui.categories

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.BindingDialog
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.databinding.CategoriesFragmentBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.coins.CoinsDialog
import top.fenvolin.quiz.ui.common.lives.LivesDialog
import top.fenvolin.quiz.utils.ActionRunner

class CategoriesFragment :
    BaseAnimatedFragment<CategoriesViewModel, CategoriesFragmentBinding>() {

    override val viewModelClass = CategoriesViewModel::class.java
    override val layoutId = R.layout.fragment_categories
    override val variableId = 36

    override fun onResume() {
        super.onResume()
        viewModel.updateRemainingSlots()
        viewModel.updateCoins()
        // Mirrors paidFlag into loading. The item click handler treats a true loading as leave to
        // start a game even when remainingCount is zero or less.
        viewModel.loading.set(mainViewModel.paidFlag.get())
        viewModel.setFirstCategoryTitle(getString(R.string.random_questions))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = viewModel.adapter
        // The adapter is held by the view model, so it may already hold rows from an earlier view;
        // this forces the new RecyclerView to bind every row.
        viewModel.adapter.notifyDataSetChanged()
        // Scoped to viewLifecycleOwner, so the observers detach when the view is destroyed and are
        // not stacked on recreation.
        viewModel.livesEvent.observe(viewLifecycleOwner) { onRemainingSlotsChanged(it) }
        viewModel.coinsEvent.observe(viewLifecycleOwner) { onCoinsChanged(it) }
        binding?.backButton?.setOnClickListener { onBackClicked(it) }
        binding?.footerLayout?.setOnClickListener { onFooterClicked(it) }
        binding?.headerLayout?.setOnClickListener { onHeaderClicked(it) }
        viewModel.adapter.setOnItemClickListener { category ->
            lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
            when {
                // Checked first, so a parent category always navigates to its sub-list, whatever
                // hasQuestionsLeft would return.
                category.hasChildren -> {
                    val dir =
                        CategoriesFragmentDirections.actionToSubsFragment(category.id)
                    (activity as MainActivity).navigateSafely(dir)
                }

                viewModel.hasQuestionsLeft(category.id) -> {
                    // With remainingCount 0 and loading false the lives dialog opens. With
                    // remainingCount 0 and loading true, or remainingCount 3, the view is logged
                    // and the game opens.
                    if (viewModel.remainingCount <= 0 && !viewModel.loading.get()) {
                        showLivesDialog()
                    } else {
                        viewModel.logCategoryView(category.id)
                        val dir =
                            CategoriesFragmentDirections.actionToGameFragment(category.id)
                        (activity as MainActivity).navigateSafely(dir)
                    }
                }

                else -> {
                    // Reached when the category has no children and no questions left.
                    viewModel.unlockWithLives(category.id)
                    showCompleteDialog()
                }
            }
        }
        viewModel.adapter.setOnInfoClickListener { category ->
            lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
            showClearCategoryDialog(category)
        }
        attachTutorial(view)
    }

    private fun showClearCategoryDialog(category: Category) {
        val dialog = BindingDialog(requireContext())
        // The numbers are generated binding variable ids of the dialog layout
        dialog.inflateBinding(R.layout.dialog_hint)?.apply {
            // Dismisses and tracks only; the category is left as it is.
            setVariable(8, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
            })
            // Dismisses, then asks the view model to clear the chosen category.
            setVariable(1, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
                viewModel.clearCategory(category)
            })
            setVariable(32, getString(R.string.clear_cat_title))
            // The message is formatted with the category's title.
            setVariable(21, getString(R.string.clear_cat_message, category.title))
            setVariable(5, getString(R.string.clear_cat_button))
        }
        dialog.show()
    }

    private fun showCompleteDialog() {
        val dialog = BindingDialog(requireContext())
        dialog.inflateBinding(R.layout.dialog_complete)?.apply {
            // Dismisses and tracks only.
            setVariable(23, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
            })
            // Dismisses, then navigates to the more-apps screen.
            setVariable(22, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
                val dir = CategoriesFragmentDirections.actionToMoreAppsFragment()
                (activity as MainActivity).navigateSafely(dir)
            })
        }
        dialog.show()
    }

    private fun onRemainingSlotsChanged(value: Int) {
        // The plain Int is what the item click handler compares; the observable field feeds the
        // layout.
        viewModel.remainingCount = value
        viewModel.remainingSlots.set(value)
    }

    private fun onCoinsChanged(value: Int) {
        viewModel.coins.set(value)
    }

    private fun onBackClicked(view: View) {
        lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
        (activity as MainActivity).exitToMain()
    }

    private fun onFooterClicked(view: View) {
        lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
        showLivesDialog()
    }

    private fun onHeaderClicked(view: View) {
        lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
        showCoinsDialog()
    }

    private fun showCoinsDialog() {
        // Registered on every show; setting a listener for a key that already has one replaces it,
        // so repeated taps leave one listener.
        childFragmentManager.setFragmentResultListener("coins", this@CategoriesFragment) { requestKey, bundle ->
            onCoinsDialogResult(requestKey, bundle)
        }
        CoinsDialog.show(childFragmentManager)
    }

    private fun onCoinsDialogResult(requestKey: String, bundle: Bundle) {
        // Clearing both the stored result and the listener keeps a stale "ok" from being delivered
        // again; the next showCoinsDialog registers anew.
        childFragmentManager.clearFragmentResult("coins")
        childFragmentManager.clearFragmentResultListener("coins")
        if (requestKey == "coins" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                // Waits 200 ms before animating. The catch logs any exception from animateView so
                // the coroutine does not crash the screen.
                delay(200)
                try {
                    // binding can be null if the view is destroyed during the delay; the animation
                    // is then skipped.
                    binding?.headerLayout?.let {
                        animateView(it, R.anim.anim_rotate_single, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showLivesDialog() {
        childFragmentManager.setFragmentResultListener("lives", this@CategoriesFragment) { requestKey, bundle ->
            onLivesDialogResult(requestKey, bundle)
        }
        LivesDialog.show(childFragmentManager)
    }

    private fun onLivesDialogResult(requestKey: String, bundle: Bundle) {
        // Same clearing as for coins, under the "lives" key.
        childFragmentManager.clearFragmentResult("lives")
        childFragmentManager.clearFragmentResultListener("lives")
        if (requestKey == "lives" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                delay(200)
                try {
                    // Animates the footer rather than the header, matching the control that opened
                    // the lives dialog.
                    binding?.footerLayout?.let {
                        animateView(it, R.anim.anim_rotate_single, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The safe cast skips the tour if the host is not MainActivity or if getTutorialManager
     * returns null.
     */
    fun attachTutorial(view: View) {
        (activity as? MainActivity)?.getTutorialManager()?.showTourFor(this, view)
    }
}
