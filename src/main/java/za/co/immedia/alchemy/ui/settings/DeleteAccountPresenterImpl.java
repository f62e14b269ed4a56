/*
 * Runs the delete-account flow for the view. It shows a progress dialog and asks the
 * delete-account interactor to delete the account, passing the view's composite subscription and a
 * listener. On success it signs the user out, resets the signed-in state, clears cached chat
 * groups and messages, and restarts at HomeActivity in a fresh task. On error it hides the dialog
 * and shows a toast. The view, interactors and a context come through the constructor, while
 * mSettingsHelper is set separately by field injection.
 */
package za.co.immedia.alchemy.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import javax.inject.Inject;

import za.co.immedia.alchemy.dlc.database.GroupDbCache;
import za.co.immedia.alchemy.dlc.database.MessageDbCache;
import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView;
import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;

/**
 * Presenter class for Delete Account screen.
 */
public class DeleteAccountPresenterImpl implements DeleteAccountPresenter {

    /**
     * Not set by the constructor. It stays null until DeleteAccountPresenterImpl_MembersInjector
     * runs on this instance.
     */
    @Inject
    SettingsHelper mSettingsHelper;
    /**
     * Inside deleteAccount, the parameter of the same name shadows this field, so every use of
     * context in the callbacks there refers to the caller's context.
     */
    private final Context context;
    private final DeleteAccountView mDeleteAccountView;
    private final DeleteAccountInteractor mDeleteAccountInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final UserAccountInteractor mUserAccountInteractor;


    public DeleteAccountPresenterImpl(DeleteAccountView deleteAccountView,
                                      DeleteAccountInteractor deleteAccountInteractor,
                                      DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor, Context context) {
        this.mDeleteAccountView = deleteAccountView;
        this.mDeleteAccountInteractor = deleteAccountInteractor;
        this.mDeviceInteractor = deviceInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.context = context;
    }


    @Override
    public void deleteAccount(Context context) {
        // The dialog is shown before the request starts, so each outcome must dismiss it. Both
        // onSuccess and onError do.
        mDeleteAccountView.showProgressDialog();
        // The outcome comes back only through this listener. Exactly one of its two methods
        // decides what the screen does next.
        mDeleteAccountInteractor.deleteAccount(mDeleteAccountView.getCompositeSubscription(), new OnDeleteAcccountListener() {
            @Override
            public void onSuccess() {
                // Local cleanup happens only after the server side succeeds. The order is: sign
                // out, hide the dialog, reset the AppHelper state, clear both chat caches, then
                // navigate.
                mUserAccountInteractor.signOut();
                mDeleteAccountView.dismissProgressDialog();
                AppHelper.getInstance().setUserSignedIn(false);
                AppHelper.getInstance().setCosmosUser(null, context);
                GroupDbCache.getInstance().clearChatGroups();
                MessageDbCache.getInstance().clearChatMessages();
                // HomeActivity receives this boolean extra set to true.
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("za.co.immedia.alchemy.extra.DELETE_ACCOUNT", true);
                // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back
                // cannot return to the settings screens. NEW_TASK also lets startActivity work
                // from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is cleared on failure, so the user stays signed in and can try again.
                mDeleteAccountView.dismissProgressDialog();
                Toast.makeText(context, "Unable to delete account. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

    }
}
