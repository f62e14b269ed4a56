/*
 * Binds a list row that tells the reader they lack access to an article, offering sign-in,
 * register and help-contact actions. The single bind call picks a logo, greeting text and help
 * details, then wires the two button callbacks supplied by the caller. It turns the help email and
 * phone number inside the help text into tappable links through the makeLinks extension. The links
 * open an email composer or the phone dialer. Button labels and visibility depend on the tenant's
 * news base URL and the current sign-in state.
 */
package za.co.immedia.alchemy.cosmos.adapter.widget

import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.NewsDetailWidgetNoAccessBinding
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.helper.AppHelper

/**
 * @see [NewsDetailWidgetNoAccessBinding]
 *
 */
class NoAccessViewHolder(
    val binding: NewsDetailWidgetNoAccessBinding,
    private val publicationName: String
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(signInClick: () -> Unit, registerClick: () -> Unit) {
        val res = binding.ivLoginLogo.context.resources
        // getIdentifier returns 0 when the package has no drawable of that name, which sends
        // control to the publication-name fallback below. When it is found, the first text line
        // keeps its layout text and the default help contacts are used.
        val resourceId = res.getIdentifier(
            "bg_about_tenant_logo_cropped_no_bg", "drawable",
            binding.ivLoginLogo.context.packageName
        )
        var helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email)
        var helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number)
        if (resourceId != 0)
            binding.ivLoginLogo.setBackgroundResource(resourceId)
        else {
            // Each known publication name sets its own logo, a greeting formatted with its fixed
            // account label, and its own help email and number. Any other name falls to the else
            // branch, where a publication called "X" gives the label "myX".
            when(publicationName) {
                "TimesLIVE Premium", "TimesLIVE" -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tl)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "myTimesLIVE"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_tl)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number_tL)
                }
                "DispatchLIVE" -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_dd)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "myDaily Dispatch"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_dd)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number_dd)
                }
                "Sunday Times" -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_st)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "mySundayTimes"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_st)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number_st)
                }
                "SowetanLIVE" -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_sowetan)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "mySowetan"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_sowetan)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number_sowetan)
                }
                "HeraldLIVE" -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_herald)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "myHerald"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_herald)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number_herald)
                }
                else -> {
                    binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
                    binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(
                        R.string.label_no_access_text_1, "my${publicationName}"
                    )
                    helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email)
                    helpContactNumber =
                        binding.tvNoAccessText3.context.getString(R.string.help_contact_number)
                }
            }
        }

        binding.btSignIn.setOnClickListener {
            signInClick()
        }

        binding.tvNoAccessText3.apply {
            // The text must be set before makeLinks, because makeLinks searches the current text
            // for the email and number strings to place its spans.
            text = context.getString(
                R.string.label_premium_no_access_text_3, helpEmail, helpContactNumber
            )
            makeLinks(
                Pair(helpEmail, View.OnClickListener {
                    // ACTION_SENDTO with a mailto URI limits handlers to email apps. The chooser
                    // is shown with a null title.
                    Intent().apply {
                        action = Intent.ACTION_SENDTO
                        data = Uri.parse(
                            "mailto:" + helpEmail
                        ) // only email apps should handle this
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        @Suppress("DEPRECATION")
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                    }.also {
                        binding.tvNoAccessText3.context.startActivity(
                            Intent.createChooser(
                                it, null
                            )
                        )
                    }
                }),
                Pair(helpContactNumber, View.OnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so no call permission is involved.
                    Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:" + helpContactNumber)
                    }.also {
                        binding.tvNoAccessText3.context.startActivity(
                            it
                        )
                    }
                })
            )
        }
        // A non-empty news base URL shows the help text and switches on sign-in state. A signed-in
        // user sees the register button and a sign-in button labelled for the profile. Otherwise
        // register is hidden and the sign-in label is used. With an empty URL, register always
        // shows and the help text is hidden.
        if (TenantConfig.newsBaseUrl.isNotEmpty()) {
            val userSigned = AppHelper.getInstance().userSignedIn
            if (userSigned) {
                binding.btRegister.visibility = View.VISIBLE
                binding.btSignIn.apply {
                    text = this.context.getString(R.string.title_link_my_profile)
                }
            } else {
                binding.btRegister.visibility = View.GONE
                binding.btSignIn.apply {
                    text = this.context.getString(R.string.sign_in)
                }
            }
            binding.tvNoAccessText3.visibility = View.VISIBLE
        } else {
            binding.btRegister.visibility = View.VISIBLE
            binding.tvNoAccessText3.visibility = View.GONE
        }

        binding.btRegister.setOnClickListener {
            registerClick()
        }
    }

    /**
     * Wraps each given substring of this view's text in a clickable span coloured with the primary
     * colour and not underlined. Each span forwards taps to its paired listener.
     */
    private fun AppCompatTextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(text)
        var startIndexOfLink: Int
        var span: ClickableSpan
        var startIndex = -1
        for (link in links) {
            span = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = ContextCompat.getColor(binding.tvNoAccessText3.context, R.color.colorPrimary)
                    textPaint.isUnderlineText = false
                }

                // Tapping through LinkMovementMethod leaves a selection over the span. Collapsing
                // it to 0 and invalidating clears that highlight before the paired listener runs.
                override fun onClick(textView: View) {
                    val widget = textView as TextView
                    val selection: Any = widget.text
                    Selection.setSelection((selection as Spannable), 0)
                    widget.invalidate()
                    link.second.onClick(widget)
                }
            }
            startIndexOfLink = text.toString().indexOf(link.first, startIndex + 1)
            spannableString.setSpan(
                span,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex = startIndexOfLink
        }
        // Without LinkMovementMethod the view does not pass touches to ClickableSpans, so the
        // links would show but not respond.
        movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the stored text as a Spannable. The cast in onClick relies on
        // this when it resets the selection.
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

}
