/*
 * Forwards an ActivityResult to one of two fragment handlers, chosen by the handlerId fixed at
 * construction. The fragment passed in must match the type that id expects, or the cast throws
 * ClassCastException.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.miroro.voice.view.chat.ChatFragment;

// Dispatches Activity callback to Fragment
public final class FragmentResultDispatcher implements ActivityResultCallback<ActivityResult> {

    public final int handlerId;
    public final Fragment fragment;

    public FragmentResultDispatcher(Fragment fragment, int handlerId) {
        this.handlerId = handlerId;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only 0 selects the check-list handler; every other id, including negative ones, falls to
        // the ChatFragment branch.
        switch (handlerId) {
            case 0: {
                ActivityCheckListFragment.onActivityFulfillmentResult(
                        (ActivityCheckListFragment) fragment, result);
                break;
            }
            default: {
                ((ChatFragment) fragment).handleImageSharingResult(result);
            }
        }
    }
}
