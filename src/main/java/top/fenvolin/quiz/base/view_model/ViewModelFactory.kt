/*
 * Builds view models for ViewModelProvider from an injected map of classes to providers, trying
 * the exact requested class first and then the first registered subtype met while iterating the
 * map, so which subtype wins depends on the map's iteration order.
 */
package top.fenvolin.quiz.base.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory
    @Inject constructor(private val creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]

        // Fall back to the first registered class that is a subtype of the requested one
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Failures inside the provider's get are rethrown unchecked with the original as
            // cause, while a class with no matching entry fails above with
            // IllegalArgumentException instead.
            throw RuntimeException(e)
        }
    }
}
