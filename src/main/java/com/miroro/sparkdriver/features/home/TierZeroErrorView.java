package com.miroro.sparkdriver.features.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Banner on the home screen for an error that stops all work (no connection, stores closed). */
public class TierZeroErrorView extends LinearLayout {
    private final ImageView icon;
    private final TextView message;

    public TierZeroErrorView(Context context) {
        this(context, null);
    }

    public TierZeroErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TierZeroErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        message = new TextView(context);
        addView(icon);
        addView(message);
    }

    public void setMessage(@StringRes int text) {
        message.setText(text);
    }

    public String getMessage() {
        return message.getText().toString();
    }

    public void setIcon(@DrawableRes int drawable) {
        icon.setImageResource(drawable);
    }
}
