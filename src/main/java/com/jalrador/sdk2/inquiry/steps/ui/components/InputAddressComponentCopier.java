/*
 * Gives the first component the autocomplete controller and the five address text controllers
 * (street 1, street 2, city, subdivision, postal code) read from the second component. The first
 * argument is the target and the second is the source. Each controller is set from the matching
 * getter, so the order of the calls does not matter.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

public final class InputAddressComponentCopier {
    public static final void copyAddressFields(InputAddressComponent inputAddressComponent, InputAddressComponent inputAddressComponent2) {
        inputAddressComponent.setAutocompleteController(inputAddressComponent2.getAutocompleteController());
        inputAddressComponent.setTextControllerForAddressStreet1(inputAddressComponent2.getTextControllerForAddressStreet1());
        inputAddressComponent.setTextControllerForAddressStreet2(inputAddressComponent2.getTextControllerForAddressStreet2());
        inputAddressComponent.setTextControllerForAddressCity(inputAddressComponent2.getTextControllerForAddressCity());
        inputAddressComponent.setTextControllerForAddressSubdivision(inputAddressComponent2.getTextControllerForAddressSubdivision());
        inputAddressComponent.setTextControllerForAddressPostalCode(inputAddressComponent2.getTextControllerForAddressPostalCode());
    }
}
