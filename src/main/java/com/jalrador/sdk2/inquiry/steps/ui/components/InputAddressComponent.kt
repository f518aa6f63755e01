/*
 * Holds the state of an address input component: five address lines, the autocomplete query, its
 * results and the chosen result, a loading flag and whether the address fields are collapsed. Each
 * address line seeds a TextController, and those controllers back the view accessors that
 * InputAddressComponentFactory requires. Every createWith method returns a data-class copy with
 * one field changed. It then passes the new and the old instance to
 * InputAddressComponentCopier.copyAddressFields, because copy() runs the body initializers again
 * and so gives the new instance fresh controllers.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import com.squareup.moshi.Json
import android.view.View
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputAddressComponent(
    override val config: UiComponentConfig.InputAddress,
    val street1: String,
    val street2: String,
    val city: String,
    val subdivision: String,
    val postalCode: String,
    val searchQuery: String?,
    val searchResults: List<Suggestion>?,
    val selectedSearchResultId: String?,
    val isAddressAutocompleteLoading: Boolean?,
    var isAddressComponentsCollapsed: Boolean?,
) : UiComponent, InputAddressComponentFactory, Disableable, Hideable, Parcelable {
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val name
        get() = config.name

    @IgnoredOnParcel
    override val associatedViews: ArrayList<View> = arrayListOf()

    /**
     * A new controller with isAutocompleted set to true is made on every construction, copies
     * included; it is exposed as countryField.
     */
    var autocompleteController = AutocompleteController(isAutocompleted = true)

    @IgnoredOnParcel
    @Json(ignore = true)
    var textControllerForAddressStreet1 = TextController(street1)

    @IgnoredOnParcel
    @Json(ignore = true)
    var textControllerForAddressStreet2 = TextController(street2)

    @IgnoredOnParcel
    @Json(ignore = true)
    var textControllerForAddressCity = TextController(city)

    @IgnoredOnParcel
    @Json(ignore = true)
    var textControllerForAddressSubdivision = TextController(subdivision)

    @IgnoredOnParcel
    @Json(ignore = true)
    var textControllerForAddressPostalCode = TextController(postalCode)

    /**
     * The accessors return the controllers themselves, not their text; stateView maps to the
     * subdivision and zipView maps to the postal code.
     */
    override val lineOneView: TextController
        get() = textControllerForAddressStreet1

    override val lineTwoView: TextController
        get() = textControllerForAddressStreet2

    override val cityView: TextController
        get() = textControllerForAddressCity

    override val zipView: TextController
        get() = textControllerForAddressPostalCode

    override val stateView: TextController
        get() = textControllerForAddressSubdivision

    override val countryField: AutocompleteController
        get() = autocompleteController

    override fun createWithSuggestions(
        searchResults: List<Suggestion>
    ): InputAddressComponent {
        // The new instance's controllers are seeded from its own values; for example, after
        // createWithCity("Oslo") its city controller starts at Oslo. The copier is then given the
        // new instance first and the original second.
        return this.copy(searchResults = searchResults).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithLine1(line1: String?): InputAddressComponent {
        // A null line becomes an empty string because street1 is non-null; line two, city, zip and
        // state follow the same rule.
        return this.copy(street1 = (line1 ?: "")).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithLine2(line2: String?): InputAddressComponent {
        return this.copy(street2 = (line2 ?: "")).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithCity(city: String?): InputAddressComponent {
        return this.copy(city = (city ?: "")).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithZip(zip: String?): InputAddressComponent {
        return this.copy(postalCode = (zip ?: "")).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithState(state: String?): InputAddressComponent {
        return this.copy(subdivision = (state ?: "")).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }

    override fun createWithVerified(isVerified: Boolean?): InputAddressComponent {
        // Unlike the other builders, this one passes null straight through, since
        // isAddressComponentsCollapsed is nullable; the verified flag is stored as the collapsed
        // flag.
        return this.copy(isAddressComponentsCollapsed = isVerified).also {
            InputAddressComponentCopier.copyAddressFields(it, this)
        }
    }
}
