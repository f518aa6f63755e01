package com.miroro.sparkdriver.features.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.miroro.sparkdriver.databinding.ViewMoreInfoBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** "More info" link: an icon and a text (view_more_info). */
public class MoreInfoView extends FrameLayout {
    private final ViewMoreInfoBinding binding;

    public MoreInfoView(Context context) {
        this(context, null);
    }

    public MoreInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewMoreInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
