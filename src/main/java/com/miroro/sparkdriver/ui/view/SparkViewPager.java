package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/* Written for the view bindings: the project names this view but had no class for it. */
/** The app's ViewPager. */
public class SparkViewPager extends ViewPager {

    public SparkViewPager(Context context) {
        super(context);
    }

    public SparkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
