package za.co.immedia.smartbillboards.components

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import za.co.immedia.smartbillboards.databinding.ProgressDialogBinding

/**
 * A small dialog with a spinner and [message], shown while billboard answers are sent.
 */
class ProgressDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
        binding.loadingMsg.text = message
        setContentView(binding.root)
    }
}
