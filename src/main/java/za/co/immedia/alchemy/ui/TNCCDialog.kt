/*
 * Shows a policy-update dialog that cannot be cancelled and passes the user's choice to a
 * listener. Tapping a policy link calls the matching show method on the listener and leaves the
 * dialog open. Accept takes the current timestamp and sends it to onAccept with the email given at
 * construction. Deny takes two presses: the first turns the title, body and deny label into a
 * warning, and the second, recognised by that label, calls onDeny and dismisses.
 */
package za.co.immedia.alchemy.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.DialogPolicyUpdateBinding
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utils
import za.co.immedia.alchemy.utils.gone

class TNCCDialog(email: String, context: Context, private val listener: TNCDialogListener): Dialog(context), View.OnClickListener {

    interface TNCDialogListener {
        // Accept terms and conditions
        fun onAccept(currentTimeStamp: String, email: String)

        // Deny terms and conditions
        fun onDeny()

        fun showEula()
        fun showTermsAndConditions()
        fun showPrivacyPolicy()
        fun showCommunityGuidelines()
    }

    private lateinit var binding: DialogPolicyUpdateBinding

    private val userEmail = email

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogPolicyUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps cannot close the dialog, so the user can leave only by
        // accepting or by confirming the denial.
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Initialize all click listeners
        binding.tcDialogButtonAccept.setOnClickListener(this)
        binding.tcDialogButtonDeny.setOnClickListener(this)
        binding.tcDialogTandc.setOnClickListener(this)
        binding.tcDialogPrivacyPolicy.setOnClickListener(this)
        binding.tcDialogCommunityGuidelines.setOnClickListener(this)
        binding.tcDialogEula.setOnClickListener(this)

        // Hide EULA link if the tenant is not setup to show it
        if (!TenantConfig.hasEulaAndAgeRestriction) gone(binding.tcDialogEula)

    }

    override fun onClick(view: View?) {
        if (view == null) return
        when(view.id) {
            R.id.tc_dialog_eula -> listener.showEula()

            R.id.tc_dialog_tandc -> listener.showTermsAndConditions()

            R.id.tc_dialog_privacy_policy -> listener.showPrivacyPolicy()

            R.id.tc_dialog_community_guidelines -> listener.showCommunityGuidelines()

            // If getCurrentTimeStamp returns null, nothing happens and the dialog stays open, so
            // the user can press accept again.
            R.id.tc_dialog_button_accept -> {
                val currentTimeStamp = Utils.getCurrentTimeStamp()
                if (currentTimeStamp != null) {
                    listener.onAccept(currentTimeStamp, userEmail)
                    dismiss()
                }
            }

            R.id.tc_dialog_button_deny -> {
                if (!isWarningDialog()) {
                    showWarning()
                }
                else {
                    listener.onDeny()
                    dismiss()
                }
            }

            else -> {
                // A click from a view whose id matches none of the cases above closes the dialog
                // without calling the listener.
                dismiss()
            }
        }

    }

    // Show warning before denying terms and conditions
    private fun showWarning() {
        // isWarningDialog detects the warning state by comparing the deny label with title_logout.
        // That label must stay in step with that check, or deny will keep showing the warning
        // instead of calling onDeny.
        binding.tcDialogTitle.text = context.getString(R.string.policy_update_dont_agree)
        binding.tcDialogMessage.text = context.getString(R.string.policy_update_warning_body)
        binding.tcDialogButtonDeny.text = context.getString(R.string.title_logout)
    }

    private fun isWarningDialog(): Boolean {
        // The warning state is read back from the deny button's label. The second press reaches
        // onDeny once the label matches the title_logout string set by showWarning, in any case.
        return binding.tcDialogButtonDeny.text.toString().equals(context.getString(R.string.title_logout), true)
    }
}
