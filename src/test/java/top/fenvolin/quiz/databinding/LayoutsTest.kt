/*
 * Finds each layout file whose XML carries a data binding tag, inflates it by resource id and
 * checks the binding class that comes back. The file list is read from the source tree, so the
 * test relies on the module directory being the working directory. The resource id for each file
 * is looked up by its file name.
 */
package top.fenvolin.quiz.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.engeography.R
import java.io.File

/**
 * Every data-bound layout of res/layout inflates through DataBindingUtil into its binding class
 * (activity_main, whose nav host needs the app's activity, is bound by every launch of MainActivity).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        // The app theme is applied so that theme attributes referenced by the layouts can resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bound = File("src/main/res/layout").listFiles()!!.filter { it.readText().contains("android:tag=\"layout/") && it.name != "activity_main.xml" }
        // Pins the count, so adding or removing a bound layout fails here until the number is
        // changed.
        assertEquals(31, bound.size)
        bound.forEach { file ->
            val id = context.resources.getIdentifier(file.nameWithoutExtension, "layout", context.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
            assertTrue(file.name, binding.javaClass.name.startsWith("top.fenvolin.quiz.databinding."))
            // Runs the pending bindings at once, so binding expressions are evaluated inside this
            // test.
            binding.executePendingBindings()
        }
    }
}
