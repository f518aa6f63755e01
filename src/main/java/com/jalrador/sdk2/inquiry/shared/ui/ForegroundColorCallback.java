package com.jalrador.sdk2.inquiry.shared.ui;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Looks up the replacement color for the frame's value in the view's color map,
 * falling back to the frame's own value when none is mapped.
 */
public final class ForegroundColorCallback implements SimpleLottieValueCallback<Integer> {
     public final ThemeableLottieAnimationView animationView;

     public ForegroundColorCallback(ThemeableLottieAnimationView animationView) {
          this.animationView = animationView;
     }

     @Override
     public Integer getValue(LottieFrameInfo<Integer> frame) {
          // A null frame has no fallback value either.
          Integer colorToReplace = animationView.colorReplacements.get(frame == null ? null : frame.getStartValue());
          // A mapped color wins; otherwise null lets the animation draw the frame's own value.
          return colorToReplace;
     }
}
