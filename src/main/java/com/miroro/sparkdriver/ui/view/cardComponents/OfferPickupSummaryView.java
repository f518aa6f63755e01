package com.miroro.sparkdriver.ui.view.cardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.miroro.sparkdriver.databinding.OfferPickupSummaryViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Pickup summary of an offer: icon, title and subtitle (offer_pickup_summary_view). */
public class OfferPickupSummaryView extends FrameLayout {
    private final OfferPickupSummaryViewBinding binding;

    public OfferPickupSummaryView(Context context) {
        this(context, null);
    }

    public OfferPickupSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferPickupSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = OfferPickupSummaryViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AppCompatTextView getTitle() {
        return binding.title;
    }

    public AppCompatTextView getSubTitle() {
        return binding.subtitle;
    }

    public AppCompatImageView getLeadingIcon() {
        return binding.icon;
    }
}
