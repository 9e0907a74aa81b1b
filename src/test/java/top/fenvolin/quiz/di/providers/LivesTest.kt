/*
 * Both tests start from the preferences of a fresh Robolectric context and read state through the
 * returned live data. The lives test advances the main looper's clock to step across the
 * regeneration wait.
 */
package top.fenvolin.quiz.di.providers

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** LivesRegenerator holds the lives, LivesCounter the coins. */
@RunWith(RobolectricTestRunner::class)
class LivesTest {

    private lateinit var prefs: SharedPrefsStore

    @Before
    fun setUp() {
        prefs = SharedPrefsStore(ApplicationProvider.getApplicationContext<Context>())
    }

    @Test
    fun threeLivesAndOneComesBackThirtyMinutesAfterUse() {
        val lives = LivesRegenerator(prefs)
        assertEquals(3, lives.refreshLives().value)

        lives.useLife()
        assertEquals(2, lives.refreshLives().value)

        // 29 minutes is one short of the 30-minute wait, so the used life is not back yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        assertEquals(2, lives.refreshLives().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(3, lives.refreshLives().value)
    }

    @Test
    fun twentyCoinsAtStartAndAtMostNinetyNine() {
        val coins = LivesCounter(prefs)
        assertEquals(20, coins.getCoinsLiveData().value)

        // 20 + 100 = 120, which is capped at 99.
        coins.addCoins(100)
        assertEquals(99, coins.getCoinsLiveData().value)

        coins.removeCoins(9)
        // A new LivesCounter on the same prefs reads 99 - 9 = 90, so the coins are stored in the
        // preferences, not only held in memory.
        assertEquals(90, LivesCounter(prefs).getCoinsLiveData().value)
    }
}
