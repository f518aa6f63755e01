package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Button that opens a support chat. */
public class ChatProgressButtonView extends FrameLayout {
    private final Button button;

    public ChatProgressButtonView(Context context) {
        this(context, null);
    }

    public ChatProgressButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        button = new Button(context);
        button.setClickable(false);
        button.setFocusable(false);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
