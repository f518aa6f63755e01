package com.miroro.sparkdriver.ui.view.cardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.miroro.sparkdriver.databinding.CountDownProgressViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Count-down bar with its legend (count_down_progress_view). */
public class CountDownProgressView extends FrameLayout {
    private final CountDownProgressViewBinding binding;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CountDownProgressViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ProgressBar getProgressBar() {
        return binding.progressView;
    }

    public TextView getLegend() {
        return binding.text;
    }
}
