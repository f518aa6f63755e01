package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Vertical list of placeholder rows shown while a list loads. */
public class ShimmerListView extends LinearLayout {

    public ShimmerListView(Context context) {
        this(context, null);
    }

    public ShimmerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
