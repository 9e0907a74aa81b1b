/*
 * Shows the subcategories of the category named in the navigation arguments and routes taps to the
 * game, the lives and coins dialogs, and two confirmation dialogs. onViewCreated attaches the view
 * model's adapter, copies the lives and coins LiveData into the view model's observable fields,
 * installs click listeners, and only then asks the view model to load the category. onResume
 * reloads slots and coins each time the screen comes back. Every click starts a CLICK analytics
 * event in lifecycleScope and acts straight away without waiting for it. The lives and coins
 * dialogs answer through one-shot fragment results on the child fragment manager.
 */
package top.fenvolin.quiz.ui.categories.sub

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
import top.fenvolin.quiz.databinding.CategoryListBindingBase
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.coins.CoinsDialog
import top.fenvolin.quiz.ui.common.lives.LivesDialog
import top.fenvolin.quiz.utils.ActionRunner

class SubsFragment : BaseAnimatedFragment<SubCategoriesViewModel, CategoryListBindingBase>() {

    override val viewModelClass: Class<SubCategoriesViewModel> = SubCategoriesViewModel::class.java

    override val layoutId : Int = R.layout.fragment_subs

    override val variableId = 36

    override fun onResume() {
        super.onResume()
        // loading is copied from mainViewModel.paidFlag, and the item click handler reads it, so
        // while the flag is true a zero life count does not block play.
        viewModel.updateRemainingSlots()
        viewModel.refreshCoins()
        viewModel.loading.set(mainViewModel.paidFlag.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = viewModel.adapter
        viewModel.adapter.refresh()

        // Both the plain remainingCount read by the click handler and the observable
        // remainingSlots must be updated together. Observing with viewLifecycleOwner drops these
        // observers when the view is destroyed.
        viewModel.livesEvent.observe(viewLifecycleOwner) {
            viewModel.remainingCount = it
            viewModel.remainingSlots.set(it)
        }

        viewModel.coinsEvent.observe(viewLifecycleOwner) {
            viewModel.coins.set(it)
        }

        binding?.backButton?.setOnClickListener {
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }

            (activity as MainActivity).handleBackPress()
        }

        binding?.bottomFrame?.setOnClickListener {
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }

            showLivesDialog()
        }

        binding?.topFrame?.setOnClickListener {
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }

            showCoinsDialog()
        }

        viewModel.adapter.setOnItemClickListener { category ->
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }

            // Example: with questions left, remainingCount 0 and loading false, the lives dialog
            // opens. With remainingCount 0 and loading true, the game starts. With no questions
            // left, unlockWithLives runs and the complete dialog is shown.
            if (viewModel.hasQuestionsLeft(category.id)) {
                // No lives left: offer more instead of starting the game
                if (viewModel.remainingCount <= 0 && !viewModel.loading.get()) {
                    showLivesDialog()
                } else {
                    // This logs the view before navigating; navigateSafely needs the host activity
                    // to be MainActivity, or the cast throws.
                    viewModel.logCategoryView(category.id)

                    val action =
                        SubsFragmentDirections.actionSubsFragmentToGameFragment(category.id)

                    (activity as MainActivity).navigateSafely(action)
                }
            } else {
                viewModel.unlockWithLives(category.id)
                showCompleteDialog()
            }
        }

        // A tap on an item's info control asks for confirmation before viewModel.clearCategory
        // runs.
        viewModel.adapter.setOnInfoClickListener {
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }

            showClearDialog(it)
        }

        // The category is loaded last, after the observers and listeners exist. With no arguments,
        // nothing is loaded and the list keeps whatever the adapter already holds.
        arguments?.let { bundle ->
            SubsFragmentArgs.fromBundle(bundle).also {
                viewModel.loadCategory(it.category)
            }
        }
    }

    /**
     * If inflateBinding returns null, no variables are bound, but the dialog is still shown.
     */
    private fun showClearDialog(category: Category) = BindingDialog(requireContext()).apply {
        inflateBinding(R.layout.dialog_hint)?.apply {
            // This action only dismisses and logs, leaving the category as it is.
            setVariable(8, ActionRunner {
                dismiss().also {
                    this@SubsFragment.lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                }
            })
            // Confirm dismisses the dialog, logs the click, then clears the category; the other
            // action only dismisses and logs.
            setVariable(1, ActionRunner {
                dismiss().also {
                    this@SubsFragment.lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                }.also {
                    viewModel.clearCategory(category)
                }
            })
            // Title, message and button text come from string resources, and the message is
            // formatted with the category's title.
            setVariable(32, getString(R.string.clear_cat_title))
            setVariable(
                21,
                getString(R.string.clear_cat_message, category.title)
            )
            setVariable(5, getString(R.string.clear_cat_button))
        }
    }.show()

    /**
     * Shown only from the item click path, after unlockWithLives, when the chosen category has no
     * questions left.
     */
    private fun showCompleteDialog() = BindingDialog(requireContext()).apply {
        inflateBinding(R.layout.dialog_complete)?.apply {
            setVariable(
                23,
                ActionRunner {
                    dismiss().also {
                        this@SubsFragment.lifecycleScope.launch {
                            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                        }
                    }
                })
            // This action dismisses the dialog and then navigates to the more-apps screen; the
            // other action only dismisses.
            setVariable(22, ActionRunner {
                dismiss().also {
                    this@SubsFragment.lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }

                    val action = SubsFragmentDirections.actionToMoreAppsFragment()
                    (activity as MainActivity).navigateSafely(action)
                }
            })
        }
    }.show()

    /**
     * The result listener is registered before the dialog is shown. It clears the stored result
     * and removes itself on first delivery, so each opening handles at most one result, and the
     * next call registers a fresh listener.
     */
    private fun showCoinsDialog() = CoinsDialog.apply {
        childFragmentManager.setFragmentResultListener(
            "coins",
            this@SubsFragment
        ) { key, bundle ->
            childFragmentManager.clearFragmentResult("coins")
            childFragmentManager.clearFragmentResultListener("coins")

            // Bundle.getBoolean returns false when "ok" is absent, so only an explicit positive
            // result animates the coins frame.
            if (key == "coins" && bundle.getBoolean("ok")) {
                lifecycleScope.launch {
                    // Delayed by 200 ms so the dismiss transition can run before the
                    // counter frame rotates.
                    delay(200)

                    // After the delay the view may be gone. A null binding skips the animation,
                    // and any exception from animateView is printed rather than thrown out of the
                    // coroutine.
                    try {
                        binding?.topFrame?.let {
                            animateView(
                                it,
                                R.anim.anim_rotate_single,
                                false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }.show(childFragmentManager)

    /**
     * Same one-shot result handling as the coins dialog, keyed on "lives", and it animates the
     * bottom frame instead of the top one.
     */
    private fun showLivesDialog() = LivesDialog.apply {
        childFragmentManager.setFragmentResultListener(
            "lives",
            this@SubsFragment
        ) { key, bundle ->
            childFragmentManager.clearFragmentResult("lives")
            childFragmentManager.clearFragmentResultListener("lives")

            if (key == "lives" && bundle.getBoolean("ok")) {
                lifecycleScope.launch {
                    // Uses the same 200 ms wait as the coins flow, so the dialog's dismissal runs
                    // before the frame rotates.
                    delay(200)

                    try {
                        binding?.bottomFrame?.let {
                            animateView(
                                it,
                                R.anim.anim_rotate_single,
                                false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }.show(childFragmentManager)
}
