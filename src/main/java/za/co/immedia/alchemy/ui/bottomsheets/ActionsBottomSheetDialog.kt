/*
 * Shows a bottom sheet of tappable actions, each with a label, an icon and an enabled flag.
 * Callers chain add calls on a Builder, which gathers the entries into one Params list. build
 * hands that list to a new sheet, and show puts the sheet on the activity's fragment manager. When
 * the view is created, an adapter binds each entry by checking its type, tints the icon with the
 * label's text color, and on a tap closes the sheet before running that entry's listener.
 */
package za.co.immedia.alchemy.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import za.co.immedia.alchemy.databinding.BottomSheetActionsBinding
import za.co.immedia.alchemy.databinding.ListItemActionBinding

/**
 * Instances come from Builder, which hands its Params over through newInstance. The constructor is
 * public so that the system can rebuild the sheet; a rebuilt sheet has no params and closes.
 */
class ActionsBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ActionsBottomSheetDialog"

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity) = Builder(activity)

        /**
         * The sheet takes the Builder's own Params object, not a copy, so adds made after build
         * still reach the list until the adapter is set up.
         */
        private fun newInstance(params: Params) = ActionsBottomSheetDialog().also {
            it.params = params
        }
    }

    /**
     * Used when the label is ready-made text rather than a string resource.
     */
    class ActionString(
            val title: String,
            @DrawableRes val icon: Int,
            val enabled: Boolean,
            val onItemClickListener: () -> Unit
    )

    /**
     * The title is a string resource id, resolved only when the row is bound.
     */
    class Action(
            @StringRes val title: Int,
            @DrawableRes val icon: Int,
            val enabled: Boolean,
            val onItemClickListener: () -> Unit
    )

    class Builder constructor(private val activity: AppCompatActivity) {
        private val params = Params()

        /**
         * Shorthand that adds an enabled action.
         */
        fun add(
                @StringRes title: Int,
                @DrawableRes icon: Int,
                onItemClickListener: () -> Unit
        ) = add(title, icon, true, onItemClickListener)

        /**
         * apply returns the Builder, so add calls can be chained.
         */
        fun add(
                @StringRes title: Int,
                @DrawableRes icon: Int,
                enabled: Boolean,
                onItemClickListener: () -> Unit
        ) = apply {
            params.actions.add(Action(title, icon, enabled, onItemClickListener))
        }

        fun add(
                title: String,
                @DrawableRes icon: Int,
                enabled: Boolean,
                onItemClickListener: () -> Unit
        ) = apply {
            params.actions.add(ActionString(title, icon, enabled, onItemClickListener))
        }

        /**
         * Each call makes a new sheet, but every sheet built from one Builder shares the same
         * action list.
         */
        fun build(): ActionsBottomSheetDialog {
            return newInstance(params = params)
        }

        fun show() {
            // TAG is the fragment tag for every sheet, whichever Builder made it.
            build().show(activity.supportFragmentManager, TAG)
        }
    }

    private class Params {
        // Holds Action and ActionString entries in the order they were added
        val actions = mutableListOf<Any>()
    }

    /**
     * Set in onCreateView and first read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: BottomSheetActionsBinding
    /**
     * Starts empty, so a sheet created without newInstance shows no rows.
     */
    private var params = Params()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its actions, so
        // it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps this fragment so that a tapped row can dismiss it.
        binding.recyclerView.adapter = ActionAdapter(this, actions = params.actions)
    }

    /**
     * Entries are typed Any, so any entry that is neither Action nor ActionString is left unbound
     * by onBindViewHolder.
     */
    private class ActionAdapter(
            private val bottomSheetDialog: ActionsBottomSheetDialog,
            private val actions: List<Any>
    ) :
            RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

        class ViewHolder constructor(binding: ListItemActionBinding) : RecyclerView.ViewHolder(binding.root) {
            val actionTextView: TextView = binding.tvLabel
            val actionView: LinearLayout = binding.root
            val actionImageView: ImageView = binding.ivIcon

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    binding = ListItemActionBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val context = holder.itemView.context

            val action = actions[position]

            if (action is Action) {

                val icon = ContextCompat.getDrawable(context, action.icon)

                // Disabling both the row and the label means a disabled row does not fire its
                // click listener, and the label can take on its disabled look.
                holder.actionView.isEnabled = action.enabled
                holder.actionTextView.isEnabled = action.enabled
                holder.actionTextView.setText(action.title)
                holder.actionView.setOnClickListener {
                    // The sheet is dismissed before the listener runs, so the listener runs while
                    // the sheet is already closing.
                    bottomSheetDialog.dismiss()
                    action.onItemClickListener()
                }

                holder.actionImageView.setImageDrawable(icon)
                // The text color is read after isEnabled has been set, so the icon tint follows
                // the label's enabled or disabled color.
                holder.actionImageView.setColorFilter(holder.actionTextView.currentTextColor)
            } else if (action is ActionString) {

                // Same binding as for Action, except that the title is set as plain text.
                val icon = ContextCompat.getDrawable(context, action.icon)

                holder.actionView.isEnabled = action.enabled
                holder.actionTextView.isEnabled = action.enabled
                holder.actionTextView.text = action.title

                holder.actionImageView.setImageDrawable(icon)
                holder.actionImageView.setColorFilter(holder.actionTextView.currentTextColor)

                // As with Action, a tap closes the sheet and then runs the listener.
                holder.actionView.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    action.onItemClickListener()
                }
            }

        }

        override fun getItemCount(): Int {
            // One row per entry, in the order they were added.
            return actions.size
        }
    }
}
