/*
 * Shows a bottom-anchored panel of selectable chips built from the form options that AppHelper
 * holds, lets the user toggle them up to a selection limit, and hands the chip list back to
 * AppHelper when the activity stops. onCreate reads the options and defaults the limit to one. It
 * sets the instruction text and passes the options to initChips, which gets its chips from
 * getChipList. The chip listener writes each toggle into the isSelected flag of the matching entry
 * in the options' chips list, and onStop saves that same list.
 */
package za.co.immedia.smartbillboards.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.commonresourcekit.component.chips.ChipLayout
import za.co.immedia.commonresourcekit.component.chips.ChipSelectedListener
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.Chip
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.R

/**
 * Provides the user with options for collecting data.
 */
class MultiPickerSurvey : AppCompatActivity() {
    private lateinit var mFormOptions: FormOptions

    /**
     * Initialize view elements and assign the datasource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_picker_survey)

        window?.apply {
            // Full width and content height, pinned to the bottom of the window, so the picker
            // sits along the bottom edge instead of filling the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        mFormOptions = AppHelper.getInstance().formOptions
        val chipLayout = findViewById<ChipLayout>(R.id.chip_layout)
        // When metaData itself is null, this check and the assignment both do nothing, so the
        // limit stays null: no instruction text is set and no limit is passed to the chip layout.
        if (mFormOptions.metaData?.maxSelections == null) {
            mFormOptions.metaData?.maxSelections = 1
        }

        // A limit of 3 picks the plural string formatted with "3", and a limit of 1 picks the
        // singular string.
        mFormOptions.metaData?.maxSelections?.also { selectionLimit ->
            findViewById<TextView>(R.id.mp_instruction_label).text =
                if (selectionLimit > 1)
                    getString(R.string.max_selection_label_multiple, selectionLimit.toString())
                else
                    getString(R.string.max_selection_label_single, selectionLimit.toString())
        }

        initChips(chipLayout, mFormOptions)

        findViewById<ImageView>(R.id.mp_close_button).also { closeButton ->
            closeButton.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Save chip data into AppHelper for persistence.
     */
    override fun onStop() {
        super.onStop()

        // The chips list is non-null here because getChipList, run from onCreate, creates it when
        // missing.
        AppHelper.getInstance().setMultiselectionSurvey(mFormOptions.chips!!)
    }

    /**
     * Initialize the chip layout object and assign its datasource.
     *
     * @see [ChipLayout]
     */
    @SuppressLint("ResourceAsColor")
    private fun initChips(chipLayout: ChipLayout,
                          formOption: FormOptions) {
        val chipList = getChipList(formOption)
        val selectionLimit = formOption.metaData?.maxSelections

        chipLayout.apply {
            setDefaultBackground(R.drawable.chip_background_default)
            setSelectedBackground(R.drawable.chip_background_selected)
            defaultTextColour(android.R.color.white)
            selectedTextColour(android.R.color.white)
            if (selectionLimit != null) {
                // Only a known limit is passed on; with a null limit, selectionLimit is never
                // called on the layout.
                selectionLimit(selectionLimit)
            }
            chipsList(chipList)

            chipListener(object : ChipSelectedListener {
                override fun onChipSelected(index: Int) {
                    formOption.chips?.also {
                        // The index is a position in chipList, which getChipList returned as this
                        // same chips list, so the positions match.
                        it[index].isSelected = true
                    }
                }

                override fun onChipDeselected(index: Int) {
                    formOption.chips?.also {
                        it[index].isSelected = false
                    }
                }

                // Shows the same wording as the instruction label, as a toast, when the user tries
                // to go over the limit.
                override fun onTooManyChips() {
                    selectionLimit?.also {
                        val msg = if (it > 1)
                            getString(R.string.max_selection_label_multiple, it.toString())
                        else
                            getString(R.string.max_selection_label_single, it.toString())
                        Toast.makeText(chipLayout.context, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * Get the list of chips from the data model.
     *
     * @return [List]
     */
    private fun getChipList(formOptions: FormOptions): List<Chip> {
        // Chips are built from metaData.options only when the list is missing or empty. A list
        // that already has entries keeps its selection state when the picker is opened again, and
        // every newly built chip starts unselected.
        if (formOptions.chips == null) {
            formOptions.chips = ArrayList()
        }

        if (formOptions.chips?.isEmpty() == true) {
            formOptions.metaData?.options?.forEach {
                formOptions.chips?.add(Chip(it, false))
            }
        }

        return formOptions.chips!!
    }
}
