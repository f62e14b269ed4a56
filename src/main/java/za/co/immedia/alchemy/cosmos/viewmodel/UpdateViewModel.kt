package za.co.immedia.alchemy.cosmos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells the screens that list bookmarks that the bookmarks changed. The value is shared by every
 * instance, so a change made in the article screen reaches the list in the home screen.
 */
class UpdateViewModel : ViewModel() {
    val updateBoolean: MutableLiveData<Boolean> get() = shared

    companion object {
        private val shared = MutableLiveData<Boolean>()
    }
}
