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
    }

    fun searchedText(text: String) {
        search.value = text
    }

    /**
     * True when [text] differs from the home screen's current query, which then becomes [text];
     * a value delivered again to a new observer asks for nothing. The clear button's "_CLEAR_"
     * stands for the empty query.
     */
    fun shouldFetch(activity: HomeActivity, text: String?): Boolean {
        val query = if (text == "_CLEAR_") "" else text
        if (query == null || query == activity.searchQuery) return false
        activity.searchQuery = query
        return true
    }
}
