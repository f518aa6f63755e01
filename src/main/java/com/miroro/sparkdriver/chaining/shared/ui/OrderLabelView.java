package com.miroro.sparkdriver.chaining.shared.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Coloured label of an order (its bag colour, for example). */
public class OrderLabelView extends AppCompatTextView {

    public OrderLabelView(Context context) {
        this(context, null);
    }

    public OrderLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OrderLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the label with a colour given as text, such as "#FF0071DC". */
    public void setColor(String color) {
        setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
}
