package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;
import org.joda.time.LocalTime;

/* Written for the view bindings: the project names this view but had no class for it. */
/** A TimePicker that can be set from a LocalTime. */
public class TimePickerView extends TimePicker {

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setupTimePickerTime(LocalTime time) {
        setHour(time.getHourOfDay());
        setMinute(time.getMinuteOfHour());
    }
}
