/*
 * Builds the trip tags a screen shows, split into bolded tier-1 tags and normal tier-2 tags, from
 * the constructor's flags and order data. The init block fills both lists once, in a fixed order.
 * Private getters decide the derived cases: apartment, heavy order and extra earnings.
 * getTagsTaxonomy then wraps the lists in a TagsTaxonomy. Nothing refills the lists later, so the
 * result depends only on the values given at construction.
 */
package com.miroro.sparkdriver.features.tripTags

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory

class TagsProvider(
    private val weightCategory: WeightCategory? = null,
    private val isExtraEarningTagEnabledOnScreen: Boolean = true,
    private val isHeavyOrderEnabled: Boolean = false,
    private val addressType: AddressType? = null,
    private val addressTypeList: List<AddressType>? = null,
    private val isAptTagEnabled: Boolean = false,
    private val isBulkyItemTagEnabled: Boolean = false,
    private val isAlcoholTagEnabled: Boolean = false,
    private val onAlcoholIconClicked: (() -> Unit)? = null,
    private val isPharmacyTagEnabled: Boolean = false,
    private val isColdChainTagEnabled: Boolean = false,
    private val orderSize: OrderSize? = null,
    private val isExpressTagEnabled: Boolean = false,
    private val isAddressTypeTagEnabled: Boolean = false,
    private val isShoppingRequired: Boolean = false,
    private val isCustomerReturnRequired: Boolean = false
) : ITagsProvider {

    // tier 1 : Bolded
    // tier 2 : Normal
    private val tier1Tags: MutableList<Tag> = mutableListOf()
    private val tier2Tags: MutableList<Tag> = mutableListOf()

    /**
     * Runs after the list initializers above, so both lists exist before they are filled; the
     * order of add calls sets the display order within each tier.
     */
    init {
        addTier1Items()
        addTier2Items()
    }

    private fun addTier2Tag(tagTitle: Int) {
        addTier2Tag(DefaultTag(tagTitle))
    }

    private fun addTier2Tag(tag: Tag) {
        tier2Tags.add(tag)
    }

    private fun addTier1Items() {
        if (isShoppingRequired) {
            addTier1Tag(R.string.shopping)
        }
        if (isCustomerReturnRequired) {
            addTier1Tag(R.string.customer_return_label)
        }
    }

    private fun addTier1Tag(tagTitle: Int) {
        tier1Tags.add(BoldedTag(tagTitle))
    }

    private fun addTier2Items() {
        // Extra earnings is added first, and only when the screen flag is on and a bulky,
        // apartment or heavy tag also applies. For example, a bulky order with the screen flag on
        // gets extra earnings, then bulky item.
        if (shouldShowExtraEarningsTag) {
            addTier2Tag(R.string.extra_earnings_tag)
        }
        if (shouldAddHeavyOrderTag) {
            // shouldAddHeavyOrderTag has already ruled out null and NONE, so only HEAVY maps to
            // the heavy title and any other remaining category gets super heavy.
            val weightTitle = getWeightTitle(weightCategory)
            addTier2Tag(weightTitle)
        }
        if (isBulkyItemTagEnabled) {
            addTier2Tag(R.string.bulky_item_tag)
        }
        if (shouldAddAptAddressTypeTag) {
            getAddressTypeTagTitle(AddressType.APARTMENT)?.let { addTier2Tag(it) }
        }
        if (isAddressTypeTagEnabled) {
            // Only the last list entry is used; a null or empty list gives null and so no tag.
            val addressTypeForTag: AddressType? = addressTypeList?.lastOrNull()

            getAddressTypeTagTitle(addressTypeForTag)?.let { addTier2Tag(it) }
        }
        if (isAlcoholTagEnabled) {
            // With a click callback the tag is the info-icon variant carrying it; without one it
            // is a plain default tag.
            addTier2Tag(getAlcoholTag(onAlcoholIconClicked))
        }
        if (isPharmacyTagEnabled) {
            addTier2Tag(R.string.pharmacy_items_tag)
        }
        if (isColdChainTagEnabled) {
            addTier2Tag(R.string.cold_chain_tag)
        }

        if (isExpressTagEnabled) {
            addTier2Tag(R.string.express)
        }
        // The size tag is always the last tier-2 tag; a null or unmapped size adds nothing.
        val shouldAddOrderSizeTag = getSizeTagTitle(orderSize)
        shouldAddOrderSizeTag?.let {
            addTier2Tag(shouldAddOrderSizeTag)
        }
    }

    /**
     * A null result means no address tag; callers skip it with let.
     */
    private fun getAddressTypeTagTitle(addressType: AddressType?) =
        when (addressType) {
            AddressType.APARTMENT -> R.string.address_type_apartment_tag
            AddressType.BUSINESS -> R.string.address_type_business_tag
            AddressType.HOUSE -> R.string.address_type_house_tag
            AddressType.BUILDING -> R.string.address_type_building_tag
            else -> null
        }

    private fun getAlcoholTag(onAlcoholIconClicked: (() -> Unit)? = null): Tag {
        return if (onAlcoholIconClicked == null) {
            DefaultTag(R.string.contains_alcohol_tag)
        } else {
            AlcoholTagWithInfoIcon(onAlcoholIconClicked)
        }
    }

    /**
     * This is false unless isAptTagEnabled is set. A non-null addressType decides alone; otherwise
     * any apartment entry in addressTypeList counts, and a null list gives false.
     */
    private val shouldAddAptAddressTypeTag: Boolean
        get() {
            return when {
                isAptTagEnabled -> when (addressType) {
                    null -> addressTypeList?.any { AddressType.isApartment(it.name) } == true
                    else -> AddressType.isApartment(addressType.name)
                }
                else -> false
            }
        }

    private val shouldAddHeavyOrderTag: Boolean
        get() {
            // Both null and NONE mean there is no weight to show.
            return isHeavyOrderEnabled && weightCategory != null && weightCategory != WeightCategory.NONE
        }

    private val shouldShowExtraEarningsTag: Boolean
        get() {
            return isExtraEarningTagEnabledOnScreen &&
                (isBulkyItemTagEnabled || shouldAddAptAddressTypeTag || shouldAddHeavyOrderTag)
        }

    private fun getSizeTagTitle(orderSize: OrderSize?) = when (orderSize) {
        OrderSize.SMALL -> R.string.size_small_tag
        OrderSize.MEDIUM -> R.string.size_medium_tag
        OrderSize.LARGE -> R.string.size_large_tag
        OrderSize.XLARGE -> R.string.size_xlarge_tag
        else -> null
    }

    private fun getWeightTitle(weightCategory: WeightCategory?): Int = when (weightCategory) {
        WeightCategory.HEAVY -> R.string.weight_heavy_tag
        else -> R.string.weight_super_heavy_tag
    }

    /**
     * The TagsTaxonomy holds the provider's own list instances, not copies.
     */
    override fun getTagsTaxonomy(): TagsTaxonomy {
        return TagsTaxonomy(
            tier1Tags = tier1Tags,
            tier2Tags = tier2Tags
        )
    }
}
