// Stand-in for reCAPTCHA Enterprise (not served by the registry): a client that answers a
// random token for each action, or fails when the site key is empty.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
