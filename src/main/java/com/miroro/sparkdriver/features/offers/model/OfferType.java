/*
 * Lists the two states an offer can have: available or completed.
 */
package com.miroro.sparkdriver.features.offers.model;

public enum OfferType {
    AVAILABLE,
    COMPLETED
}
