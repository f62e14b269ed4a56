package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityChatBinding;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * A chat group's screen, opened from the chat list, a starred message or a chat notification with
 * the group in the extras ("extra_chat_group_id", "extra_chat_group_name", ...). Its tabs hold the
 * group's information (join, leave, notifications) and its messages.
 */
public class ChatActivity extends BaseActivity {

    private ActivityChatBinding binding;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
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
        pages.add(TenantConfig.getHasNewChatGroupUI() ? new ChatInformationNewFragment() : new ChatInformationFragment());
        titles.add(R.string.chat_tab_information);
        pages.add(new ChatMessageKtFragment());
        titles.add(R.string.chat_tab_messages);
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
                return getString(titles.get(position));
            }
        });
        binding.tabLayout.setupWithViewPager(binding.chatPager);
        binding.loadingIndicator.hide();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Moves to the messages, with the group's extras as the information tab left them. */
    public void showMessageTab(@Nullable Bundle extras) {
        if (extras != null) {
            getIntent().putExtras(extras);
        }
        binding.chatPager.setCurrentItem(pages.size() - 1);
    }
}
