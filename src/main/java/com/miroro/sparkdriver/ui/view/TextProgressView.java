package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.miroro.sparkdriver.databinding.TextProgressViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Progress bar with a text over it (text_progress_view). */
public class TextProgressView extends FrameLayout {
    private final TextProgressViewBinding binding;

    public TextProgressView(Context context) {
        this(context, null);
    }

    public TextProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextProgressViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ProgressBar getProgressBar() {
        return binding.progressView;
    }

    public TextView getText() {
        return binding.text;
    }

    /** The text shown in the middle of the progress bar; the same view as getText(). */
    public TextView getLegend() {
        return getText();
    }
}
