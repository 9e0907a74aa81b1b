/*
 * Reads the app list from a raw JSON resource with Gson and hands it to the adapter this view
 * model owns, which the fragment displays.
 */
package top.fenvolin.quiz.ui.moreapps

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.MoreApps
import top.fenvolin.quiz.di.providers.ResourceHelper

class MoreAppsViewModel(
        private val resourceProvider: ResourceHelper
) : BaseViewModel() {

    val adapter = MoreAppsAdapter()

    fun loadApps() {
        val appsJson = resourceProvider.readRawResource(R.raw.apps)
        val moreAppsType = object : TypeToken<ArrayList<MoreApps>>() {}.type
        val list = Gson().fromJson<ArrayList<MoreApps>>(appsJson, moreAppsType)
        val data = ArrayList<MoreApps>()
        // Drops the entry whose package name matches this string and keeps all the others in file
        // order.
        list.forEach { if (it.packageName != "top.fenvolin.engeography") data.add(it) }
        adapter.submitList(data)
        adapter.notifyDataSetChanged()
    }

}
