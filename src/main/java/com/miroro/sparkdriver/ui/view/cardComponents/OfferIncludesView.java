package com.miroro.sparkdriver.ui.view.cardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.miroro.sparkdriver.databinding.OfferIncludesViewBinding;

/* Written for the view bindings: the project names this view but had no class for it. */
/** One "includes" line of an offer card, an icon and a label (offer_includes_view). */
public class OfferIncludesView extends FrameLayout {
    private final OfferIncludesViewBinding binding;

    public OfferIncludesView(Context context) {
        this(context, null);
    }

    public OfferIncludesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferIncludesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = OfferIncludesViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
