package za.co.immedia.alchemy.ui.chat.information;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * What a chat group's messages screen gets from ChatComponent: its subscriptions, the presenter
 * and the media, file and settings helpers. ChatMessageKtFragment is the screen.
 */
public abstract class ChatMessageFragment extends BaseFragment {

    @Inject
    protected CompositeSubscription mCompositeSubscription;
    @Inject
    protected ChatPresenter mChatPresenter;
    @Inject
    protected MediaHelper mediaHelper;
    @Inject
    protected FileHelper fileHelper;
    @Inject
    protected SettingsHelper mSettingsHelper;
}
