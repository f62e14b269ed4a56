/*
 * Lets the user request a password reset by email. onCreate inflates the view binding and
 * registers the view model observer before wiring the views, so each reset response dismisses the
 * progress dialog and then shows either a success alert that closes the screen or the returned
 * error. The reset button sends a trimmed ResetPasswordRequest only when NetworkUtils reports the
 * device online and the email validates. Validation also reruns on every text change and whenever
 * the field loses focus.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.ActivityCosmosForgetPwBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.remote.model.news.ResetPasswordRequest
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.showAlertDialog
import za.co.immedia.helperkit.utils.NetworkUtils

class CosmosForgetPasswordActivity : BaseActivity() {

  lateinit var binding: ActivityCosmosForgetPwBinding
  private lateinit var cosmosViewModel: CosmosViewModel
  private var mProgressBar: ProgressDialog? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCosmosForgetPwBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setTitle(getString(R.string.reset_pw))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    initViewModel()
    initViews()
  }

  private fun initViewModel() {
    cosmosViewModel = ViewModelProvider(this).get(CosmosViewModel::class.java)
    // A null response only hides the dialog. Success needs both a null or empty error and success
    // set to true, and any other combination shows the error text in an alert that leaves the
    // screen open.
    cosmosViewModel.getResetPasswordResponse().observe(this, { resetPasswordResponse ->
      hideProgressDialog()
      resetPasswordResponse?.let {
        if (it.error.isNullOrEmpty() && it.success) {
          showAlertDialog(
            this,
            getString(R.string.app_name),
            "Reset Password instruction shared to your Email address."
          ) {
            finish()
          }
        } else {
          showAlertDialog(
            this,
            getString(R.string.app_name),
            resetPasswordResponse.error.toString()
          ) {}
        }

      }
    })
  }

  private fun initViews() {
    // Prefer the tenant's cropped logo when the resource exists
    val logoResTag = resources.getIdentifier(
      "bg_about_tenant_logo_cropped_no_bg",
      "drawable",
      packageName
    )
    // getIdentifier returns 0 when no drawable by that name exists, which selects the default
    // logo.
    if (logoResTag != 0) {
      binding.ivLoginLogo.setBackgroundResource(logoResTag)
    } else {
      binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
    }
    setupEmailField()
    binding.btResetPw.setOnClickListener() {
      if (NetworkUtils.isOnline(this)
        && validateEmail()
      ) {
        showProgressDialog()
        // The request is only made after the dialog is shown, so the observer's hideProgressDialog
        // always has a dialog to dismiss.
        cosmosViewModel.resetEmail(ResetPasswordRequest(
          binding.emailEditText.text.toString().trim()
        ))
      }
    }
  }


  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  private fun setupEmailField() {
    if (TenantConfig.isEmailRequired) {
      binding.emailInputLayout.setHint(R.string.hint_email)
    }

    // The end icon explains why the email is asked for, picking the mandatory or optional message
    // from the same TenantConfig flag that sets the hint.
    binding.emailInputLayout.setEndIconOnClickListener {
      val messageId =
        if (TenantConfig.isEmailRequired) R.string.email_required_mandatory_message
        else R.string.email_required_optional_message

      val title = getString(R.string.title_why_email)
      val message = getString(messageId)

      showAlertDialog(
        this,
        title,
        message
      ) {}
    }

    binding.emailEditText.addTextChangedListener(ValidationTextWatcher(binding.emailEditText))
    binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        validateEmail()
      }
    }
  }

  private fun validateEmail(): Boolean {
    // Blank text clears the error and falls through to return true, so an empty field counts as
    // valid.
    if (binding.emailEditText.text.toString().trim().isEmpty()
    ) {
      binding.emailInputLayout.isErrorEnabled = false
    } else {
      // The untrimmed text is matched here, so leading or trailing spaces fail even though the
      // request trims them. requestFocus keeps the cursor on the field that holds the error.
      if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches()) {
        binding.emailInputLayout.error = "Invalid Email address, ex: abc@example.com"
        binding.emailEditText.requestFocus()
        return false
      } else {

        binding.emailInputLayout.isErrorEnabled = false

      }
    }
    return true
  }

  /**
   * Only afterTextChanged does any work, and only when the watched view is the email field.
   */
  inner class ValidationTextWatcher(private val view: View) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(
      charSequence: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
      when (view.id) {
        R.id.email_edit_text -> {
          validateEmail()
        }
      }
    }
  }

  fun showProgressDialog() {
    // The dialog is created once and reused. Touching outside it does not cancel it, so it stays
    // up until a response arrives or the activity is destroyed.
    if (mProgressBar == null) {
      mProgressBar = ProgressDialog(this)
      mProgressBar!!.setCanceledOnTouchOutside(false)
    }
    mProgressBar?.show()
  }

  private fun hideProgressDialog() {
    mProgressBar?.dismiss()
  }

  override fun onDestroy() {
    // Any exception from dismiss during teardown is caught so super.onDestroy still runs.
    try {
      mProgressBar?.apply { dismiss() }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.onDestroy()
  }

  override fun setupComponent(appComponent: AlchemyComponent) {}
}
