/*
 * Each static method takes an already built ChatThreadActivity and writes one value straight into
 * one of its fields. Those fields must therefore stay visible to this package and keep the names
 * recorded in the annotations. The methods share no state and can run in any order.
 */
package za.co.immedia.alchemy.ui.chat.information;

import dagger.internal.InjectedFieldSignature;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.utils.FileHelper;

/**
 * Sets the injectable fields that ChatThreadActivity declares itself; the inherited ones are set through the
 * base class's injector.
 */
public final class ChatThreadActivity_MembersInjector {

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity.mCompositeSubscription")
  public static void injectMCompositeSubscription(ChatThreadActivity instance, CompositeSubscription mCompositeSubscription) {
    // There is no null check, so whatever is passed, null included, replaces the field's current
    // value.
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity.mChatPresenter")
  public static void injectMChatPresenter(ChatThreadActivity instance, ChatThreadPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity.fileHelper")
  public static void injectFileHelper(ChatThreadActivity instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
