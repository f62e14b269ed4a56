// Stand-in for Firebase Auth (not served by the registry): the signed-in user, which the stand-in
// FirebaseAuth never has.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity, OAuthProvider provider);

    public abstract Task<Void> delete();
}
