/*
 * Fills a premium no-access panel in a RecyclerView list. bind picks a logo, a greeting line and
 * help contact details, then makeLinks turns the email and phone number inside the help text into
 * tappable spans. Branding comes from a drawable looked up by name at runtime if one is packaged,
 * otherwise from a chain of hard-coded publication names with a generic fallback. The help text
 * must be set before makeLinks runs, because makeLinks reads the view's current text and searches
 * it for each link's string.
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
import za.co.immedia.alchemy.databinding.NewsDetailWidgetPremiumNoAccessBinding
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * publicationName is matched exactly against fixed strings in bind, so any spelling or case
 * difference falls through to the generic else branch.
 */
class PremiumNoAccessViewHolder(val binding: NewsDetailWidgetPremiumNoAccessBinding,
                                private val publicationName: String)
    :RecyclerView.ViewHolder(binding.root) {

    fun bind(webClick: (link: String) -> Unit){
        val context = binding.ivLoginLogo.context
        // getIdentifier returns 0 when no drawable of that name is packaged; a nonzero id means a
        // tenant logo exists, and it takes priority over every publication-name branch below.
        val drawableResourceId = context.resources.getIdentifier(
            "bg_about_tenant_logo_cropped_no_bg", "drawable",
            binding.ivLoginLogo.context.packageName
        )
        var helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email)
        var helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number)
        // When the tenant logo exists, only the logo is set: tvNoAccessText1 keeps its layout
        // text, and the help email and number stay the defaults read just above.
        when {
            drawableResourceId != 0 -> {
                binding.ivLoginLogo.setBackgroundResource(drawableResourceId)
            }
            publicationName == "TimesLIVE Premium" || publicationName == "TimesLIVE" -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tl)
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "myTimesLIVE")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_tl)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number_tL)
            }
            publicationName == "DispatchLIVE" -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_dd)
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "myDaily Dispatch")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_dd)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number_dd)
            }
            publicationName == "SowetanLIVE" -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_sowetan)
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "mySowetan")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_sowetan)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number_sowetan)
            }
            publicationName == "Sunday Times" -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_st)
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "mySundayTimes")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_st)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number_st)
            }
            publicationName == "HeraldLIVE" -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_herald)
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "myHerald")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email_herald)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number_herald)
            }
            else -> {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
                // The fallback prefixes the raw name with my, so a publication named Example gives
                // the argument myExample.
                binding.tvNoAccessText1.text = binding.tvNoAccessText1.context.getString(R.string.label_no_access_text_1, "my$publicationName")
                helpEmail = binding.tvNoAccessText3.context.getString(R.string.help_email)
                helpContactNumber = binding.tvNoAccessText3.context.getString(R.string.help_contact_number)
            }
        }
        // The help text embeds both contact strings, which makeLinks then finds by exact substring
        // match.
        binding.tvNoAccessText3.text =  binding.tvNoAccessText3.context.getString(R.string.label_premium_no_access_text_3, helpEmail, helpContactNumber)
        // The email pair comes first because makeLinks searches for each link starting just after
        // the previous match's start, so the pairs must follow the order of their strings in the
        // text.
        binding.tvNoAccessText3.makeLinks(
            Pair(helpEmail, View.OnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SENDTO
                intent.data = Uri.parse("mailto:$helpEmail")
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // A chooser with a null title lets the user pick which app handles the mailto
                // address.
                binding.tvNoAccessText3.context.startActivity(Intent.createChooser(intent, null))
            }),
            Pair(helpContactNumber, View.OnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$helpContactNumber")
                binding.tvNoAccessText3.context.startActivity(intent)
            })
        )
        binding.btGoWebsite.setOnClickListener {
            // The button ignores the publication and always sends TenantConfig.newsBaseUrl to the
            // caller.
            webClick(TenantConfig.newsBaseUrl)

        }
    }
    /**
     * This is a member extension, so it can reach binding, and the link colour is always read from
     * tvNoAccessText3's context, whatever view it is called on. Example: in the text call ab or
     * cd, the link ab is found at 5 and its span covers 5 to 7; the next search starts at 6 and
     * finds cd at 11.
     */
    fun AppCompatTextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)

        var startIndexOfLink = -1
        for (link in links) {

            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    // link text in the primary colour, without underline
                    textPaint.color = ContextCompat.getColor(binding.tvNoAccessText3.context,
                        R.color.colorPrimary)
                    textPaint.isUnderlineText = false
                }

                override fun onClick(view: View) {
                    // clear the selection so the span doesn't stay highlighted
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }

            // Each search starts one past the previous match's start, which is index 0 for the
            // first link, so a repeated string gets its next occurrence rather than the same one
            // again.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this.movementMethod =
            LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        // BufferType.SPANNABLE keeps the text as a Spannable, which the cast in onClick relies on.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)

    }
}
