/*
 * Lets the user delete their account, with a path chosen by the stored login provider. Google and
 * Apple users get a confirmation dialog; any other user is sent to DeleteAccountOTPActivity.
 * Confirming shows a progress dialog and runs signOutFromGoogleApple. That method revokes Google
 * access, or re-authenticates with Apple and deletes the Firebase user. Only when that step
 * succeeds does the injected presenter delete the account. The presenter is filled by
 * setupComponent through Dagger and is null until then, so its ?. calls do nothing before
 * injection.
 */
package za.co.immedia.alchemy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.gson.Gson
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityDeleteAccountBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.DeleteAccountModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerDeleteAccountComponent
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.CancelSubscriptionBottomSheet
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.model.LogInProvider

class DeleteAccountActivity : BaseActivity(), DeleteAccountView {

    /**
     * Set in onCreate; later accesses rely on that with !!.
     */
    private var binding: ActivityDeleteAccountBinding? = null

    @Inject
    lateinit var userAccountInteractor: UserAccountInteractor
    @Inject
    @JvmField
    var mDeleteAccountPresenter: DeleteAccountPresenter? = null
    /**
     * Created in onCreate; its applicationUser.loginProvider string is compared with LogInProvider
     * enum names.
     */
    private var mSettingsHelper: SettingsHelper? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * Created lazily by showProgressDialog and then reused for later shows.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        mSettingsHelper = SettingsHelper(this, Gson())
        binding!!.btDelete.setOnClickListener {
            // Compares against the enum constant name, e.g. "Google", so the stored provider
            // string must match exactly.
            if (mSettingsHelper?.applicationUser?.loginProvider == LogInProvider.Apple.name || mSettingsHelper?.applicationUser?.loginProvider == LogInProvider.Google.name){
                displayDeleteConfirmation()
            }else{
                val intent =  Intent(this,DeleteAccountOTPActivity::class.java)
                startActivity(intent)
            }
        }


        // The finish button is shown only when TenantConfig.hasPremiumForMixContent. It opens a
        // non-cancelable subscription cancellation sheet with no product id.
        if(TenantConfig.hasPremiumForMixContent){
            binding!!.finish.setOnClickListener {
                CancelSubscriptionBottomSheet.newBuilder(this)
                    .setProductId(null)
                    .setCancelable(false)
                    .show()
            }
        }
        else{
            binding!!.finish.visibility = View.GONE
        }

        val actionBar = supportActionBar
        // The title and up arrow are set only when the theme provides an action bar.
        actionBar?.let {
            title = getString(R.string.title_delete_account)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up arrow behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupComponent(appComponent: AlchemyComponent) {
        // Injects userAccountInteractor and mDeleteAccountPresenter using the app component and
        // this activity's modules.
        DaggerDeleteAccountComponent.builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .alchemyGloballabsModule(AlchemyGloballabsModule(this))
            .deleteAccountModule(DeleteAccountModule(this, this))
            .build()
            .inject(this)
    }



    /**
     * The positive button starts provider removal under a progress dialog; the negative button
     * only closes the dialog.
     */
    private fun displayDeleteConfirmation() {
        CustomDialog.newBuilder(this)
            .setTitle(R.string.account_delete_dialog_title)
            .setMessage(R.string.account_delete_dialog_message)
            .setPositiveButton(R.string.account_delete_accept) {
                showProgressDialog()
                signOutFromGoogleApple()
            }
            .setNegativeButton(R.string.action_cancel_account_delete) {
                it.dismiss()
            }
            .show()
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return CompositeSubscription()
    }

    /**
     * Acts only for a stored user whose provider is Google or Apple; any other value leaves the
     * method without touching the progress dialog.
     */
    override fun signOutFromGoogleApple(){
        if(mSettingsHelper?.applicationUser != null){

            if(mSettingsHelper?.applicationUser?.loginProvider == LogInProvider.Google.name ){
                    // Requests email, profile, id and an ID token for default_web_client_id.
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestProfile()
                        .requestId()
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .build()

                val googleSignInClient = GoogleSignIn.getClient(this, gso)
                // Revoking needs an account signed in on this device; without one, the dialog is
                // dismissed and no deletion happens.
                if (GoogleSignIn.getLastSignedInAccount(this) != null) {
                    googleSignInClient.revokeAccess()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                dismissProgressDialog()
                                Timber.d("Deleted from from Google")
                                mDeleteAccountPresenter?.deleteAccount(this)
                            }else{
                                dismissProgressDialog()
                                Timber.d("Failed to delete from Google")
                            }
                        }
                } else {
                    dismissProgressDialog()
                }
            }else if (mSettingsHelper?.applicationUser?.loginProvider == LogInProvider.Apple.name ){
                val mAuth = FirebaseAuth.getInstance()

                // The Apple route needs a current Firebase user; without one the progress dialog is dismissed.
                mAuth.currentUser?.let {
                    // Sign-in for the "apple.com" provider with the email and name scopes.
                    val provider = OAuthProvider.newBuilder("apple.com")
                    val scopes: ArrayList<String?> = object :
                        ArrayList<String?>() {
                        init {
                            add("email")
                            add("name")
                        }
                    }
                    provider.scopes = scopes

                    // Re-authenticate with Apple, then delete the Firebase user
                    val pending: Task<AuthResult>? = mAuth.currentUser?.startActivityForReauthenticateWithProvider(this,provider.build())
                    // Success and failure listeners are attached to the pending re-authentication
                    // task.
                    pending?.apply{
                        addOnSuccessListener {
                            // The Firebase user is deleted after re-authentication succeeds. The
                            // presenter runs only if that delete completes successfully.
                            mAuth.currentUser?.delete()?.addOnCompleteListener {
                                if (it.isSuccessful) {
                                    dismissProgressDialog()
                                    Timber.d("Deleted from Apple")
                                    mDeleteAccountPresenter?.deleteAccount(this@DeleteAccountActivity)
                                }else{
                                    dismissProgressDialog()
                                    Timber.d("Failed to delete from Apple")
                                }
                            }
                        }
                        addOnFailureListener {
                            dismissProgressDialog()
                            Timber.d("Failed to re-authenticate user from Apple")
                        }
                    }
                } ?: dismissProgressDialog()
            }
        }
    }

    override fun showProgressDialog() {
        // A finishing activity gets no dialog.
        if (!isFinishing) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
            }

            progressDialog?.show()
        }
    }

    override fun dismissProgressDialog() {
        // When no dialog exists or it is already hidden, this does nothing, so repeated calls from
        // the callbacks above are harmless.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }
}
