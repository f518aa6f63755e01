package com.miroro.sparkdriver.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Card with a trip's new estimate: the new price next to the struck-through old one, and the duration. */
public class TripAmendEstimateCardView extends LinearLayout {
    private final TextView newPrice;
    private final TextView oldPrice;
    private final TextView duration;

    public TripAmendEstimateCardView(Context context) {
        this(context, null);
    }

    public TripAmendEstimateCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripAmendEstimateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        newPrice = new TextView(context);
        oldPrice = new TextView(context);
        duration = new TextView(context);
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        addView(newPrice);
        addView(oldPrice);
        addView(duration);
    }

    public void setAmendOfferPrice(String newOfferPrice, String oldOfferPrice) {
        newPrice.setText(newOfferPrice);
        oldPrice.setText(oldOfferPrice);
    }

    public void setUpdatedTripDuration(String updatedTripDuration) {
        duration.setText(updatedTripDuration);
    }
}
