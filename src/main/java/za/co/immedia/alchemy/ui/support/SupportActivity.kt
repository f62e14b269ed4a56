/*
 * Fills the category dropdown from the support_categories array. On request, it builds a mail
 * intent whose subject is the chosen category and whose body holds the form's fields, opens it
 * through a chooser and finishes; cancel only finishes.
 */
package za.co.immedia.alchemy.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivitySupportBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.ui.base.BaseActivity

/**
 * The support request form: name, email, phone, a category and a description, sent as an email
 * to the tenant's contact address. Opened from the purchase sheet with
 * INTENT_CODE_SUBSCRIPTION_SUPPORT, which picks the subscription category.
 */
class SupportActivity : BaseActivity() {

    private lateinit var binding: ActivitySupportBinding

    /**
     * Needs no injected fields.
     */
    override fun setupComponent(appComponent: AlchemyComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val categories = resources.getStringArray(R.array.support_categories)
        binding.supportCategoryDropdown.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, categories)
        // The subscription extra selects the array's last entry, so that category must stay last
        // in the array.
        if (intent.getBooleanExtra("INTENT_CODE_SUBSCRIPTION_SUPPORT", false)) {
            binding.supportCategoryDropdown.setSelection(categories.size - 1)
        }
        binding.cancelButton.setOnClickListener { finish() }
        binding.requestSupportButton.setOnClickListener {
            // One field per line, in the order name, email, phone, description; an empty field
            // leaves an empty line.
            val body = listOf(
                binding.supportNameInput.text, binding.supportEmailInput.text,
                binding.supportPhoneInput.text, binding.supportDescriptionInput.text
            ).joinToString("\n")
            // The address goes in EXTRA_EMAIL, and the bare mailto: URI limits the choice to apps
            // that handle mail.
            val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.membership_contact_email)))
                .putExtra(Intent.EXTRA_SUBJECT, binding.supportCategoryDropdown.selectedItem.toString())
                .putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(email, getString(R.string.title_request_support)))
            finish()
        }
    }
}
