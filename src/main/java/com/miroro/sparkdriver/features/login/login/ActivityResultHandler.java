/*
 * Forwards an Activity Result API result to a static handler chosen by the kind fixed at
 * construction, passing along the stored target object.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActivityResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Only kind 0 reaches the login handler, and every other kind goes to the feedback
        // handler, so target must match the chosen handler or the cast throws.
        switch (this.kind) {
            case 0:
                LoginActivity.onReadCredentialResult((LoginActivity) this.target, (androidx.activity.result.ActivityResult) obj);
                return;
            default:
                FeedbackFragment.onSurveyActivityResult((FeedbackFragment) this.target, (androidx.activity.result.ActivityResult) obj);
                return;
        }
    }
}
