/*
 * Builds an ObjectBox store named after the given database name from the supplied context at
 * construction, after logging that name, and exposes it as boxStore.
 */
package top.fenvolin.quiz.di.providers

import android.content.Context
import io.objectbox.BoxStore
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.models.MyObjectBox

class BoxStoreProvider constructor(context: Context,dbName: String) {

    /**
     * The same instance on every read.
     */
    val boxStore: BoxStore

    init {
        Logger.log(this,"dbName $dbName")
        boxStore = MyObjectBox.builder().androidContext(context).name(dbName).build()
    }
}
