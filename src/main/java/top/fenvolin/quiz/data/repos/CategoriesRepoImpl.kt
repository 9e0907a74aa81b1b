/*
 * Stores the category tree in an ObjectBox box. sync fetches every category from the API, marks
 * which ones have children, and writes them all. The getters then read from the box and sort by
 * order value.
 */
package top.fenvolin.quiz.data.repos

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.di.providers.BoxStoreProvider
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.network.ApiService

class CategoriesRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ApiService,
    private val prefsProvider: PrefsStore,
    context: Context
) : CategoriesRepo {

    private val box: BoxStore = container.boxStore
    private val categoryBox: Box<Category> = box.boxFor(Category::class.java)

    override fun clearCategories() {
        categoryBox.removeAll()
    }

    override fun hasCategories(): Boolean {
        return categoryBox.count() > 0
    }

    override suspend fun sync() {
        Logger.log(this, "sync 1")
        prefsProvider.getLanguage()
        val resp = api.getCategories().await()
        Logger.log(this, "sync 2")
        val children = arrayListOf<Category>()
        resp.forEach {
            // A parent of 0 marks a root, so only non-root categories add parent ids.
            if (it.parent != 0L) {
                children.add(it)
            }
        }
        // Ids of all categories that some other category names as its parent
        val parentIds = children.map { it.parent }
        Logger.log(this, "sync 3")
        // For example, with A (id 1, parent 0) and B (id 2, parent 1), parentIds is [1], so A gets
        // hasChildren true and B gets false.
        resp.forEach { category ->
            category.hasChildren = parentIds.contains(category.id)
        }
        Logger.log(this, "sync 4")
        // Writes without clearing the box first, so stored categories that are missing from the
        // response stay in the box.
        saveCategories(resp)
    }

    /**
     * Passing 0 gives the same result as getRootCategories.
     */
    override fun getChildCategories(parentId: Long): List<Category> {
        return categoryBox.all.filter {
            it.parent == parentId
        }.sortedWith(CategoryOrderComparator()).toList()
    }

    override fun getAllCategories(): List<Category> {
        return categoryBox.all.sortedWith(CategoryOrderComparator()).toList()
    }

    override fun getCategory(id: Long): Category {
        return categoryBox.get(id)
    }

    override fun getRootCategories(): List<Category> {
        return categoryBox.all.filter {
            it.parent == 0L
        }.sortedWith(CategoryOrderComparator()).toList()
    }

    private fun saveCategories(categories: ArrayList<Category>?) {
        val sorted = categories?.sortedWith(CategoryIdComparator())
        categoryBox.put(sorted)
    }

    /**
     * Every list getter here uses this comparator, so callers see categories in ascending order
     * value.
     */
    class CategoryOrderComparator : Comparator<Category> {
        override fun compare(a: Category, b: Category) = compareValues(a.order, b.order)
    }

    class CategoryIdComparator : Comparator<Category> {
        override fun compare(a: Category, b: Category) = compareValues(a.id, b.id)
    }
}
