/*
 * Static setters that each write one injectable field that ChatMessageKtFragment declares itself:
 * the composite subscription, the chat presenter, the media and file helpers, and the settings
 * helper. Each InjectedFieldSignature names, by its fully qualified path, the field its setter
 * writes. The setters only assign: they do no null check and impose no order of calls.
 */
package za.co.immedia.alchemy.ui.chat.information;

import dagger.internal.InjectedFieldSignature;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Sets the injectable fields that ChatMessageKtFragment declares itself; the inherited ones are set through the
 * base class's injector.
 */
public final class ChatMessageKtFragment_MembersInjector {

  /**
   * The setter writes the field directly, so the field cannot be private. It also has to stay
   * visible from this package, and its qualified name has to keep matching the signature string
   * above.
   */
  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment.mCompositeSubscription")
  public static void injectMCompositeSubscription(ChatMessageKtFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment.mChatPresenter")
  public static void injectMChatPresenter(ChatMessageKtFragment instance, ChatPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment.mediaHelper")
  public static void injectMediaHelper(ChatMessageKtFragment instance, MediaHelper mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment.fileHelper")
  public static void injectFileHelper(ChatMessageKtFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment.mSettingsHelper")
  public static void injectMSettingsHelper(ChatMessageKtFragment instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
