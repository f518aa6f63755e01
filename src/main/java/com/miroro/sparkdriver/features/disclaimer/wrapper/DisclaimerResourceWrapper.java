package com.miroro.sparkdriver.features.disclaimer.wrapper;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

/**
 * The disclaimer's texts: its title and link, and the message shown under earnings, under a
 * completed trip, or under an offer.
 */
public class DisclaimerResourceWrapper {
    private final ResourceWrapper resourceWrapper;

    public DisclaimerResourceWrapper(ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
    }

    public String getTitle() {
        return resourceWrapper.getString(R.string.disclaimer_title);
    }

    public String getUrl() {
        return resourceWrapper.getString(R.string.disclaimer_url);
    }

    public String getEarningsMessage() {
        return resourceWrapper.getString(R.string.disclaimer_earnings_message);
    }

    public String getMessageCompletedTrip() {
        return resourceWrapper.getString(R.string.disclaimer_completed_trip_message);
    }

    public String getOfferMessage() {
        return resourceWrapper.getString(R.string.disclaimer_offer_message);
    }
}
