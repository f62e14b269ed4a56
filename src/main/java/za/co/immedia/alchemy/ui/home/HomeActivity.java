package za.co.immedia.alchemy.ui.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityHomeBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerHomeComponent;
import za.co.immedia.alchemy.mix.model.MixLayout;
import za.co.immedia.alchemy.mix.ui.MixContentTabsFragment;
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel;
import za.co.immedia.alchemy.ondemand.ui.OnDemandHomeFragment;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.ui.TNCCDialog;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.ui.settings.ProfileFragment;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;
import za.co.immedia.alchemy.ui.playback.PlayBackExpandedFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackTab;
import za.co.immedia.alchemy.utils.ProgressDialog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The main shell: toolbar, drawer and the area that the content screens load into. For a signed-in
 * user it checks the device and the account with the server when it opens.
 */
public class HomeActivity extends BaseActivity implements HomeView {

    @Inject
    CompositeSubscription compositeSubscription;
    @Inject
    SettingsHelper settingsHelper;
    @Inject
    HomePresenter homePresenter;

    /** The text typed in the toolbar search; the content screens filter by it. */
    public String searchQuery = "";
    public ActionBarDrawerToggle actionBarDrawerToggle;

    private ActivityHomeBinding binding;
    private ProgressDialog progressDialog;
    private boolean hasLiveStream;

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerHomeComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(R.string.app_name);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        binding.fabrikTenantTextView.setText(R.string.app_name);
        setupMixTabs();
        binding.playbackExpandedContainer.setVisibility(View.GONE);
        binding.rlSearch.getRoot().setVisibility(View.GONE);
        setupSearch();

        // The news screens' sign-in gates read the signed-in state from AppHelper.
        za.co.immedia.helperkit.helper.AppHelper.getInstance().setUserSignedIn(homePresenter.isUserSignedIn());
        setupNewsMenu();
        // A news push (PushMessageBuilder) opens its article once, as the news list does.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isFromNewsTopicNotification", false)) {
            startActivity(new android.content.Intent(this, za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity.class)
                    .putExtra(za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity.ARTICLE_KEY, Long.parseLong(getIntent().getStringExtra("articleKey"))));
        }
        // The chat list: a drawer entry, and the first screen when the tenant lands on channels.
        binding.navigationView.getMenu().add(R.string.chat_groups).setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            loadFragment(new ChatGroupsTabsFragment());
            return true;
        });
        if (savedInstanceState == null && TenantConfig.getShouldLandOnChannels()) {
            loadFragment(new ChatGroupsTabsFragment());
        }
        // The service directory: its categories, then a category's listings and a business's detail.
        binding.navigationView.getMenu().add(0, R.id.nav_service_directory, 0, R.string.service_dir_title).setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            loadFragment(new za.co.immedia.alchemy.ui.services.SDCategoriesFragment());
            return true;
        });
        // A GlobalLabs tenant's users see their lab reports.
        if (TenantConfig.isGlobalLabsTenant()) {
            binding.navigationView.getMenu().add(Menu.NONE, R.id.nav_reports, Menu.NONE, R.string.reports_title).setOnMenuItemClickListener(item -> {
                binding.drawerLayout.closeDrawers();
                loadFragment(new za.co.immedia.alchemy.ui.reports.ReportListingFragment());
                return true;
            });
        }
        setupZalleNexMenu();
        // Competitions, and the dial board for a tenant that has one.
        binding.navigationView.getMenu().add(0, R.id.nav_competitions, 2, R.string.competitions).setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            loadFragment(za.co.immedia.alchemy.ui.competition.CompetitionsFragment.newInstance());
            return true;
        });
        if (TenantConfig.getHasDialerDialog()) {
            binding.navigationView.getMenu().add(0, R.id.nav_dial_board, 2, R.string.dial_board).setOnMenuItemClickListener(item -> {
                binding.drawerLayout.closeDrawers();
                new za.co.immedia.alchemy.ui.dialboard.DialBoardWindow(this).show();
                return true;
            });
        }
        // The messages starred in any chat, from the message cache.
        binding.navigationView.getMenu().add(R.string.title_star_message).setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new android.content.Intent(this, za.co.immedia.alchemy.ui.chat.information.StarMessagesActivity.class));
            return true;
        });
        // Drawer: the profile and the settings list open in the shell.
        binding.navigationView.getMenu().add(0, R.id.nav_profile, 0, R.string.settings_profile);
        binding.navigationView.getMenu().add(0, R.id.nav_settings, 1, R.string.settings_title);
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawers();
            loadFragment(item.getItemId() == R.id.nav_profile ? ProfileFragment.newInstance() : SettingsFragment.newInstance());
            return true;
        });

        homePresenter.fetchLiveStream();
        // The web socket (a signed-in user's live chat messages) runs while home is open.
        EventBus.getDefault().register(this);
        startService(new android.content.Intent(this, WebSocketService.class));
        if (homePresenter.isUserSignedIn()) {
            homePresenter.checkDeviceRegistered();
            homePresenter.fetchCurrentUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        homePresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.clear();
        stopService(new android.content.Intent(this, WebSocketService.class));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The status view shows the web socket's state in its colour. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWebSocketState(WebSocketService.State state) {
        binding.webSocketStatusView.setBackgroundResource(state.colour);
        binding.webSocketStatusView.setVisibility(View.VISIBLE);
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /** Shows a content screen in the shell; Back returns to the previous one. */
    public void loadFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The tenant's mix tabs in the bottom navigation: each tab whose feed is not "0" opens its
     * screen (OnDemandHomeFragment for on-demand layouts, else MixContentTabsFragment); the first one opens at start unless the tenant lands on
     * channels. The mini player (PlaybackFragment) waits, hidden, in the playback container.
     */
    private void setupMixTabs() {
        MixedTabSettings[] tabs = {TenantConfig.getMixTabOne(), TenantConfig.getMixTabTwo(),
                TenantConfig.getMixTabThree(), TenantConfig.getMixTabFour(), TenantConfig.getMixTabFive()};
        int[] titles = {R.string.mix_tab_one_title, R.string.mix_tab_two_title, R.string.mix_tab_three_title,
                R.string.mix_tab_four_title, R.string.mix_tab_five_title};
        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < tabs.length; i++) {
            // An on-demand tab also shows with its second (audio) feed alone.
            if (!"0".equals(tabs[i].getFeed()) || (isOnDemand(tabs[i]) && !"0".equals(tabs[i].getSecondFeed()))) {
                // Titled and identified by its title (a small id would repeat a generated view id), ordered by its place.
                menu.add(Menu.NONE, titles[i], i, titles[i]);
            }
        }
        binding.bottomNavigation.setVisibility(menu.size() > 0 ? View.VISIBLE : View.GONE);
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            MixedTabSettings tab = tabs[item.getOrder()];
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, isOnDemand(tab) ? OnDemandHomeFragment.Companion.newInstance(tab)
                            : MixContentTabsFragment.Companion.newInstance(tab))
                    .commit();
            return true;
        });
        binding.playbackContainer.setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.playback_container, new PlaybackFragment(), PlaybackFragment.TAG)
                    .commit();
        }
        if (menu.size() > 0 && !TenantConfig.getShouldLandOnChannels()
                && getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            binding.bottomNavigation.setSelectedItemId(menu.getItem(0).getItemId());
        }
    }

    private static boolean isOnDemand(MixedTabSettings tab) {
        return tab.getLayout() == MixLayout.ONDEMAND || tab.getLayout() == MixLayout.ONDEMAND_TODAY;
    }

    /** Shows the mini player once something plays. */
    public void showPlaybackBar() {
        binding.playbackContainer.setVisibility(View.VISIBLE);
    }

    public boolean isShowingPlaybackBar() {
        return binding.playbackContainer.getVisibility() == View.VISIBLE;
    }

    /** The expanded player over the home screen, on the given tab; opened from the mini player. */
    public void showExpandedPlayer(PlaybackTab tab) {
        PlaybackFragment playbackFragment = (PlaybackFragment) getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG);
        PlayBackExpandedFragment expanded = PlayBackExpandedFragment.Companion.newInstance(
                playbackFragment == null ? null : playbackFragment.getMultiStreamResponses(), tab, false);
        getSupportFragmentManager().beginTransaction().replace(R.id.playback_expanded_container, expanded).commit();
        binding.playbackExpandedContainer.setVisibility(View.VISIBLE);
        expanded.setViewingTab(tab);
    }

    public void hideExpandedPlayer() {
        binding.playbackExpandedContainer.setVisibility(View.GONE);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void setValidDevice(boolean valid) {
        // A device the server no longer knows is registered again for push.
        if (!valid) {
            homePresenter.registerDeviceForPush(App.getDeviceServiceType(), this);
        }
    }

    @Override
    public void setLiveStreamTenant(boolean hasLiveStream, boolean hasManyStreams) {
        this.hasLiveStream = hasLiveStream;
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, R.string.error_general, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNewDeviceVerifyDevice() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_sign_in)
                .setMessage(R.string.home_verify_device_message)
                .setPositiveButton(R.string.resend_verification, (dialog, which) -> homePresenter.resendDeviceVerification())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showNewDeviceNoEmail() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_sign_in)
                .setMessage(R.string.home_new_device_no_email_message)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    @Override
    public void showNewDeviceMaxDevice(int allowedNumberOfDevices) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_sign_in)
                .setMessage(getString(R.string.home_max_devices_message, allowedNumberOfDevices))
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    @Override
    public void showFillEmail() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.please_fill_in_your_email)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    @Override
    public void showVerifyEmail() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.home_verify_email_message)
                .setPositiveButton(R.string.resend_verification, (dialog, which) -> homePresenter.resendEmailVerification())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void updateTermsAndConditions(String email) {
        new TNCCDialog(email, this, new TNCCDialog.TNCDialogListener() {
            @Override
            public void onAccept(String currentTimeStamp, String userEmail) {
                homePresenter.updateCurrentUser(currentTimeStamp, userEmail);
            }

            @Override
            public void onDeny() {
                homePresenter.signOut();
            }

            @Override
            public void showEula() {
                launchUrl(mTenantConfigurationHelper.getEulaUrl(HomeActivity.this));
            }

            @Override
            public void showTermsAndConditions() {
                launchUrl(mTenantConfigurationHelper.getTermsAndConditionsUrl(HomeActivity.this));
            }

            @Override
            public void showPrivacyPolicy() {
                launchUrl(mTenantConfigurationHelper.getPrivacyPolicyUrl(HomeActivity.this));
            }

            @Override
            public void showCommunityGuidelines() {
                launchUrl(mTenantConfigurationHelper.getCommunityGuidelinesUrl(HomeActivity.this));
            }
        }).show();
    }

    @Override
    public void showToast() {
        Toast.makeText(this, R.string.home_profile_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerificationAlertDialog(boolean emailVerification) {
        new AlertDialog.Builder(this)
                .setMessage(emailVerification ? R.string.home_email_verification_sent : R.string.home_device_verification_sent)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    @Override
    public void showSearchMenuItem() {
        binding.rlSearch.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchMenuItem() {
        binding.rlSearch.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void signOutFromGoogleApple() {
        // Google and Apple sign-in keep no session of their own in this app; the local sign-out
        // that follows is the whole of it.
    }

    @Override
    public void refreshProfile() {
        invalidateOptionsMenu();
    }

    // ---- ZalleNex: the tenant's channel of live and archived broadcasts ----

    /**
     * A TV entry when the tenant names a channel: on a television the TV screen, elsewhere the
     * list in the shell, whose entry says when a broadcast is live.
     */
    private void setupZalleNexMenu() {
        String channel = TenantConfig.getZallenexChannelId();
        if (channel == null || channel.isEmpty() || "0".equals(channel)) {
            return;
        }
        android.view.MenuItem entry = binding.navigationView.getMenu().add(Menu.NONE, R.id.nav_zallenex, Menu.NONE, R.string.tv);
        entry.setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            int uiMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK;
            if (uiMode == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) {
                startActivity(new android.content.Intent(this, za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoListActivity.class));
                return true;
            }
            loadFragment(za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoListFragment.Companion.newInstance(
                    new za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoListFragment.OnZallenexStreamListener() {
                        @Override
                        public void onLiveStreamAvailable() {
                            entry.setTitle(R.string.zallenex_title_live);
                        }

                        @Override
                        public void onLiveStreamUnAvailable() {
                            entry.setTitle(R.string.tv);
                        }
                    }));
            return true;
        });
    }

    // ---- News (Cosmos): the news screens in the drawer when the tenant names a news publication ----

    /** The toolbar's filter button; the news list opens its sections sheet from it, a mix list its categories. */
    public View getFilter() {
        return binding.ivFilter;
    }

    public void navigateToLoginScreen() {
        startActivity(new android.content.Intent(this, za.co.immedia.alchemy.ui.login.LoginActivity.class));
    }

    public void navigateToRegisterScreen() {
        startActivity(new android.content.Intent(this, za.co.immedia.alchemy.ui.login.LoginActivity.class).putExtra(za.co.immedia.alchemy.ui.login.LoginActivity.IS_REGISTER_INTENT, true));
    }

    /**
     * The toolbar search shows on the screens that filter by it (the news and video lists); the
     * text searched for reaches them through SharedViewModel, and clearing it lists all again.
     */
    private void setupSearch() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            homePresenter.validateSearchFunction(shown instanceof za.co.immedia.alchemy.cosmos.news.CosmosNewsListFragment
                    || shown instanceof za.co.immedia.alchemy.cosmos.video.CosmosVideoListFragment);
        });
        SharedViewModel sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        binding.rlSearch.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            Utils.hideKeyboard(this);
            sharedViewModel.searchedText(v.getText().toString().trim());
            return true;
        });
        binding.rlSearch.ivCLear.setOnClickListener(v -> {
            binding.rlSearch.etSearch.setText("");
            sharedViewModel.searchedText("");
        });
    }

    private void setupNewsMenu() {
        if (za.co.immedia.alchemy.utils.TenantConfig.getNewsBaseUrl().isEmpty() || za.co.immedia.alchemy.utils.TenantConfig.getNewsPublicationName().isEmpty()) {
            return;
        }
        android.view.Menu menu = binding.navigationView.getMenu();
        addNewsItem(menu, R.id.nav_news, R.string.menu_news, () -> loadFragment(za.co.immedia.alchemy.cosmos.news.CosmosNewsListFragment.newInstance(za.co.immedia.alchemy.utils.TenantConfig.getNewsPublicationName())));
        addNewsItem(menu, R.id.nav_news_bookmarks, R.string.menu_bookmark, () -> loadFragment(za.co.immedia.alchemy.cosmos.news.CosmosOfflineNewsListFragment.Companion.getInstance()));
        addNewsItem(menu, R.id.nav_news_videos, R.string.menu_videos, () -> loadFragment(new za.co.immedia.alchemy.cosmos.video.CosmosVideoListFragment()));
        // The newsletters are the news account's: its profile is read and updated with its token.
        if (za.co.immedia.helperkit.helper.AppHelper.getInstance().getCosmosUser(this) != null) {
            addNewsItem(menu, R.id.nav_newsletters, R.string.title_newsletters, () -> startActivity(new android.content.Intent(this, za.co.immedia.alchemy.cosmos.news.CosmosNewsLetterActivity.class)));
        }
        addNewsItem(menu, R.id.nav_news_notifications, R.string.title_manage_notification, () -> startActivity(new android.content.Intent(this, za.co.immedia.alchemy.cosmos.ui.CosmosManageNotificationActivity.class)));
    }

    private void addNewsItem(android.view.Menu menu, int id, int title, Runnable open) {
        menu.add(android.view.Menu.NONE, id, android.view.Menu.NONE, title).setOnMenuItemClickListener(item -> {
            binding.drawerLayout.closeDrawers();
            open.run();
            // After the screen it leaves has paused, as a mix list hides the filter then.
            getSupportFragmentManager().executePendingTransactions();
            binding.ivFilter.setVisibility(id == R.id.nav_news ? View.VISIBLE : View.GONE);
            return true;
        });
    }
}
