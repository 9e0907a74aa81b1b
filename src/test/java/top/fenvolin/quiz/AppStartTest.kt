package top.fenvolin.quiz

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import top.fenvolin.engeography.R
import java.io.File

/**
 * The program's start, as README's start command runs it: the data server's stand-in with the
 * sample data, MainActivity launched, the splash synced; prints the screen reached with its texts
 * and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launchReachesTheMenu() {
        TestApp.launchToMenu().onActivity { activity ->
            val root = TestApp.root(activity)
            val screen = activity.resources.getResourceEntryName(TestApp.destination(activity)!!)
            println("Screen: $screen")
            TestApp.texts(activity).forEach { println("  $it") }
            // createBitmap throws if the root has not been laid out to a nonzero size.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Relative to the working directory of the test run.
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Asserted after the screenshot, so the picture and texts are kept even when the menu
            // isn't reached.
            assertEquals(R.id.menuFragment, TestApp.destination(activity))
        }
    }
}
