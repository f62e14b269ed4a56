package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import za.co.immedia.alchemy.ui.home.HomeActivity

/** The search text and the filter button shared by the home screen's content screens. */
class SharedViewModel : ViewModel() {
    private val search = MutableLiveData<String>()
    val searchText: LiveData<String> get() = search
    private val filterClick = MutableLiveData<Boolean>()
    val onClickFilter: LiveData<Boolean> get() = filterClick

    /** The filter button was tapped: the list on show opens its category picker. */
    fun onClickFilterCategory() {
        filterClick.value = true
        filterClick.value = false
    }

    /** True while a new text is handed to the observers, and then whether it changed the query. */
    private var handingOut = false
    private var changed = false

    fun searchedText(text: String) {
        handingOut = true
        changed = false
        search.value = text
        handingOut = false
    }

    /**
     * True when [text] differs from the home screen's current query, which then becomes [text],
     * for each list that observes it then (the on-demand video and audio lists both do); a value
     * delivered again to a new observer asks for nothing. The clear button's "_CLEAR_" stands for
     * the empty query.
     */
    fun shouldFetch(activity: HomeActivity, text: String?): Boolean {
        val query = if (text == "_CLEAR_") "" else text
        if (query == null) return false
        if (query == activity.searchQuery) return handingOut && changed
        activity.searchQuery = query
        changed = handingOut
        return true
    }
}
