/*
 * Contract for reading the stored category tree by root, by parent or by id, and for clearing and
 * syncing it.
 */
package top.fenvolin.quiz.data.repos

import top.fenvolin.quiz.data.models.Category

interface CategoriesRepo {

    fun clearCategories()

    fun hasCategories(): Boolean

    fun getChildCategories(parentId: Long): List<Category>

    fun getAllCategories(): List<Category>

    fun getCategory(id: Long): Category

    fun getRootCategories(): List<Category>

    suspend fun sync()
}
