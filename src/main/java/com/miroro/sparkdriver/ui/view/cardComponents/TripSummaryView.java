package com.miroro.sparkdriver.ui.view.cardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.miroro.sparkdriver.databinding.TripSummaryViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Stops, distance and time of a trip (trip_summary_view). */
public class TripSummaryView extends FrameLayout {
    private final TripSummaryViewBinding binding;

    public TripSummaryView(Context context) {
        this(context, null);
    }

    public TripSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TripSummaryViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AppCompatTextView getStopCount() {
        return binding.stopCount;
    }

    public AppCompatTextView getDistance() {
        return binding.distance;
    }

    public AppCompatTextView getTime() {
        return binding.time;
    }
}
