package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer;

/**
 * Sets the injected fields declared on FreelancerDeliveryDetailsSummaryFragment; the component sets the base class fields through
 * their own injectors.
 */
public final class FreelancerDeliveryDetailsSummaryFragment_MembersInjector {
    private FreelancerDeliveryDetailsSummaryFragment_MembersInjector() {
    }

    public static void injectPresenter(FreelancerDeliveryDetailsSummaryFragment instance, com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
