package com.miroro.sparkdriver.features.trips.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.StringRes;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Label of a restricted item in an order (alcohol, pharmacy), with an info icon. */
public class RestrictedItemView extends LinearLayout {
    private final TextView label;
    private final ImageView infoIcon;

    public RestrictedItemView(Context context) {
        this(context, null);
    }

    public RestrictedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestrictedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        infoIcon = new ImageView(context);
        infoIcon.setImageResource(android.R.drawable.ic_dialog_info);
        addView(label);
        addView(infoIcon);
    }

    public void setLabel(@StringRes int text) {
        label.setText(text);
    }

    public void changeInfoIconVisibility(boolean visible) {
        infoIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
