/*
 * Lets the user turn Firebase Cloud Messaging topic subscriptions on and off, storing a master
 * switch flag and the topic list in shared preferences. onCreate reads the stored state through
 * initViewModel, builds the adapter and then attaches the switch listener. The mutable list field
 * is shared by the switch listener and the adapter's click callback, and both write it back under
 * "notification_topics". Turning the switch off unsubscribes every stored topic, and subscribing
 * to any single topic turns the switch back on.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.adapter.ManageNotificationAdapter
import za.co.immedia.alchemy.databinding.ActivityCosmosNotificationsBinding
import za.co.immedia.alchemy.models.NotificationTopics
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.helperkit.utils.SharedPreferenceManager

class CosmosManageNotificationActivity : AppCompatActivity() {
    companion object {
        /**
         * Returns an instance built with a plain constructor, so none of its lifecycle methods
         * have run.
         */
        fun newInstance(): CosmosManageNotificationActivity {
            return CosmosManageNotificationActivity()
        }
    }

    lateinit var binding: ActivityCosmosNotificationsBinding
    private var mProgressBar: ProgressDialog? = null
    private lateinit var manageNotificationAdapter: ManageNotificationAdapter
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Replaced by initViewModel, and the adapter indexes into it by position, so its order must
     * match the adapter's items.
     */
    var list: ArrayList<NotificationTopics> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCosmosNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        sharedPreferenceManager = SharedPreferenceManager(this)
        // Needs sharedPreferenceManager from the line above, and it sets the switch before the
        // listener is attached, so restoring the saved state does not fire that listener.
        initViewModel()

        binding.tvDescription.text = getString(R.string.notification_description, getString(R.string.app_name))

        initRecyclerView()
        manageNotificationAdapter.addItems(list)
        binding.swReceiveNotification.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferenceManager.setBoolean("subscribed_news_notification", isChecked)

            // Only switching off does anything here; switching on resubscribes nothing, so topics
            // stay off until tapped one by one.
            if (!isChecked) {
                var i = 0
                for (topics in list) {
                    topics.isSubscribed = false
                    // i follows the loop position so each row is refreshed with its own topic as
                    // the payload.
                    manageNotificationAdapter.notifyItemChanged(i, topics)
                    // The unsubscribe is asynchronous, and the list is saved below without waiting
                    // for it, so a failure is only logged.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topics.id)
                        .addOnCompleteListener { task ->
                            var msg = "Successfully unsubscribed to " + topics.name
                            if (!task.isSuccessful) {
                                msg = "UnSubscribe failed"
                            }
                            Timber.d(msg)

                        }
                    i++
                }
                sharedPreferenceManager.setArrayList("notification_topics", list)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        supportActionBar?.apply {
            setTitle(R.string.title_manage_notification)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViewModel() {
        binding.swReceiveNotification.isChecked =
            sharedPreferenceManager.getBoolean("subscribed_news_notification")
        // Falls back to an empty list when nothing has been stored yet.
        list = (sharedPreferenceManager.getArrayList(
            "notification_topics",
            NotificationTopics::class.java
        ) as ArrayList<NotificationTopics>?) ?: ArrayList()

        // Clears the in-memory flags when the switch is off, but does not save them back here.
        if (!binding.swReceiveNotification.isChecked) {
            for (topics in list) {
                topics.isSubscribed = false
            }
        }

    }

    fun showProgressDialog() {
        // The dialog is created once and then reused by every later show.
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(this)
            mProgressBar!!.setCanceledOnTouchOutside(false)
        }

        mProgressBar!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not stay open after the activity is destroyed.
        mProgressBar?.dismiss()
    }

    fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }


    private fun initRecyclerView() {
        manageNotificationAdapter = ManageNotificationAdapter(arrayListOf()) { activeTopic, index ->
            activeTopic.isSubscribed = !activeTopic.isSubscribed
            list[index] = activeTopic
            // Subscribing to any topic turns the master switch on. Setting it to checked fires the
            // switch listener, which also stores true.
            if (activeTopic.isSubscribed) {
                binding.swReceiveNotification.isChecked = true
                sharedPreferenceManager.setBoolean("subscribed_news_notification", true)
                FirebaseMessaging.getInstance().subscribeToTopic(activeTopic.id)
                    .addOnCompleteListener { task ->
                        var msg = "Successfully subscribed to " + activeTopic.name
                        if (!task.isSuccessful) {
                            msg = "Subscribe failed"
                        }
                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    }
            } else {
                // Unsubscribing the last topic leaves the master switch on.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(activeTopic.id)
                    .addOnCompleteListener { task ->
                        var msg = "Successfully unsubscribed to " + activeTopic.name
                        if (!task.isSuccessful) {
                            msg = "UnSubscribe failed"
                        }
                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    }
            }
            // The row is refreshed and the list saved right away, before the Firebase task reports
            // a result.
            manageNotificationAdapter.notifyItemChanged(index)
            sharedPreferenceManager.setArrayList("notification_topics", list)
        }

        binding.rvNotificationTopics.apply {
            adapter = manageNotificationAdapter
            layoutManager = LinearLayoutManager(this@CosmosManageNotificationActivity)
        }
    }
}
