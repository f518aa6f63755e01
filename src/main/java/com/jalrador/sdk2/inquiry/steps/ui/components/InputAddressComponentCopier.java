package com.jalrador.sdk2.inquiry.steps.ui.components;

public final class InputAddressComponentCopier {
    /**
     * Copies six controller references from the second component into the first. The controllers
     * become shared rather than duplicated, and all other fields stay as they were.
     */
    public static final void copyAddressFields(InputAddressComponent inputAddressComponent, InputAddressComponent inputAddressComponent2) {
        inputAddressComponent.autocompleteController = inputAddressComponent2.autocompleteController;
        inputAddressComponent.street1Controller = inputAddressComponent2.street1Controller;
        inputAddressComponent.street2Controller = inputAddressComponent2.street2Controller;
        inputAddressComponent.cityController = inputAddressComponent2.cityController;
        inputAddressComponent.subdivisionController = inputAddressComponent2.subdivisionController;
        inputAddressComponent.postalCodeController = inputAddressComponent2.postalCodeController;
    }
}
