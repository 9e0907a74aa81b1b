/*
 * Builds an AlertDialog around a data-binding layout nested inside a shared frame layout.
 * inflateBinding must run first, because it creates the dialog that show, cancel and dismiss use.
 * show flushes pending bindings, displays the dialog, then widens its window.
 */
package top.fenvolin.quiz.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import top.fenvolin.engeography.R

class BindingDialog(private val context: Context) : DialogInterface {
    private var binding: ViewDataBinding? = null
    /**
     * Until inflateBinding has run, every other method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog

    /**
     * Each call builds a new frame, binding and dialog, replacing the previous ones. The layout
     * takes the frame's layout params without being attached, then is added into the frame's
     * content child. The optional callback runs only on cancel, not on dismiss.
     */
    fun inflateBinding(layoutId: Int, cancelCallback: (() -> Unit)? = null): ViewDataBinding? {
        val baseParent = View.inflate(context, R.layout.custom_base_alert_dialog, null) as FrameLayout
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, baseParent, false)
        baseParent.findViewById<FrameLayout>(R.id.content).addView(binding?.root)
        dialog = AlertDialog.Builder(context).setView(baseParent).create()
        dialog.setOnCancelListener { cancelCallback?.invoke() }
        // The transparent window background lets the frame's own background show instead of the
        // default dialog box.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding
    }

    override fun cancel() {
        dialog.cancel()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    fun show(): AlertDialog {
        try {
            binding?.executePendingBindings()
            dialog.show()
            // The size is set after show so the shown window keeps it. Width is 85% of the whole
            // display, for example 1080 px gives 918 px, while height wraps the content.
            dialog.window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return dialog
    }
}
