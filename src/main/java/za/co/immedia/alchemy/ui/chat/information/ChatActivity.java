/*
 * Builds a two-tab ViewPager from a pages list and a parallel titles list, and titles the action
 * bar with the group name from the intent. tandCPresenter must be injected through setupComponent
 * before onCreate reaches the terms check, which is the last step of onCreate. When the presenter
 * answers with showUpdatedTermsAndConditions, the terms dialog passes accept or deny back to it,
 * and a denial closes the screen. The CompositeSubscription handed out by getCompositeSubscription
 * is cleared in onDestroy. showMessageTab lets the information tab merge extras into the
 * activity's intent before switching to the messages page.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityChatBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.TandCModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerTandCComponent;
import za.co.immedia.alchemy.ui.TNCCDialog;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * A chat group's screen, opened from the chat list, a starred message or a chat notification with
 * the group in the extras ("extra_chat_group_id", "extra_chat_group_name", ...). Its tabs hold the
 * group's information (join, leave, notifications) and its messages. A signed-in user who has not
 * agreed to the current terms is asked to first.
 */
public class ChatActivity extends BaseActivity implements TandCView {

    @Inject
    TandCPresenter tandCPresenter;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    private ActivityChatBinding binding;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds the terms component on top of the app-wide component, passes this activity to
        // both modules, and fills tandCPresenter through inject.
        DaggerTandCComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .tandCModule(new TandCModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("extra_chat_group_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The information page is added first and the messages page last. showMessageTab relies on
        // this order when it jumps to the last index.
        pages.add(TenantConfig.getHasNewChatGroupUI() ? new ChatInformationNewFragment() : new ChatInformationFragment());
        titles.add(R.string.chat_tab_information);
        pages.add(new ChatMessageKtFragment());
        titles.add(R.string.chat_tab_messages);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen tab below RESUMED, so only
        // the visible page is resumed. getItem returns the instances already in pages instead of
        // creating new ones.
        binding.chatPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles holds string resource ids in the same order as pages, so every page added
                // needs its title added at the same index.
                return getString(titles.get(position));
            }
        });
        binding.tabLayout.setupWithViewPager(binding.chatPager);
        binding.loadingIndicator.hide();
        tandCPresenter.checkTermsAndConditions();
    }

    @Override
    protected void onDestroy() {
        // clear() unsubscribes everything added through getCompositeSubscription and leaves the
        // container usable. It runs before the base class tears down.
        compositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void showUpdatedTermsAndConditions(String email) {
        // Accepting passes the dialog's timestamp and email straight to the presenter. Each link
        // opens the tenant-configured document through the base class's launchUrl.
        new TNCCDialog(email, this, new TNCCDialog.TNCDialogListener() {
            @Override
            public void onAccept(String currentTimeStamp, String userEmail) {
                tandCPresenter.acceptTermsAndConditions(currentTimeStamp, userEmail);
            }

            @Override
            public void onDeny() {
                tandCPresenter.denyTermsAndConditions();
            }

            @Override
            public void showEula() {
                launchUrl(mTenantConfigurationHelper.getEulaUrl(ChatActivity.this));
            }

            @Override
            public void showTermsAndConditions() {
                launchUrl(mTenantConfigurationHelper.getTermsAndConditionsUrl(ChatActivity.this));
            }

            @Override
            public void showPrivacyPolicy() {
                launchUrl(mTenantConfigurationHelper.getPrivacyPolicyUrl(ChatActivity.this));
            }

            @Override
            public void showCommunityGuidelines() {
                launchUrl(mTenantConfigurationHelper.getCommunityGuidelinesUrl(ChatActivity.this));
            }
        }).show();
    }

    @Override
    public void onTermsAndConditionsDenied() {
        // Declining the terms closes the chat, so it is never shown with the terms unaccepted.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Moves to the messages, with the group's extras as the information tab left them. */
    public void showMessageTab(@Nullable Bundle extras) {
        if (extras != null) {
            // The messages fragment reads its group values from the activity's intent, so merging
            // the extras there is how they reach it. Keys that already exist are overwritten.
            getIntent().putExtras(extras);
        }
        // With two pages, pages.size() - 1 is 1, the messages page.
        binding.chatPager.setCurrentItem(pages.size() - 1);
    }
}
