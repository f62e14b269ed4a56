/*
 * Lists newsletter options in a RecyclerView, lets the user toggle each one, and sends the ids of
 * the selected ones to the backend through CosmosViewModel. At startup the activity requests every
 * newsletter. When that list arrives and a user is stored, it then requests the user's profile and
 * marks each newsletter named there as preChecked before filling the adapter. The list is held in
 * newsLetterResponse, and the update button reads preChecked back from it to build the request. A
 * progress dialog is shown before each request and hidden in the observers.
 */
package za.co.immedia.alchemy.cosmos.news

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.adapter.NewsLetterAdapter
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.ActivityCosmosNewsLettersBinding
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNewsLetterRequest
import za.co.immedia.alchemy.remote.model.news.NewsLetter
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.showAlertDialog
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.CosmosUser

class CosmosNewsLetterActivity : AppCompatActivity() {

    private lateinit var cosmosViewModel: CosmosViewModel
    private var cosmosUser: CosmosUser? = null
    lateinit var binding: ActivityCosmosNewsLettersBinding
    private var mProgressBar: ProgressDialog? = null
    /**
     * Each element maps newsletter id strings to their NewsLetter. Keys are parsed with toInt both
     * when building the update request and when matching profile ids, so a non-numeric key throws
     * NumberFormatException.
     */
    private var newsLetterResponse: ArrayList<Map<String, NewsLetter>>? = null
    private lateinit var newsLetterAdapter: NewsLetterAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCosmosNewsLettersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // The logo is only replaced when a news base URL is configured. getIdentifier returns 0
        // when no drawable with that name exists in this package, which selects the fallback
        // drawable.
        if (TenantConfig.newsBaseUrl.isNotEmpty()) {
            val resourceId = this.resources.getIdentifier(
                "bg_about_tenant_logo_cropped_no_bg",
                "drawable",
                packageName,
            )
            if (resourceId != 0) {
                binding.ivLoginLogo.setBackgroundResource(resourceId)
            } else {
                binding.ivLoginLogo.setBackgroundResource(R.drawable.bg_about_tenant_logo)
            }
        }

        initViewModel()
        binding.btUpdate.setOnClickListener {
            // If no newsletters have been loaded, no update request is sent.
            if (newsLetterResponse != null && newsLetterResponse?.isNotEmpty() == true) {

                //API Update
                showProgressDialog()

                // Collects the id of every entry marked preChecked across all maps. For example,
                // [{"3": checked}, {"7": unchecked, "9": checked}] yields [3, 9].
                var newsLetterList = ArrayList<Int>()
                newsLetterResponse?.forEach {
                    it.keys.forEach { newsCategoryItemKey ->
                        if (it[newsCategoryItemKey]?.preChecked == true)
                            newsLetterList.add(newsCategoryItemKey.toInt())
                    }
                }
                FileLog.d("NewsLetter List ${newsLetterList.size}")
                cosmosViewModel.updateProfile(
                    CosmosUpdateNewsLetterRequest(newsletters = newsLetterList),
                    AppHelper.getInstance().getCosmosUser(this).token
                )
            } else {
                finishWithResult(Intent())
            }

        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.let {
            it.setTitle(R.string.title_newsletters)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViewModel() {
        cosmosViewModel = ViewModelProvider(this).get(CosmosViewModel::class.java)
        // A null or empty error string is treated as success. Any other value keeps the screen
        // open and shows the error text in an alert.
        cosmosViewModel.updateProfileResponse.observe(this) {
            it?.let {
                if (it.error.isNullOrEmpty()) {
                    finishWithResult(Intent())
                } else {
                    hideProgressDialog()
                    showAlertDialog(
                        this,
                        getString(R.string.app_name),
                        it.error.toString()
                    ) { }
                }
            }
        }

        cosmosViewModel.updateNewsProfileResponse.observe(this) {
            hideProgressDialog()
            it?.let {
                FileLog.d("NewsLetters Updated")
                Toast.makeText(this, getString(R.string.news_letter_updated), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The full list's arrival decides the next step. With a stored user, a profile request
        // follows, and the recycler is built only in that observer. Without a user, the list is
        // shown with whatever preChecked values it came with.
        cosmosViewModel.newsLetterResponse.observe(this) {
            hideProgressDialog()
            it?.let {
                Log.d("NEWS Letters", it.toString())
                newsLetterResponse = it.newsLetterData?.data
                binding.tvAppName.text = it.newsLetterData?.name
                binding.tvDescription.text = it.newsLetterData?.text
                if (AppHelper.getInstance().getCosmosUser(this) != null) {
                    // The dialog is shown again here because it was hidden at the top of this
                    // observer and a second request is about to start.
                    showProgressDialog()
                    cosmosViewModel.getNewsLettersProfile(
                        AppHelper.getInstance().getCosmosUser(this).token.orEmpty()
                    )

                } else {
                    initRecyclerView()
                    newsLetterResponse?.let { newsLetterAdapter.addItems(it) }
                }
            }
            if (it == null) {
                finishWithResult(Intent())
            }
        }
        cosmosViewModel.newsLetterProfileResponse.observe(this) { it ->
            hideProgressDialog()
            it?.let {
                Log.d("NEWS Profile", it.toString())
                // Marks entries whose parsed key appears in the profile's id list. For example,
                // profile newsletters [5] and key "5" set that entry's preChecked to true. Both
                // branches then build the recycler and add the same list.
                if (it.newsletters?.isNotEmpty() == true) {
                    newsLetterResponse?.forEach { response ->
                        response.keys.forEach { newsLetterData ->
                            if (it.newsletters?.contains(newsLetterData.toInt()) == true) {
                                response[newsLetterData]?.preChecked = true
                            }
                        }
                    }
                    initRecyclerView()
                    newsLetterResponse?.let {
                        newsLetterAdapter.addItems(
                            it
                        )
                    }

                } else {
                    initRecyclerView()
                    newsLetterResponse?.let {
                        newsLetterAdapter.addItems(
                            it
                        )
                    }
                }
            }
            if (it == null) {
                finishWithResult(Intent())
            }

        }

        // The first fetch only runs while no list is held. The observers above are registered
        // first so they can receive its result.
        if (newsLetterResponse == null) {
            showProgressDialog()
            cosmosViewModel.getAllNewsLetters()
        }

    }

    private fun initRecyclerView() {

        // The click callback flips preChecked on every key of the tapped item's map, treating null
        // as unchecked. It then redraws only that row instead of the whole list.
        newsLetterAdapter = NewsLetterAdapter(arrayListOf()) { newsCategoryItem: Map<String, NewsLetter>, position: Int ->
            newsCategoryItem.keys.forEach { newsLetterId->
                newsCategoryItem[newsLetterId]?.preChecked = newsCategoryItem[newsLetterId]?.preChecked != true
            }
           newsLetterAdapter.notifyItemChanged(position)
        }

        // The adapter is attached before the caller adds items, so addItems fills an adapter
        // already bound to the view.
        binding.feedRecyclerView.adapter = newsLetterAdapter
        binding.feedRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(this)
    }


    /**
     * A single dialog instance is created on first use and reused for later calls. Touches outside
     * it do not dismiss it, so it stays up until hideProgressDialog or onDestroy.
     */
    fun showProgressDialog() {
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(this).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        mProgressBar?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        mProgressBar?.dismiss()
    }

    fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }


    private fun finishWithResult(intent: Intent) {
    }

    companion object {
        /**
         * Builds the activity with its constructor rather than through an Intent, so no lifecycle
         * methods such as onCreate run on the returned object.
         */
        fun newInstance(): CosmosNewsLetterActivity {
            return CosmosNewsLetterActivity()
        }

    }
}
