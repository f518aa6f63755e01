package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * A two-state value that a component's view is bound to: a checkbox's checked state, or whether
 * an address was filled from an autocomplete suggestion.
 */
class AutocompleteController(var isAutocompleted: Boolean)
