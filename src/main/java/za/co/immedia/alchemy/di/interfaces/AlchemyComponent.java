/*
 * Declares the app-wide Dagger component. It is built from AlchemyModule alone and gives the app's
 * fragments, dialogs, popup, services, presenters and helpers their dependencies by member
 * injection. A caller passes an object it already created to the matching inject method, and the
 * component sets that object's injectable fields; no method here returns anything. The two chat
 * components in this package name this component as their dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.hwangjr.rxbus.Bus;

import dagger.Component;

import javax.inject.Singleton;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

@Singleton
@Component(modules = AlchemyModule.class)
public interface AlchemyComponent {
    void inject(NetworkManager networkManager);
    void inject(Bus mBus);
    void inject(PanicButtonPresenterImpl panicButtonPresenter);
    void inject(DialBoardPresenterImpl dialBoardPresenter);
    /**
     * Dagger picks the injection by the declared parameter type, so a subclass passed here only
     * gets the fields BaseFragment itself declares; the same holds for the other base types below.
     */
    void inject(BaseFragment baseFragment);
    void inject(BaseDialogFragment dialogFragment);
    void inject(BasePopupWindow popupWindow);
    void inject(App app);
    void inject(RewindMediaPlayerService mediaPlayerService);
    void inject(WebSocketService webSocketService);
    void inject(AlchemyUpdatePushTokenService updatePushTokenService);
    /**
     * Any Context passed here is treated as a plain Context, so fields declared on an Activity or
     * Service subclass are not filled through this method.
     */
    void inject(Context context);
    void inject(TenantConfigurationHelper context);
    void inject(SettingsHelper context);
    void inject(UrlHelper urlHelper);

    void inject(AlchemyFirebaseMessagingService firebaseMessagingService);

    void inject(SupportPresenterImpl supportPresenter);
    void inject(PushMessageBuilder pushMessageBuilder);
}
