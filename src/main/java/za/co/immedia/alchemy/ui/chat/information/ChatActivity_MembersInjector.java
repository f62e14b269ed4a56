package za.co.immedia.alchemy.ui.chat.information;

import dagger.internal.InjectedFieldSignature;

import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;

/**
 * Sets the injectable field that ChatActivity declares itself; the inherited ones are set through
 * the base class's injector.
 */
public final class ChatActivity_MembersInjector {

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.chat.information.ChatActivity.tandCPresenter")
  public static void injectTandCPresenter(ChatActivity instance, TandCPresenter tandCPresenter) {
    instance.tandCPresenter = tandCPresenter;
  }
}
