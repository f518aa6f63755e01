/*
 * A lifecycle owner that can also hand out its back-press dispatcher.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface H extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
