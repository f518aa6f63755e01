/*
 * Jumps the review overlay's Lottie icon to its end once its composition has loaded.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidReviewBinding;

public final class ProgressCompleteListener implements LottieOnCompositionLoadedListener {
    public final Pi2GovernmentidReviewBinding binding;

    public ProgressCompleteListener(Pi2GovernmentidReviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        // Progress 1.0 is the last frame, so the icon is shown finished rather than playing.
        this.binding.overlayIcon.setProgress(1.0F);
    }
}
