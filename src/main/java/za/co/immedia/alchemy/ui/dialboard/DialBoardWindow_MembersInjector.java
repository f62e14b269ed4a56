package za.co.immedia.alchemy.ui.dialboard;

import dagger.internal.InjectedFieldSignature;

import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;

/**
 * Sets the injectable fields that DialBoardWindow declares itself; the inherited one is set through
 * the base class's injector.
 */
public final class DialBoardWindow_MembersInjector {

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.dialboard.DialBoardWindow.dialBoardPresenter")
  public static void injectDialBoardPresenter(DialBoardWindow instance, DialBoardPresenter dialBoardPresenter) {
    instance.dialBoardPresenter = dialBoardPresenter;
  }

  @InjectedFieldSignature("za.co.immedia.alchemy.ui.dialboard.DialBoardWindow.panicButtonPresenter")
  public static void injectPanicButtonPresenter(DialBoardWindow instance, PanicButtonPresenter panicButtonPresenter) {
    instance.panicButtonPresenter = panicButtonPresenter;
  }
}
