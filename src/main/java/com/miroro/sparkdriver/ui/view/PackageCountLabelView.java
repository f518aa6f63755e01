package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Label that shows how many packages an order has. */
public class PackageCountLabelView extends AppCompatTextView {
    private int count;

    public PackageCountLabelView(Context context) {
        this(context, null);
    }

    public PackageCountLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageCountLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        setText(String.valueOf(count));
    }
}
