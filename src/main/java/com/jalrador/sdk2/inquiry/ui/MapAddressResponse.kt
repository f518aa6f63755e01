/*
 * Turns an address lookup result into a workflow action. A loaded result fills the address
 * component with the found location and clears its selected search result and its loading flag.
 * The filled component then takes the original's place in the Displaying state. A failed result
 * emits a network error output carrying the lookup error and does not change state.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentCopier
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.AddressLookup.AddressLookupResult

internal class MapAddressResponse(
    private val state: UiState.Displaying,
    private val component: UiComponent
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any {
        // Any value that is not an AddressLookupResult fails this cast, and the when expression
        // covers both Loaded and Failed.
        return when (val response = response as AddressLookupResult) {
            is AddressLookupResult.Loaded -> {
                g.f {
                    // Verified is reset to false before the location fields are written, so a
                    // filled address starts out unverified. A null city is stored as an empty
                    // string.
                    val filled = (component as InputAddressComponentFactory)
                        .createWithVerified(false)
                        .createWithZip(response.location.zip)
                        .createWithCity(
                            response.location.city.orEmpty()
                        )
                        .createWithLine1(response.location.line1)
                        .createWithLine2(response.location.line2)
                        .createWithCountry(
                            response.location.country
                        )
                        .createWithState(response.location.state)
                    // Each copy takes over the state of the component it was made from.
                    val cleared = filled.copy(selectedSearchResultId = null)
                    InputAddressComponentCopier.copyState(cleared, filled)
                    val loaded = cleared.copy(isLoading = false)
                    InputAddressComponentCopier.copyState(loaded, cleared)
                    // The original component is the replacement target, not any of the
                    // intermediate copies.
                    b = state.copy(
                        components = ComponentFactory.replaceComponent(
                            state.components,
                            component,
                            loaded
                        )
                    )
                }
            }
            is AddressLookupResult.Failed -> {
                g.f {
                    // The message is fixed text, and the underlying cause travels as the lookup's
                    // error.
                    a(
                        InquiryWorkflow.InquiryOutput.NetworkErrorEvent(
                            "Couldn't load address.",
                            response.error
                        )
                    )
                }
            }
        }
    }
}
