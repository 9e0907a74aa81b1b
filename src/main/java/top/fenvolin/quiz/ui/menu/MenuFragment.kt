/*
 * Runs the quiz's main menu screen. It binds the view model's lives, coins, questions, sign-in and
 * player-name streams to the layout, and sends button taps to navigation, dialogs or an overflow
 * popup. The popup handlers, the lives and coins dialog round-trips and the unlock flow all
 * dismiss any open popup first. They then record a click event on lifecycleScope and hand off to
 * MainActivity navigation or the view model. Fragment results come back from the lives and coins
 * dialogs through one-shot listeners on the child fragment manager, keyed "lives" and "coins". The
 * menu ad dialog and the ads flag are set up in onViewCreated, and the flag is refreshed again in
 * onResume.
 */
package top.fenvolin.quiz.ui.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.net.toUri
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
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.databinding.MenuBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.coins.CoinsDialog
import top.fenvolin.quiz.ui.common.lives.LivesDialog
import top.fenvolin.quiz.utils.ActionRunner

class MenuFragment : BaseAnimatedFragment<MenuViewModel, MenuBinding>() {
    override val viewModelClass = MenuViewModel::class.java
    override val layoutId = R.layout.fragment_menu
    override val variableId: Int = 36
    /**
     * Holds the only reference to the open overflow popup, or null when none is showing. showMenu
     * replaces it and dismissPopup clears it, so at most one popup is open through this field.
     */
    private var menuPopup: PopupWindow? = null

    private fun updateLivesCount(lives: Int) {
        viewModel.livesCount.set(lives)
    }

    private fun updateCoinsCount(coins: Int) {
        viewModel.coinsCount.set(coins)
    }

    private fun onQuestionsUpdated(items: List<Question>) {
        val size = items.size
        // Only questions with answered above zero (answered right) are counted. For example, 10
        // answered questions with 3 right give size 10 and count 3.
        val count = items.count { it.answered > 0 }
        viewModel.answeredCount.set(size)
        viewModel.correctCount.set(count)
    }

    private fun showMenu() {
        // A new PopupWindow is built on each open, after any popup still showing is dismissed;
        // dismissPopup drops the reference afterwards.
        dismissPopup()
        menuPopup = PopupWindow(context)
        val popupView = layoutInflater.inflate(R.layout.layout_menu, null, false)
        menuPopup?.contentView = popupView
        // A null background makes only the inflated layout draw.
        menuPopup?.setBackgroundDrawable(null)
        // With NO_GRAVITY the 20, 20 offset is measured from the top-left of the window. The popup
        // is placed at that fixed point rather than next to the button; the button only supplies
        // the window to attach to.
        menuPopup?.showAtLocation(
            binding?.menuPopupButton,
            Gravity.NO_GRAVITY,
            20, 20
        )
        // Listeners are wired after showing the popup. Every handler below starts with
        // dismissPopup, so any item closes the menu before it acts.
        popupView.findViewById<View>(R.id.menu_settings).setOnClickListener { onSettingsClick(it) }
        popupView.findViewById<View>(R.id.menu_stats).setOnClickListener { onStatsClick(it) }
        popupView.findViewById<View>(R.id.menu_about).setOnClickListener { onAboutClick(it) }
        popupView.findViewById<View>(R.id.menu_facts).setOnClickListener { onFactsClick(it) }
        popupView.findViewById<View>(R.id.menu_rate_app).setOnClickListener { onRateAppClick(it) }
        popupView.findViewById<View>(R.id.achievements).setOnClickListener { onAchievementsClick(it) }
        popupView.findViewById<View>(R.id.leaderboard).setOnClickListener { onLeaderboardClick(it) }
        popupView.findViewById<View>(R.id.premium).setOnClickListener { onPremiumMenuClick(it) }
        popupView.findViewById<View>(R.id.menu_close).setOnClickListener { onCloseMenuClick(it) }
    }

    private fun logName(name: String?) {
        Logger.log(this, "name  = ${name}")
    }

    private fun logLoggedIn(signedIn: Boolean?) {
        Logger.log(this, "observeLoggedIn  = ${signedIn}")
    }

    /**
     * Settings, stats, about, facts and history share one order: close the popup, launch click
     * tracking without waiting for it, navigate through MainActivity, then log the screen view.
     * The cast needs the fragment to be attached to a MainActivity and throws otherwise.
     */
    private fun onSettingsClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toSettingsFragment())
        viewModel.logSettingsView()
    }

    private fun onStatsClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toStatsFragment())
        viewModel.logStatsView()
    }

    private fun onAboutClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toAboutFragment())
        viewModel.logAboutView()
    }

    /**
     * Calling this with no popup open does nothing, so every handler can call it unconditionally.
     */
    private fun dismissPopup() {
        menuPopup?.dismiss()
        menuPopup = null
    }

    private fun onFactsClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toFactsFragment())
        viewModel.logFactsView()
    }

    /**
     * The click is tracked and logged before the context check. With no context attached, nothing
     * opens, but the event is still recorded.
     */
    private fun onRateAppClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        viewModel.logRateAppClick()
        context?.packageName?.let {
            openPlayStore(it)
        }
    }

    /**
     * Achievements and the leaderboard read signedIn at tap time, so a sign-in still in progress
     * counts as not signed in.
     */
    private fun onAchievementsClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        // A null signedIn value is treated like false and leads to the sign-in path.
        if (viewModel.signedIn.value == true) {
            viewModel.showAchievements(activity)
        } else {
            activity?.let { viewModel.signIn(it) }
        }
    }

    private fun onLeaderboardClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        // This follows the same rule as achievements: true shows the leaderboard, and anything else
        // signs in.
        if (viewModel.signedIn.value == true) {
            viewModel.showLeaderboard(activity)
        } else {
            activity?.let { viewModel.signIn(it) }
        }
    }

    /**
     * Unlike the other menu items, this navigates before tracking the click. It is also reached
     * from the premium layout on the main screen.
     */
    private fun onPremiumMenuClick(view: View) {
        dismissPopup()
        navigateToPremium()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        viewModel.logPremiumView()
    }

    /**
     * Only closes the menu; nothing is navigated or logged in the view model.
     */
    private fun onCloseMenuClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
    }

    /**
     * The listener is registered before the dialog is shown so that a result set by the dialog
     * under "lives" reaches it. Passing this fragment as owner ties delivery to the fragment's
     * lifecycle.
     */
    private fun onLivesClick(view: View) {
        dismissPopup()
        childFragmentManager.setFragmentResultListener(
            "lives", this
        ) { requestKey, bundle ->
            onLivesResult(requestKey, bundle)
        }
        LivesDialog.show(childFragmentManager)
    }

    /**
     * Clearing both the stored result and the listener first makes each tap a one-shot exchange. A
     * later tap registers a fresh listener, and an old result is not delivered again.
     */
    private fun onLivesResult(requestKey: String, bundle: Bundle) {
        childFragmentManager.clearFragmentResult("lives")
        childFragmentManager.clearFragmentResultListener("lives")
        Logger.log(this, "xxx $requestKey $bundle")
        if (requestKey == "lives") {
            // A bundle without "ok" reads as false, so the container is not animated.
            if (bundle.getBoolean("ok")) {
                lifecycleScope.launch {
                    // The 200 ms wait runs before the rotate animation. If the binding is gone by
                    // then, the !! throws inside the try and the error is only printed.
                    delay(200)
                    try {
                        animateView(
                            binding?.livesContainer!!,
                            R.anim.anim_rotate_single,
                            false
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun onCoinsClick(view: View) {
        dismissPopup()
        childFragmentManager.setFragmentResultListener(
            "coins", this
        ) { requestKey, bundle ->
            onCoinsResult(requestKey, bundle)
        }
        CoinsDialog.show(childFragmentManager)
    }

    /**
     * Same one-shot round-trip as onLivesResult, keyed "coins" and animating the coins container.
     */
    private fun onCoinsResult(requestKey: String, bundle: Bundle) {
        childFragmentManager.clearFragmentResult("coins")
        childFragmentManager.clearFragmentResultListener("coins")
        if (requestKey == "coins") {
            if (bundle.getBoolean("ok")) {
                lifecycleScope.launch {
                    delay(200)
                    try {
                        animateView(
                            binding?.coinsContainer!!,
                            R.anim.anim_rotate_single,
                            false
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun onHistoryClick(view: View) {
        dismissPopup()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toHistoryFragment())
        viewModel.logHistoryView()
    }

    /**
     * showMenu closes any popup that is still open, so tapping the button again rebuilds the menu
     * instead of stacking a second one.
     */
    private fun onMenuClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        showMenu()
    }

    private fun onUnlockClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        showUnlockDialog()
    }

    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(browserIntent)
    }

    private fun navigateToCategories() {
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toCategoriesFragment())
    }

    private fun navigateToPremium() {
        (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toPremiumFragment())
    }

    /**
     * Picks one of three outcomes. If consumeFirstRun returns true, the sync-images dialog offers
     * categories or settings. Otherwise, if canShowAd returns true, the premium dialog offers
     * categories or premium. Otherwise it goes straight to categories. canShowAd is only asked
     * when consumeFirstRun returns false.
     */
    private fun showUnlockDialog() {
        dismissPopup()
        if (viewModel.consumeFirstRun()) {
            val dialog = BindingDialog(requireContext())
            // If inflateBinding returns null, no actions are bound, but the dialog below is still
            // shown.
            dialog.inflateBinding(R.layout.dialog_sync_images)?.apply {
                setVariable(25, ActionRunner {
                    // Each dialog action dismisses the dialog before tracking and navigating, so
                    // the dialog does not stay over the next screen.
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    navigateToCategories()
                })

                setVariable(27, ActionRunner {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    (this@MenuFragment.activity as MainActivity).navigateSafely(MenuFragmentDirections.toSettingsFragment())
                })
            }
            dialog.show()

        } else if (viewModel.canShowAd()) {
            val dialog = BindingDialog(requireContext())
            dialog.inflateBinding(R.layout.dialog_premium)?.apply {
                setVariable(25, ActionRunner {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    navigateToCategories()
                })
                setVariable(26, ActionRunner {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    navigateToPremium()
                })
            }
            dialog.show()

        } else {
            navigateToCategories()
        }
    }

    /**
     * Uses a safe cast, so unlike the navigation handlers it just skips the tour when the host is
     * not a MainActivity.
     */
    fun attachTutorial(view: View) {
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.getTutorialManager().showTourFor(this, view)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The premium layout shares onPremiumMenuClick with the popup item; the call to
        // dismissPopup there then has nothing to close.
        binding?.primaryButton?.setOnClickListener { onUnlockClick(it) }
        binding?.menuPopupButton?.setOnClickListener { onMenuClick(it) }
        binding?.secondaryButton?.setOnClickListener { onHistoryClick(it) }
        binding?.livesContainer?.setOnClickListener { onLivesClick(it) }
        binding?.coinsContainer?.setOnClickListener { onCoinsClick(it) }
        binding?.premiumLayout?.setOnClickListener { onPremiumMenuClick(it) }
        // LiveData only delivers to the view lifecycle once it is started. Copying the current
        // value right after observing fills the field immediately; with no value yet, the field is
        // left unchanged.
        viewModel.lives.observe(viewLifecycleOwner) {
            updateLivesCount(it)
        }

        viewModel.lives.value?.let { viewModel.livesCount.set(it) }

        viewModel.coins.observe(viewLifecycleOwner) {
            updateCoinsCount(it)
        }

        viewModel.coins.value?.let { viewModel.coinsCount.set(it) }
        // No seed step here, so the answered and correct counts stay as they were until the first
        // questions value arrives.
        viewModel.questions.observe(viewLifecycleOwner) {
            onQuestionsUpdated(it)
        }
        attachTutorial(view)
        // Sign-in starts only while an activity is attached.
        activity?.let {
            viewModel.initSignIn(it)
        }
        viewModel.signedIn.observe(viewLifecycleOwner) {
            logLoggedIn(it)
        }
        viewModel.playerName.observe(viewLifecycleOwner) {
            logName(it)
        }
        // The flag is copied before showMenuAds reads it, because that method decides only from
        // the view model's copy.
        viewModel.adsEnabled.set(mainViewModel.paidFlag.get())
        // This runs on each onViewCreated, so every time the view is recreated the ad dialog can
        // appear again.
        showMenuAds()
        binding?.cloudImage?.let {
            animateView(it, R.anim.anim_cloud1, true)
        }
        binding?.premiumRaysImage1?.let {
            animateView(it, R.anim.anim_rotate, true)
        }
        binding?.premiumRaysImage2?.let {
            animateView(it, R.anim.anim_rotate, true)
        }

    }

    /**
     * Shows nothing when adsEnabled is true or when nativeAds is null. Otherwise a dialog gets the
     * ad data and two actions: one opens the ad target, the other only dismisses and tracks.
     */
    private fun showMenuAds() {
        if (viewModel.adsEnabled.get()) return
        viewModel.nativeAds?.let { ads ->
            val dialog = BindingDialog(requireContext())
            dialog.inflateBinding(R.layout.dialog_main_ads)?.apply {
                setVariable(3, ads)
                setVariable(28, ActionRunner {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    // Without a package name the ad falls back to its url
                    if (ads.packageName.isNullOrBlank())
                        // If the package name is blank and url is also null, the dialog closes
                        // without opening anything.
                        ads.url?.let { openUrl(it) }
                    else
                        ads.packageName?.let { openPlayStore(it) }
                })
                setVariable(24, ActionRunner {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                })
            }
            dialog.show()
        }
    }

    fun openPlayStore(packageName: String) {
        val uri = "market://details?id=$packageName".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }

        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is copied again on every resume, so a change made on another screen shows up
        // here. The ad dialog itself is not shown again from here.
        viewModel.adsEnabled.set(mainViewModel.paidFlag.get())
    }

}
