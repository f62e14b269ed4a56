/*
 * Shows a list of newsletter categories and saves which ones the user subscribes to. The activity
 * first fetches all newsletters, then fetches the user's profile and pre-checks the ids already
 * subscribed. Only after that does it build the list. Tapping a row toggles its preChecked flag.
 * Register sends the checked ids to the profile update and finishes when the update is answered.
 * Every finish goes through finishWithResult, which returns the country code and cell number that
 * were passed in.
 */
package za.co.immedia.alchemy.cosmos.news

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.adapter.NewsLetterAdapter
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.ActivityNewsCategoryBinding
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNewsLetterRequest
import za.co.immedia.alchemy.remote.model.news.NewsLetter
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.helperkit.model.CosmosUser

class CosmosNewsCategoryActivity : AppCompatActivity() {
    private var mProgressBar: ProgressDialog? = null

    private lateinit var cosmosViewModel: CosmosViewModel

    /**
     * Each map goes from a newsletter id, as a String, to its NewsLetter. The same map objects are
     * shown by the adapter, so toggling a row changes the data that Register reads.
     */
    private var newsLetterResponse: ArrayList<MutableMap<String, NewsLetter>>? = null

    private lateinit var newsLetterAdapter: NewsLetterAdapter

    private var mLaunchedFromOnboarding = false
    private var cosmosUser: CosmosUser? = null
    var countryCode: String? = null
    var cellPhoneNumber: String? = null

    lateinit var binding: ActivityNewsCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mLaunchedFromOnboarding =
            intent.getBooleanExtra("mLaunchedFromOnboarding", false)
        // The cosmosUser extra must be a CosmosUser. Its token is needed for the profile fetch and
        // the update.
        cosmosUser = intent.getSerializableExtra("cosmosUser") as CosmosUser
        countryCode = intent.getStringExtra("countryCode")
        cellPhoneNumber = intent.getStringExtra("cellPhoneNumber")
        binding.skipLayout.chevronLeft.gone()
        binding.skipLayout.chevronRight.gone()
        // getIdentifier returns 0 when no drawable has that name, so the logo falls back to the
        // default tenant logo.
        if (TenantConfig.newsBaseUrl.isNotEmpty()) {
            val bg_about_tenant_logo_cropped_no_bg = resources.getIdentifier(
                "bg_about_tenant_logo_cropped_no_bg",
                "drawable",
                packageName
            )
            if (bg_about_tenant_logo_cropped_no_bg != 0) {
                binding.ivLoginLogo.setBackgroundResource(bg_about_tenant_logo_cropped_no_bg)
            } else {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
            }
        }
        initViewModel()
        binding.skipLayout.skipTextView.setOnClickListener {
             finishWithResult(Intent())
        }

        binding.btRegister.setOnClickListener {
            // With no newsletters loaded, Register finishes at once instead of sending an empty
            // update.
            if (newsLetterResponse != null && newsLetterResponse?.isNotEmpty() == true) {
                showProgressDialog()
                val list = ArrayList<Int>()
                newsLetterResponse?.forEach {
                    it.keys.forEach { key ->
                        it[key]?.let {
                            if (it.preChecked) {
                                // Keys must be numeric strings. Map {"3": checked, "7": unchecked}
                                // gives list [3].
                                list.add(key.toInt())
                            }
                        }
                    }
                }

                FileLog.d("NewsLetter List ${list.size}")
                cosmosUser?.token?.let { token -> cosmosViewModel.updateProfile(CosmosUpdateNewsLetterRequest(list), token) }
            } else {
                finishWithResult(Intent())
            }
        }
    }

    /**
     * Initializes the view model and the live data listeners
     */
    private fun initViewModel() {
        cosmosViewModel = ViewModelProvider(this@CosmosNewsCategoryActivity).get(CosmosViewModel::class.java)
        // A null update response hides the dialog but leaves the activity open. Any non-null
        // response finishes it.
        cosmosViewModel.updateNewsProfileResponse.observe(this@CosmosNewsCategoryActivity) {
            hideProgressDialog()
            it?.let {
                finishWithResult(Intent())
            }
        }

        cosmosViewModel.newsLetterResponse.observe(this@CosmosNewsCategoryActivity) {
            hideProgressDialog()
            if (it != null) {
                Log.d("NEWS Letters", it.toString())
                // Keeps the category maps and shows the newsletter title and description. The
                // profile is fetched only after this, so pre-checking has data to mark.
                newsLetterResponse = it.newsLetterData?.data
                binding.tvAppName.text = it.newsLetterData?.name
                binding.tvDescription.text = it.newsLetterData?.text
                showProgressDialog()
                cosmosUser?.token?.let { token -> cosmosViewModel.getNewsLettersProfile(token) }
            } else {
                finishWithResult(Intent())
            }
        }

        cosmosViewModel.newsLetterProfileResponse.observe(this@CosmosNewsCategoryActivity) { response ->
            hideProgressDialog()
            if (response != null) {
                Log.d("NEWS Profile", response.toString())
                // Profile ids are matched against the String keys converted to Int. If newsletters
                // is [7], the entry under "7" becomes checked. Both branches then build the list
                // from the same newsLetterResponse.
                if (response.newsletters?.isNotEmpty() == true) {
                    // Pre-check the newsletters the user is already subscribed to
                    newsLetterResponse?.forEach {
                        it.keys.forEach { key ->
                            if (response.newsletters!!.contains(key.toInt()))
                                it[key]?.preChecked = true
                        }
                    }
                    initRecyclerView()
                    newsLetterResponse?.let { newsLetterAdapter.addItems(it) }
                } else {
                    initRecyclerView()
                    newsLetterResponse?.let { newsLetterAdapter.addItems(it) }
                }
            } else {
                finishWithResult(Intent())
            }
        }

        // The fetch runs only while no newsletter data is held, so the load sequence starts with
        // getAllNewsLetters.
        if (newsLetterResponse == null) {
            showProgressDialog()
            cosmosViewModel.getAllNewsLetters()
        }
    }

    private fun initRecyclerView() {
        newsLetterAdapter = NewsLetterAdapter(ArrayList()) { newsCategoryItem, position ->
            newsCategoryItem.keys.forEach { key ->
                newsCategoryItem[key]?.let {
                    // Flips the flag of every entry in the tapped map, for example false to true.
                    // notifyItemChanged then redraws only that row.
                    it.preChecked = !(newsCategoryItem[key]?.preChecked ?: false)
                }
            }
            newsLetterAdapter.notifyItemChanged(position)
        }
        binding.feedRecyclerView.adapter = newsLetterAdapter
        binding.feedRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        val layoutManager = LinearLayoutManager(this)
        binding.feedRecyclerView.layoutManager = layoutManager
    }

    /**
     * Back is ignored, so the user can leave only through Skip, Register, or a null response.
     */
    override fun onBackPressed() {

    }

    private fun finishWithResult(intent: Intent) {
        intent.putExtra("countryCode", countryCode)
        intent.putExtra("cellPhoneNumber", cellPhoneNumber)
        // Result code 5 is used by each exit path, all of which call this method.
        setResult(5, intent)
        finish()
    }

    /**
     * The following methods assist in the control of the presentation of the
     * mProgressBar during main thread activity.
     */
    fun showProgressDialog() {
        // The dialog is created once and reused, so repeated show and hide calls share one
        // instance.
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(this)
            mProgressBar?.setCanceledOnTouchOutside(false)
        }
        mProgressBar?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog when the activity is destroyed, so its window does not stay
        // attached.
        mProgressBar?.dismiss()
    }

    fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }

    companion object {
        /**
         * Copies the values straight into the fields of a new instance. onCreate later reassigns
         * these fields from the launching intent's extras.
         */
        fun newInstance(launchedFromOnboarding: Boolean, cosmosUser: CosmosUser, countryCode: String?, cellPhoneNumber: String?): CosmosNewsCategoryActivity {
            val args = Bundle()
            args.putBoolean(
                "za.co.immedia.alchemy.intent.argument.launched.from.onboarding",
                launchedFromOnboarding
            )
            val fragment = CosmosNewsCategoryActivity()
            fragment.mLaunchedFromOnboarding = launchedFromOnboarding
            fragment.cosmosUser = cosmosUser
            fragment.countryCode = countryCode
            fragment.cellPhoneNumber = cellPhoneNumber
            return fragment
        }
    }
}
