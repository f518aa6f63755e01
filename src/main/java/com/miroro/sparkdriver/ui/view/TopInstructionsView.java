package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Banner on top of a card with one line of instructions. */
public class TopInstructionsView extends LinearLayout {
    private final TextView description;

    public TopInstructionsView(Context context) {
        this(context, null);
    }

    public TopInstructionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        description = new TextView(context);
        addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupDescription(String text) {
        description.setText(text);
    }
}
