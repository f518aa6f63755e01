/*
 * An address input's fields. The five text fields are TextControllers, while the country field is
 * an AutocompleteController. Each createWith method takes a single new value (nullable for the
 * text fields and the verified flag) or a list of suggestions, and returns an
 * InputAddressComponent.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion
import com.squareup.workflow1.ui.TextController

/** An address input: the text controllers of its fields, and copies with one field changed. */
internal interface InputAddressComponentFactory {
    val lineOneView: TextController
    val lineTwoView: TextController
    val cityView: TextController
    val zipView: TextController
    val stateView: TextController
    val countryField: AutocompleteController

    /**
     * An empty list is accepted like any other.
     */
    fun createWithSuggestions(searchResults: List<Suggestion>): InputAddressComponent
    fun createWithLine1(line1: String?): InputAddressComponent
    fun createWithLine2(line2: String?): InputAddressComponent
    fun createWithCity(city: String?): InputAddressComponent
    fun createWithZip(zip: String?): InputAddressComponent
    fun createWithState(state: String?): InputAddressComponent
    fun createWithVerified(isVerified: Boolean?): InputAddressComponent
}
