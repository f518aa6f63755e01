package com.jalrador.sdk2.inquiry.shared.ui;

import androidx.work.impl.y;

/**
 * Looks up the replacement color for the frame's value in the view's color map,
 * falling back to the frame's own value when none is mapped.
 */
public final class ForegroundColorCallback extends y {
     public final ThemeableLottieAnimationView animationView;

     public ForegroundColorCallback(ThemeableLottieAnimationView animationView) {
         super(1);
         this.animationView = animationView;
     }

     @Override
     public Integer a(com.airbnb.lottie.value.b frame) {
          // A null frame has no fallback value either.
          Integer colorToReplace = (Integer) animationView.q.get(frame == null ? null : (Integer) frame.c);
          // A mapped color wins; otherwise the frame's own value is kept.
          return (colorToReplace == null) ? (frame == null ? null : (Integer) frame.d) : colorToReplace;
     }
}
