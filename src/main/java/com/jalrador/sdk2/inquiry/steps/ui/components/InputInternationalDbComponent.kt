/*
 * Builds the state for a country picker, an ID-type picker and an ID number field from the
 * config's allowed ID types. The init block groups the entries into a set of countries and a list
 * of ID options per country code, sorts both by display name, then turns the constructor's
 * selected codes into option items held in ValueHolder states. The navigator offers the sorted
 * countries as single-select options, and textController starts from idValue. Only constructor
 * properties go into the parcel, so the derived state is rebuilt by the init block.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.ValueHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputInternationalDbComponent(
    override val config: UiComponentConfig.InputInternationalDb,
    val selectedCountry: String?,
    val selectedIdType: String?,
    val idValue: String?
) : UiComponent, Disableable, Hideable {
    /**
     * Not written to the parcel, so a restored instance starts with an empty list.
     */
    @IgnoredOnParcel
    override val associatedViews: MutableList<View> = arrayListOf()
    override val name: String
        get() = config.name
    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    var textController = TextController(idValue.orEmpty())

    private val countryOptionSet = mutableSetOf<CountryOption>()
    val fieldValues = linkedMapOf<String, MutableList<IdOption>>()

    var selectedCountryState: ValueHolder<OptionItem?>
    var selectedIdTypeState: ValueHolder<OptionItem?>

    /**
     * True only when hideCountryIfPrefilled is true and a prefilled country is set; missing
     * attributes give false.
     */
    val countryHidden = config.attributes?.let { attrs ->
        attrs.hideCountryIfPrefilled == true && attrs.prefillIdbCountry != null
    } ?: false

    val idTypeHidden = config.attributes?.let { attrs ->
        attrs.hideTypeIfPrefilled == true && attrs.prefillIdbType != null
    } ?: false

    val countryOptions: List<CountryOption>

    init {
        config.attributes?.run {
            (allowedIdTypes ?: listOf()).forEach { uiCountryIdType ->
                val code = uiCountryIdType.countryCode ?: return@forEach
                val name = uiCountryIdType.countryName ?: return@forEach
                // The set drops equal name-and-code pairs, but the same code under two different
                // names gives two countries.
                countryOptionSet.add(CountryOption(name, code))
                // The list is created before the ID type and name are checked, so a country whose
                // entries all lack them still appears, with an empty list.
                val idTypes = fieldValues.getOrPut(code) { mutableListOf() }
                idTypes.add(
                    IdOption(
                        uiCountryIdType.idType ?: return@forEach,
                        uiCountryIdType.name ?: return@forEach
                    )
                )
            }
        }

        fieldValues.values.forEach { typeList ->
            if (typeList.size > 1) {
                // Sorted by display name in ascending order.
                typeList.sortWith(IdOptionComparator())
            }
        }

        // A selectedCountry matching no option leaves both states null. For example, "US" missing
        // from the allowed types gives a null country and a null ID type, even when selectedIdType
        // is set.
        val country = countryOptionSet.find { countryOption ->
            selectedCountry == countryOption.countryCode
        }?.let { OptionItem(it.countryName, it.countryCode) }
        // Find the matching entry for the given typeCode in the given fieldList
        val idType = country?.value?.let { code ->
            fieldValues[code]
        }?.let { fieldTypes ->
            fieldTypes.find { fieldTypeOption -> fieldTypeOption.idType == selectedIdType }
                ?.let { OptionItem(it.name, it.idType) }
        }

        selectedCountryState = ValueHolder(country)
        selectedIdTypeState = ValueHolder(idType)

        // Assigned here because the sort needs the set that the loop above filled.
        countryOptions = countryOptionSet.sortedWith(CountryOptionComparator())
    }

    val navigator: InputSelectComponent = object : InputSelectComponent {
        override val label: String? = null
        override val selectedOptions: List<OptionItem> = listOf()
        override val style: UiComponentConfig.InputSelectComponentStyle?
            get() = config.styles?.inputSelectStyle
        override val isMultiSelect: Boolean = false
        // Recomputed from countryOptions on every read.
        override val options: List<OptionItem>
            get() = countryOptions.map {
                OptionItem(it.countryName, it.countryCode)
            }
    }

    class CountryOptionComparator : Comparator<CountryOption> {
        override fun compare(a: CountryOption?, b: CountryOption?): Int {
            // compareValues sorts a null name before any non-null one.
            return compareValues(a?.countryName, b?.countryName)
        }
    }

    data class CountryOption(
        val countryName: String,
        val countryCode: String
    )

    class IdOptionComparator : Comparator<IdOption> {
        override fun compare(a: IdOption?, b: IdOption?): Int {
            return compareValues(a?.name, b?.name)
        }
    }

    data class IdOption(
        val idType: String,
        val name: String
    )
}
