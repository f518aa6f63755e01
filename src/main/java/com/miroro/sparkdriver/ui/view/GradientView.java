/*
 * Draws a radial gradient oval as the view's background. setShadeColor sets the gradient's two
 * stops, and the radius follows the view's size through onSizeChanged; setSmallRadius can halve
 * it.
 */
package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Round shade under a map marker: the colour fades out from the centre. */
public class GradientView extends View {
    private final GradientDrawable shade = new GradientDrawable();
    private boolean smallRadius;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shade.setShape(GradientDrawable.OVAL);
        shade.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        setBackground(shade);
    }

    public void setShadeColor(int color) {
        // The outer stop keeps the same RGB at alpha 0, so the colour fades to transparent instead
        // of shifting hue.
        shade.setColors(new int[] {color, Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))});
        invalidate();
    }

    public void setSmallRadius(boolean smallRadius) {
        this.smallRadius = smallRadius;
        updateRadius(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRadius(w, h);
    }

    private void updateRadius(int w, int h) {
        // Half the shorter side, with that side floored at 1 px: 200x120 gives 60 (30 when small),
        // and an unmeasured 0x0 gives 0.5 rather than zero.
        float radius = Math.max(1, Math.min(w, h)) / 2f;
        shade.setGradientRadius(smallRadius ? radius / 2f : radius);
        invalidate();
    }
}
