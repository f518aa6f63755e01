package com.miroro.sparkdriver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * This class disables any user drag of a {@link BottomSheetBehavior} that will only be allowed to be opened or closed directly by the app.
 *
 * @param <V> the type of the bottom sheet view
 */
public class NoDragBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Nothing in this class sets this to true, so drag interception is always refused and the
     * sheet moves only when code changes its state.
     */
    private boolean allowUserDragging = false;

    public NoDragBottomSheetBehavior() {
    }

    /**
     * Two-argument form lets the behavior be created from layout attributes.
     */
    public NoDragBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event){
        // Returning false keeps the parent from taking the touch stream away from the sheet's
        // content.
        if(!allowUserDragging) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
