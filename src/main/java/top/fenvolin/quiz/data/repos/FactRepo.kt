/*
 * Contract for clearing, checking, reading and syncing stored facts.
 */
package top.fenvolin.quiz.data.repos

import top.fenvolin.quiz.data.models.Fact

interface FactRepo {

    fun clearFacts()

    fun hasFacts(): Boolean

    fun getFact(): Fact

    suspend fun sync()

}
