package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.StringRes;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Accept button of an offer, with the progress bar and timer text that count the offer down. */
public class AcceptOfferProgressButtonView extends LinearLayout {
    private final ProgressBar progressBar;
    private final Button button;
    private final TextView timerText;
    private long maxProgress;

    public AcceptOfferProgressButtonView(Context context) {
        this(context, null);
    }

    public AcceptOfferProgressButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AcceptOfferProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        button = new Button(context);
        timerText = new TextView(context);
        button.setClickable(false);
        button.setFocusable(false);
        // Placeholder look, one colour per state, so an enabled Accept doesn't look disabled.
        button.setBackgroundResource(com.miroro.sparkdriver.R.drawable.btn_dark_blue_56_states);
        button.setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
            new int[] {0xFF46474A, Color.WHITE}));
        // The time left stands under the button's word, on this view's own background, drawn over nothing.
        setOrientation(VERTICAL);
        timerText.setTextColor(Color.BLACK);
        // The word the button shows until the caller sets another one.
        button.setText(com.miroro.sparkdriver.R.string.trip_accept_offer);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams timerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timerParams.gravity = Gravity.END;
        addView(timerText, timerParams);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);
        // The button's word, where the layout gives one.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        if (attributes.getText(0) != null) button.setText(attributes.getText(0));
        attributes.recycle();
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        progressBar.setMax((int) maxProgress);
        progressBar.setProgress((int) maxProgress);
    }

    public void setUpdateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setTimerText(String text) {
        timerText.setText(text);
    }

    public void setButtonText(@StringRes int text) {
        button.setText(text);
    }

    public void setAdditionalProgressBarLayoutPadding(int padding) {
        progressBar.setPadding(padding, padding, padding, padding);
    }

    public void showProgressView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressView() {
        progressBar.setVisibility(View.GONE);
    }

    public void showCircularProgressWithTimerText() {
        timerText.setVisibility(View.VISIBLE);
    }

    public void hideCircularProgressWithTimerText() {
        timerText.setVisibility(View.GONE);
    }

    public void disable() {
        setEnabled(false);
        button.setEnabled(false);
    }

    /**
     * Back to an enabled button with no progress shown. The timer text's visibility stays as the
     * caller's countdown set it, which may come first.
     */
    public void reset() {
        setEnabled(true);
        button.setEnabled(true);
        progressBar.setProgress(0);
        timerText.setText(null);
        hideProgressView();
    }
}
