// Stand-in for reCAPTCHA Enterprise (not served by the registry): a client that answers a
// random token for each action, or fails when the site key is empty.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No reCAPTCHA site key"));
        }
        RecaptchaTasksClient client = action ->
                Tasks.forResult(siteKey + "." + action.getAction() + "." + UUID.randomUUID());
        return Tasks.forResult(client);
    }
}
