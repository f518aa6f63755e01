package com.miroro;

import android.app.Activity;
import android.content.Intent;

/**
 * A scanner that follows its host activity: results of the activities it starts and the host's
 * resume, pause and destroy.
 */
public interface ActivityEventSubscriber {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
