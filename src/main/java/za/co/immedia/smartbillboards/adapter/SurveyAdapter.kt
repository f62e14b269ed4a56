/*
 * Renders a survey form as a RecyclerView list with one row per FormOptions, mapping each option's
 * type string to one of four row layouts, and collects the answers in surveyItems keyed by option
 * id. Text rows write each edit into the map through a TextWatcher. Multi-selection rows copy the
 * option's multiSelectionText into the map and hand picking to the listener. The host then passes
 * the chosen text to updateMultSelectionText, which stores it on the option and rebinds the row.
 * setListener must be called before a multi-selection row is tapped.
 */
package za.co.immedia.smartbillboards.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.components.ListItemMultiSelection
import za.co.immedia.smartbillboards.components.ListItemTextArea
import za.co.immedia.smartbillboards.components.ListItemTextField
import za.co.immedia.smartbillboards.components.ListItemTextNumber

class SurveyAdapter(
    private val formOptions: List<FormOptions>,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * This is lateinit, so a tap on a multi-selection row before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var surveyInteractionListeer: SurveyInteractionListeer
    /**
     * It starts with every option id mapped to null, so an unanswered option still has a key.
     * Options that share an id also share a single entry.
     */
    var surveyItems: MutableMap<String, String?> = mutableMapOf()

    init {
        formOptions.forEach {
            surveyItems[it.id] = null
        }
    }

    /**
     * The ordinal is used as the RecyclerView view type, and onCreateViewHolder turns it back into
     * the enum.
     */
    enum class InputType {
        TEXT_FIELD, TEXT_AREA, TEXT_NUMBER, MULTI_SELECTION
    }

    override fun getItemViewType(position: Int): Int {

        // Matching ignores case, so "Radio" and "CHECKBOX" both give MULTI_SELECTION. A null or
        // unknown type gives a plain text field.
        return when (formOptions[position].type?.lowercase()) {
            "textbox" -> {
                InputType.TEXT_AREA.ordinal
            }

            "number" -> {
                InputType.TEXT_NUMBER.ordinal
            }

            "textfield" -> {
                InputType.TEXT_FIELD.ordinal
            }

            "radio" -> {
                InputType.MULTI_SELECTION.ordinal
            }

            "checkbox" -> {
                InputType.MULTI_SELECTION.ordinal
            }

            else -> {
                InputType.TEXT_FIELD.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The viewType always comes from an ordinal returned by getItemViewType, so this index
        // stays within values().
        val inputType = InputType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (inputType) {

            InputType.TEXT_AREA -> {
                ListItemTextArea(
                    layoutInflater.inflate(
                        R.layout.list_item_text_area, parent, false
                    )
                )
            }

            InputType.TEXT_NUMBER -> {
                ListItemTextNumber(
                    layoutInflater.inflate(
                        R.layout.list_item_text_number, parent, false
                    )
                )
            }

            InputType.TEXT_FIELD -> {
                ListItemTextField(
                    layoutInflater.inflate(
                        R.layout.list_item_text_field, parent, false
                    )
                )
            }

            InputType.MULTI_SELECTION -> {
                ListItemMultiSelection(
                    layoutInflater.inflate(
                        R.layout.list_item_multi_selection, parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This local name hides the list field for the rest of the method.
        val formOptions = formOptions[position]

        if (holder is ListItemTextField) {
            holder.initTextField(formOptions)
            // A required row starts in the required state. After that the watcher sets it to
            // whether the text is empty: typing "a" clears it, and deleting back to nothing sets
            // it again.
            holder.setRequiredState(formOptions.isRequired)

            holder.itemView.findViewById<EditText>(R.id.text_field_input).apply {
                // A recycled row drops the watcher of the option it showed before, and shows this
                // option's answer.
                removeTextChangedListener(tag as TextWatcher?)
                // The old watcher is already removed and the new one is not attached yet, so
                // restoring the saved answer here does not write back into surveyItems. A null
                // answer shows an empty field.
                setText(surveyItems[formOptions.id])
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        surveyItems[formOptions.id] = s?.toString()
                        if (formOptions.isRequired) {
                            holder.setRequiredState(s.isNullOrEmpty())
                        }
                    }
                }.also { tag = it })
            }

        } else if (holder is ListItemTextNumber) {
            holder.initTextField(formOptions)
            holder.setRequiredState(formOptions.isRequired)

            holder.itemView.findViewById<EditText>(R.id.text_field_input_number).apply {
                // This row follows the same watcher swap as the text field, so an old option's
                // listener never writes into a new option's answer.
                removeTextChangedListener(tag as TextWatcher?)
                setText(surveyItems[formOptions.id])
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        surveyItems[formOptions.id] = s?.toString()
                        if (formOptions.isRequired) {
                            holder.setRequiredState(s.isNullOrEmpty())
                        }
                    }
                }.also { tag = it })
            }

        } else if (holder is ListItemTextArea) {
            holder.initTextArea(formOptions)
            holder.setRequiredState(formOptions.isRequired)

            holder.itemView.findViewById<EditText>(R.id.text_area_input).apply {
                // This row follows the same watcher swap as the text field.
                removeTextChangedListener(tag as TextWatcher?)
                setText(surveyItems[formOptions.id])
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        surveyItems[formOptions.id] = s?.toString()
                        if (formOptions.isRequired) {
                            holder.setRequiredState(s.isNullOrEmpty())
                        }
                    }
                }.also { tag = it })
            }

        } else if (holder is ListItemMultiSelection) {
            holder.initMultiSelection(formOptions)
            holder.setRequiredState(formOptions.isRequired)
            val text = formOptions.multiSelectionText
            if (formOptions.isRequired) {
                // This overrides the state set just above: a required option whose text is "Red"
                // is shown as satisfied, and one with null or empty text is shown as required.
                holder.setRequiredState(text == null || text.isEmpty())
            }
            // The map picks up the selection only when this row binds, which happens after
            // updateMultSelectionText.
            surveyItems[formOptions.id] = formOptions.multiSelectionText

            holder.itemView.findViewById<TextView>(R.id.text_multi_input).apply {
                setOnClickListener {
                    // The row only reports which option was tapped, and the picker UI belongs to
                    // the listener.
                    surveyInteractionListeer.showMultiPicker(formOptions)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return this.formOptions.size
    }

    fun setListener(listener: SurveyInteractionListeer) {
        this.surveyInteractionListeer = listener
    }

    fun updateMultSelectionText(text: String, position: Int) {
        // This mutates the shared FormOptions. The payload overload of onBindViewHolder is not
        // overridden, so RecyclerView performs a full bind, and that bind copies the text into
        // surveyItems.
        this.formOptions[position].multiSelectionText = text
        notifyItemChanged(position, this.formOptions[position])
    }

    interface SurveyInteractionListeer {
        fun showMultiPicker(formOption: FormOptions)
    }
}
