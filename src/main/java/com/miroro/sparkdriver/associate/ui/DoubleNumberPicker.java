package com.miroro.sparkdriver.associate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.miroro.sparkdriver.databinding.DoubleNumberPickerBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Picks a number with one decimal: whole part and tenths side by side (double_number_picker). */
public class DoubleNumberPicker extends FrameLayout {
    private final DoubleNumberPickerBinding binding;

    public DoubleNumberPicker(Context context) {
        this(context, null);
    }

    public DoubleNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DoubleNumberPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.beforeDecimal.setMinValue(0);
        binding.beforeDecimal.setMaxValue(999);
        binding.afterDecimal.setMinValue(0);
        binding.afterDecimal.setMaxValue(9);
    }
}
