/*
 * Builds TagsContainerView and TagsProvider with various flags, and checks which tags fall in tier
 * 1 and tier 2, in what order, by their resolved titles. Container tests go through updateWithTags
 * and read the two chip groups. The rest read getTagsTaxonomy with no views at all. The alcohol
 * tag is clickable only when it is given a handler.
 */
package com.miroro.sparkdriver.features.tripTags

import android.view.View
import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TripTagsTest {

    /**
     * The views and chips are created through this context wrapped in the app theme. It also
     * resolves tag titles.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Every child of a chip group must be a TagView, or the cast fails. The chip is reached
     * through its binding.
     */
    private fun chipsOf(group: ChipGroup): List<Chip> =
        (0 until group.childCount).map { (group.getChildAt(it) as TagView).binding.chip }

    /**
     * Maps each tag's title resource to its string, so the checks compare shown words.
     */
    private fun titles(tags: List<Tag>) = tags.map { context.getString(it.titleRes) }

    @Test
    fun containerShowsBothTiersAndTheAlcoholTagAnswersTaps() {
        var alcoholTapped = false
        val view = TagsContainerView(context)
        val provider = TagsProvider(
            isShoppingRequired = true,
            isBulkyItemTagEnabled = true,
            isAlcoholTagEnabled = true,
            onAlcoholIconClicked = { alcoholTapped = true }
        )
        view.updateWithTags(provider)
        // A second update replaces the chips instead of adding to them.
        view.updateWithTags(provider)

        val tier1 = view.findViewById<ChipGroup>(R.id.tier1ChipContainer)
        val tier2 = view.findViewById<ChipGroup>(R.id.tier2ChipContainer)
        assertEquals(listOf("Shopping"), chipsOf(tier1).map { it.text.toString() })
        // Extra earnings comes first in tier 2 here, as the bulky item brings it with it.
        assertEquals(
            listOf("Extra earnings", "Bulky item", "Contains alcohol"),
            chipsOf(tier2).map { it.text.toString() }
        )
        // Index 2 is the alcohol chip. Only it shows a close icon, and the extra earnings chip at
        // index 0 does not.
        val alcoholChip = chipsOf(tier2)[2]
        assertTrue(alcoholChip.isCloseIconVisible)
        assertFalse(chipsOf(tier2)[0].isCloseIconVisible)
        // The click goes to the TagView row, not the chip, and still reaches onAlcoholIconClicked.
        tier2.getChildAt(2).performClick()
        assertTrue(alcoholTapped)
    }

    @Test
    fun emptyTierIsHidden() {
        val view = TagsContainerView(context)
        view.updateWithTags(TagsProvider(isExpressTagEnabled = true))
        // An empty tier 1 is GONE, and tier 2 holds just the express chip.
        assertEquals(View.GONE, view.findViewById<ChipGroup>(R.id.tier1ChipContainer).visibility)
        assertEquals(1, view.findViewById<ChipGroup>(R.id.tier2ChipContainer).childCount)
    }

    @Test
    fun extraEarningsComeOnlyWithABulkyApartmentOrHeavyOrderOnScreensThatAllowIt() {
        val tier2 = { p: TagsProvider -> titles(p.getTagsTaxonomy().tier2Tags) }
        // With no flags on, tier 2 is empty.
        assertEquals(emptyList<String>(), tier2(TagsProvider(isExpressTagEnabled = false)))
        // A heavy weight with its flag on gives Heavy, with Extra earnings ahead of it.
        assertEquals(
            listOf("Extra earnings", "Heavy"),
            tier2(TagsProvider(weightCategory = WeightCategory.HEAVY, isHeavyOrderEnabled = true))
        )
        // When the screen disallows extra earnings, a bulky item shows alone.
        assertEquals(
            listOf("Bulky item"),
            tier2(TagsProvider(isBulkyItemTagEnabled = true, isExtraEarningTagEnabledOnScreen = false))
        )
        // NONE and a disabled heavy flag give no weight tag, so no extra earnings either.
        assertEquals(emptyList<String>(), tier2(TagsProvider(weightCategory = WeightCategory.NONE, isHeavyOrderEnabled = true)))
        assertEquals(emptyList<String>(), tier2(TagsProvider(weightCategory = WeightCategory.HEAVY)))
    }

    @Test
    fun addressTypeAndApartmentTagsFollowTheirFlags() {
        val tier2 = { p: TagsProvider -> titles(p.getTagsTaxonomy().tier2Tags) }
        // With no single address type, any apartment in the list qualifies.
        assertEquals(
            listOf("Extra earnings", "Apartment"),
            tier2(TagsProvider(isAptTagEnabled = true, addressTypeList = listOf(AddressType.APARTMENT, AddressType.HOUSE)))
        )
        // A single address type wins over the list.
        assertEquals(
            emptyList<String>(),
            tier2(TagsProvider(isAptTagEnabled = true, addressType = AddressType.HOUSE, addressTypeList = listOf(AddressType.APARTMENT)))
        )
        // The address type tag names only the last entry; OTHER has no tag.
        assertEquals(
            listOf("House"),
            tier2(TagsProvider(isAddressTypeTagEnabled = true, addressTypeList = listOf(AddressType.BUSINESS, AddressType.HOUSE)))
        )
        // An address type tag for OTHER adds nothing, so the tier stays empty.
        assertEquals(
            emptyList<String>(),
            tier2(TagsProvider(isAddressTypeTagEnabled = true, addressTypeList = listOf(AddressType.OTHER)))
        )
    }

    @Test
    fun tagsComeInTheirFixedOrderAndPlainAlcoholTagWithoutHandler() {
        // Neither bulky, apartment nor heavy is set, so no Extra earnings tag appears in this
        // list.
        val taxonomy = TagsProvider(
            isCustomerReturnRequired = true,
            isShoppingRequired = true,
            isAlcoholTagEnabled = true,
            isPharmacyTagEnabled = true,
            isColdChainTagEnabled = true,
            isExpressTagEnabled = true,
            orderSize = OrderSize.XLARGE
        ).getTagsTaxonomy()
        assertEquals(listOf("Shopping", "Customer return"), titles(taxonomy.tier1Tags))
        // Every tier 1 tag is a BoldTag.
        assertTrue(taxonomy.tier1Tags.all { it is BoldTag })
        assertEquals(
            listOf("Alcohol", "Pharmacy", "Cold chain", "Express", "Extra large"),
            titles(taxonomy.tier2Tags)
        )
        // Index 0 is Alcohol. With no onAlcoholIconClicked given, it is not a ClickableTag.
        assertFalse(taxonomy.tier2Tags[0] is ClickableTag)
        // NONE has no size tag.
        assertTrue(TagsProvider(orderSize = OrderSize.NONE).getTagsTaxonomy().isEmpty())
    }
}
