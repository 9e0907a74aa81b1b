package top.fenvolin.quiz.data.repos

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.di.providers.BoxStoreProvider
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.network.ApiService

class FactsRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ApiService,
    private val syncListRepo: SyncListRepo,
    prefsProvider: PrefsStore,
    context: Context
) : FactRepo {

    private val box: BoxStore = container.boxStore
    private val factBox: Box<Fact> = box.boxFor(Fact::class.java)

    override fun clearFacts() {
        factBox.removeAll()
    }

    override fun hasFacts(): Boolean {
        return factBox.count() > 0
    }

    /**
     * The fact shown least often so far (the first in store order among equals); its count goes
     * up by one. Throws when no fact is stored.
     */
    override fun getFact(): Fact {
        // Example: with display counts 2, 0, 0 the second fact is chosen and its count becomes 1.
        val fact = factBox.all.minBy { it.displayed }
        fact.displayed++
        factBox.put(fact)
        return fact
    }

    /**
     * The facts marker is written only after the facts are saved, so a failed fetch leaves it as
     * it was.
     */
    override suspend fun sync() {
        // A failed fetch throws here, before anything is written or marked.
        val resp = api.getFacts().await()
        factBox.put(resp)
        syncListRepo.markFactsSynced()
    }
}
