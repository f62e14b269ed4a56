package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The description of the item playing on an item screen, shared with its description tab. */
class PlayingItemDescriptionViewModel : ViewModel() {
    private val _description = MutableLiveData<String>()
    val description: LiveData<String> = _description

    fun setDescription(description: String) {
        _description.value = description
    }
}
