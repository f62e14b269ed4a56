// Stand-in for Firebase Auth (not served by the registry): an OAuth provider's credential.
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();
}
