/*
 * Runs the settings screen: it wires the back, reset, language and walkthrough buttons, and
 * observes the view model's language events. It registers one shared callback on the sounds and
 * vibration properties, which refreshes the main view model's preferences and logs a click.
 * Picking a language goes through two dialogs: a list built from a string array, then a
 * confirmation that clears Glide's caches and stores the chosen index. The callback is created in
 * onViewCreated and removed in onDestroyView, so the fragment relies on that pairing for its
 * lateinit field.
 */
package top.fenvolin.quiz.ui.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.BindingDialog
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.DialogBaseBinding
import top.fenvolin.quiz.databinding.RecyclerPageBindingBase
import top.fenvolin.quiz.databinding.SettingsBindingBase
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.utils.ActionRunner

class SettingsFragment : BaseAnimatedFragment<SettingsViewModel, SettingsBindingBase>() {

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_settings

    override val variableId: Int
        get() = 36

    private lateinit var callback: Observable.OnPropertyChangedCallback

    /**
     * Each button lookup is null-safe, so a missing binding or button simply gets no listener. The
     * view model receives the fragment's resources through loadLanguages before initialize runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            backButton?.setOnClickListener {
                onBackClick(it)
            }

            resetButton?.setOnClickListener {
                onResetClick(it)
            }
        }
        // Runs onStateChanged on every language change, raising the activity's event, which
        // returns to the splash.
        viewModel.events.languageEvents.observe(viewLifecycleOwner, ::onStateChanged)
        binding?.run {
            primaryButton?.setOnClickListener {
                onLanguageClick(it)
            }
        }
        viewModel.loadLanguages(resources)
        viewModel.initialize()
        // The same instance serves both sounds and vibration, so a change to either one triggers a
        // preference refresh and a click log. It is kept in a field so onDestroyView can remove
        // exactly this object.
        callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mainViewModel.refreshPrefs()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
            }
        }
        viewModel.sounds.addOnPropertyChangedCallback(callback)
        viewModel.vibration.addOnPropertyChangedCallback(callback)
        binding?.run {
            secondaryButton?.setOnClickListener {
                onWalkthroughClick(it)
            }
        }

    }

    /**
     * The view model outlives the view, so the callback that refers to this fragment goes with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.sounds.removeOnPropertyChangedCallback(callback)
        viewModel.vibration.removeOnPropertyChangedCallback(callback)
    }

    /**
     * The click is logged in a coroutine tied to the fragment's lifecycle, so it does not block
     * the back press. The host activity must be a MainActivity, or the cast throws.
     */
    private fun onBackClick(v: View? = null) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (activity as MainActivity).handleBackPress()
    }

    private fun onResetClick(v: View? = null) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        showResetDialog()
    }

    /**
     * The observed value is ignored; only the arrival of an event matters.
     */
    private fun onStateChanged(v: Unit? = null) {
        mainViewModel.events.events.fire()
    }

    private fun onLanguageClick(v: View? = null) {
        showSelectionDialog(R.string.language, R.array.languages)
    }

    /**
     * Logs the click, then leaves all image loading to the view model.
     */
    private fun onWalkthroughClick(v: View? = null) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        viewModel.loadQuestionImages()
    }

    /**
     * Builds a confirmation dialog with two actions. Both dismiss the dialog and log a click, but
     * only the second calls resetData, and it does so after dismissing.
     */
    private fun showResetDialog() {
        val dialog = BindingDialog(requireContext())
        val binding = dialog.inflateBinding(R.layout.dialog_hint)
        binding?.apply {
            setVariable(8, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
            })
            setVariable(1, ActionRunner {
                dialog.dismiss()
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }

                viewModel.resetData()
            })
            setVariable(32, getString(R.string.reset_walkthrough))
            setVariable(21, getString(R.string.reset_walkthrough_question))
            setVariable(5, getString(R.string.reset_walkthrough))
        }
        dialog.show()
    }

    /**
     * The selection list is filled from a resource array in resource order, so the index given to
     * the click listener is the array position. For example, tapping the third entry opens
     * showLanguageDialog(2).
     */
    private fun showSelectionDialog(titleRes: Int, arrayRes: Int) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        val dialog = BindingDialog(requireContext())
        val binding = dialog.inflateBinding(R.layout.dialog_selection)
        binding?.apply {
            // The cast throws if the inflated binding is not a RecyclerPageBindingBase.
            this as RecyclerPageBindingBase
            closeButton.setOnClickListener {
                onSelectionDismiss(dialog, it)
            }
            setVariable(32, getString(titleRes))
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                val changeAdapter = SelectionAdapter()
                changeAdapter.setItemClickListener { index ->
                    lifecycleScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                    }
                    dialog.dismiss()
                    showLanguageDialog(index)
                }
                addItemDecoration(DividerItemDecoration(ColorDrawable(Color.GRAY)))
                // Each entry is turned into a plain String, which drops any text styling from the
                // resource.
                val languages = resources.getTextArray(arrayRes).mapTo(ArrayList(), CharSequence::toString)
                changeAdapter.setItems(languages)
                adapter = changeAdapter
                setHasFixedSize(true)
            }
        }
        dialog.show()
    }

    private fun onSelectionDismiss(dialog: BindingDialog, v: View? = null) {
        dialog.dismiss()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
    }

    /**
     * The memory cache is cleared at once on the calling thread, while the disk cache is cleared
     * on a new thread. The index is set without waiting for that thread to finish, and it is still
     * set when the context is null and no cache is cleared.
     */
    private fun onLanguageSelected(dialog: BindingDialog, index: Int, v: View? = null) {
        dialog.dismiss()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        context?.let {
            with(Glide.get(it)){
                clearMemory()
                // Glide requires the disk cache to be cleared off the main thread
                Thread { clearGlideDiskCache(this) }.start()
            }
        }
        viewModel.languageIndex.set(index)
    }

    private fun clearGlideDiskCache(glide: Glide) {
        glide.clearDiskCache()
    }

    /**
     * The chosen index is captured by the accept listener, so it is applied only on accept; the
     * close button just dismisses and logs.
     */
    fun showLanguageDialog(
        index: Int
    ) {
        val dialog = BindingDialog(requireContext())
        // A null binding passes through the cast and leaves both buttons unwired, but any other
        // binding type makes the cast throw.
        val binding = dialog.inflateBinding(R.layout.dialog_language) as DialogBaseBinding?
        binding?.apply {
            closeButton.setOnClickListener {
                onLanguageDialogCancel(dialog, it)
            }
            acceptButton.setOnClickListener {
                onLanguageSelected(dialog, index, it)

            }
        }
        dialog.show()
    }

    private fun onLanguageDialogCancel(dialog: BindingDialog, v: View? = null) {
        dialog.dismiss()
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
    }
}
