/*
 * Opens the store through BoxStoreProvider and writes one category with a chosen id and two
 * questions whose ids are assigned by put. It then reads them back both by id and by a query on
 * category.
 */
package top.fenvolin.quiz.di.providers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_

@RunWith(RobolectricTestRunner::class)
class BoxStoreProviderTest {

    @Test
    fun storesCategoriesAndQuestionsReadBackByIdAndQuery() {
        val store = BoxStoreProvider(ApplicationProvider.getApplicationContext<Context>(), "words-1").boxStore
        val categories = store.boxFor(Category::class.java)
        val questions = store.boxFor(Question::class.java)
        categories.put(Category().also { it.id = 7; it.title = "Oceania" })
        // put returns the id it assigned, which the lookups below use.
        val id = questions.put(Question().also { it.question = "Capital of Fiji?"; it.answer = "Suva"; it.category = 7 })
        questions.put(Question().also { it.question = "Capital of Chad?"; it.answer = "N'Djamena"; it.category = 3 })

        assertEquals("Oceania", categories.get(7).title)
        assertEquals("Suva", questions.get(id).answer)
        // Only the Fiji question has category 7; the Chad question, in category 3, must be left
        // out.
        assertEquals(listOf(id), questions.query().equal(Question_.category, 7L).build().find().map { it.id })
    }
}
