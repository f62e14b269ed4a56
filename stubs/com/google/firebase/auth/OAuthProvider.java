// Stand-in for Firebase Auth (not served by the registry): an OAuth provider ("apple.com") and the
// scopes asked of it.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public final class OAuthProvider {
    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static final class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public List<String> getScopes() {
            return scopes;
        }

        /**
         * This setter returns nothing, unlike Firebase's, which returns the Builder so that calls
         * can be chained.
         */
        public void setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes);
        }
    }
}
