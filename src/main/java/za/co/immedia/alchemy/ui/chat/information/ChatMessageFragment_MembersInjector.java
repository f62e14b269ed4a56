/*
 * Assigns each of the five @Inject fields that ChatMessageFragment declares, with one static
 * method per field, each storing its argument straight into the given instance. The annotation on
 * each method records, by its fully qualified name, the field that method fills.
 */
package za.co.immedia.alchemy.ui.chat.information;

import dagger.internal.InjectedFieldSignature;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Sets the injectable fields that ChatMessageFragment declares itself; the inherited ones are set through the
 * base class's injector.
 */
public final class ChatMessageFragment_MembersInjector {

  /**
   * Plain assignment works because the fields are protected and this class is in the same package.
   * A field added to ChatMessageFragment needs a matching method here, or it is never set.
   */
  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment.mCompositeSubscription")
  public static void injectMCompositeSubscription(ChatMessageFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment.mChatPresenter")
  public static void injectMChatPresenter(ChatMessageFragment instance, ChatPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment.mediaHelper")
  public static void injectMediaHelper(ChatMessageFragment instance, MediaHelper mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment.fileHelper")
  public static void injectFileHelper(ChatMessageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment.mSettingsHelper")
  public static void injectMSettingsHelper(ChatMessageFragment instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
