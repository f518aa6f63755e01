package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController;
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion;

import java.util.List;

public interface InputAddressComponentFactory  {
    InputAddressComponent createWithSuggestions(List<Suggestion> list);

    InputAddressComponent createWithCity(String str);

    InputAddressComponent createWithLine2(String str);

    InputAddressComponent createWithState(String str);

    InputAddressComponent createWithVerified(Boolean bool);

    InputAddressComponent createWithZip(String str);

    AutocompleteController getCountryField();

    com.squareup.workflow1.ui.y getCityView();

    com.squareup.workflow1.ui.y getLine2View();

    com.squareup.workflow1.ui.y getStateView();

    com.squareup.workflow1.ui.y getSuggestionsView();

    com.squareup.workflow1.ui.y getZipView();

    InputAddressComponent createWithCountry(String str);

 }
