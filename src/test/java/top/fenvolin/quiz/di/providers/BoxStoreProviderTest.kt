package top.fenvolin.quiz.di.providers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question

@RunWith(RobolectricTestRunner::class)
class BoxStoreProviderTest {

    @Test
    fun opensTheStoreWithItsFourEntities() {
        val store = BoxStoreProvider(ApplicationProvider.getApplicationContext<Context>(), "words-1").boxStore
        listOf(Category::class.java, Fact::class.java, NativeAds::class.java, Question::class.java).forEach {
            assertEquals(0L, store.boxFor(it).count())
        }

        val facts = store.boxFor(Fact::class.java)
        facts.put(Fact().also { it.fact = "The Nile flows north." })
        assertEquals("The Nile flows north.", facts.all.single().fact)
    }
}
