// Stand-in for Firebase Auth (not served by the registry): a provider's credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
