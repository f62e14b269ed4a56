/*
 * Shows a full-width dialog for adding one mixed content item to a playlist. It lists every cached
 * playlist through PlaylistAdapter and lets the user create a new one. onCreate inflates the
 * binding and sets the title. onStart rebuilds the list and wires the buttons, so the list is
 * reloaded from PlayListDbCache each time the dialog starts. Creating a playlist opens a nested
 * AlertDialog that validates the name, saves it to the cache and then rebuilds the list. Done
 * notifies the optional DialogListener and dismisses the dialog.
 */
package za.co.immedia.alchemy.ui.playback

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentAddToPlaylistDialogBinding
import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings

class AddToPlaylistDialogFragment(
    private val c: Context,
    private val mixTab: MixedTabSettings,
    private val model: MixContentModel,
    private val listener: DialogListener?
) : Dialog(c){

    private lateinit var binding: FragmentAddToPlaylistDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentAddToPlaylistDialogBinding.inflate(layoutInflater)
        var p: WindowManager.LayoutParams? = null
        // Wraps the first content entry's title in a font tag tinted with the primary colour. If
        // meta, content or that entry is missing, the null-safe chain yields null and Kotlin
        // string concatenation inserts the word null.
        binding.title.text = Html.fromHtml(
            "Add <font color=" +
                    ContextCompat.getColor(
                        c,
                        R.color.colorPrimary
                    ) + ">" + model.meta?.content?.firstOrNull()?.title + "</font> to playlist"
        )
        setContentView(binding.root)
        // Clears the window background, and the lines that follow widen the dialog to the screen
        // width.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        p = window?.attributes
        if (p != null) {
            p.width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onStart() {
        super.onStart()
        initView()

        binding.done.setOnClickListener {
            listener?.finish()
            this.dismiss()
        }

        binding.createNewPlaylist.setOnClickListener {
            createNewPlaylist()
        }
    }

    private fun initView() {

        val list = PlayListDbCache.getInstance().all
        binding.list.layoutManager = LinearLayoutManager(this.ownerActivity)
        val adapter = PlaylistAdapter(
            mixTab,
            list, model
        )
        binding.list.adapter = adapter
        adapter.checkIfOnePlaylist(c)
    }

    private fun createNewPlaylist() {
        // One entity is made per call to createNewPlaylist. A rejected name leaves it unsaved, and
        // a retry reuses it.
        val pl = PlayListEntity()

        val builder = AlertDialog.Builder(context)
        builder.setTitle("Create new playlist")
        // Get the layout inflater
        val inflater = LayoutInflater.from(context)
        // Passing the root with attachToRoot false only supplies layout parameters. The input view
        // is attached to the dialog by setView.
        val dialogLayout = inflater.inflate(R.layout.dialog_text_input, binding.root as ViewGroup, false)
        val edit = dialogLayout.findViewById<TextInputEditText>(R.id.playlist_edit_name)

        val textField =
            dialogLayout.findViewById<TextInputLayout>(R.id.outlinedTextField)
        textField.hint = "Enter Playlist Name"

        builder.setView(dialogLayout)
        // No listener is given here because a button set this way would dismiss the dialog on any
        // tap. The real handler is attached in the show listener below and dismisses only after a
        // valid name is saved.
        builder.setPositiveButton(R.string.ok, null)
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }


        val dialog = builder.create()
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener {

                    // A name made only of spaces is not empty, so it passes this check.
                    if (edit.text == null || edit.text.toString() == "") {
                        edit.error = "Please enter playlist name"
                        return@setOnClickListener
                    }

                    // Check if playlist already exists. If so, set an error tag.
                    for (playList in PlayListDbCache.getInstance().all) {
                        // This is an exact, case-sensitive match against every cached title.
                        if (edit.text.toString() == playList.title) {
                            edit.error = "Playlist already exists with entered name"
                            return@setOnClickListener
                        }
                    }

                    // View is valid at this point.
                    // Set playlist title and save it to database
                    pl.title = edit.text.toString()
                    PlayListDbCache.getInstance().add(pl) {
                        // Rebuilds the list, on the main thread, once the new playlist is saved.
                        binding.root.post { initView() }
                    }
                    dialogInterface.dismiss()
                }
        }

        dialog.show()


    }

    interface DialogListener {
        fun finish()
    }
}
