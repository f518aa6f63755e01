package com.miroro.sparkdriver.chaining.home

/**
 * Expand ratio of the home bottom sheet for each of its content states.
 */
enum class BottomSheetExpandRatio(val count: Int) {
    //Trip Card available
    SPARK_NOW_WITH_TRIP_CARD(2),
    //OfferCard available
    SPARK_NOW_WITH_OFFER_CARD(2),
    //Carousel
    SPARK_NOW_WITH_CAROUSEL(2),
    //Error Message
    SPARK_NOW_WITH_ERROR(2),

    //ForecastHeader
    SPARK_NOW_WITH_OFFER_FORECAST(3),
    //Subtitle - Searching for Offers...
    SPARK_NOW_WITH_SEARCHING_OFFERS(3),
    //ForecastHeader and Error Message
    SPARK_NOW_WITH_ERROR_CAROUSEL(3),
    /**
     * Lowest count, shared with SHIMMER_LOADER; every other state uses 2 or 3.
     */
    SPARK_NOW_ONLY(1),

    SHIMMER_LOADER(1);
}
