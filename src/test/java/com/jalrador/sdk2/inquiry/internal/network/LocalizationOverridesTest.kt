/*
 * Checks applyLocalizationOverrides and applyIdSideLocalizationOverrides against one sorted list
 * of overrides. A page-and-key hit returns the override's text. A miss or a null list returns the
 * default unchanged. The IdSide variant rewrites only the sides whose key has an override on the
 * given page.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the override rules are internal to the SDK

package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection.IdSide
import com.jalrador.sdk2.inquiry.network.dto.NextStep.GovernmentId.LocalizationOverride
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The government ID step's texts: a server override replaces a default when its page and key match. */
@RunWith(RobolectricTestRunner::class)
class LocalizationOverridesTest {
    @Test
    fun sortedOverridesPickTheIdClassOneBeforeTheOneForAllAndMatchPageAndKey() {
        // Two overrides share capturePage/title and differ only in their fourth value. The list is
        // sorted with naturalOrder before any lookup, and the first assertion expects the "dl" one
        // to be chosen.
        val overrides = listOf(
            LocalizationOverride("capturePage", "title", "For all"),
            LocalizationOverride("capturePage", "title", "For licences", "dl"),
            LocalizationOverride("requestPage", "titleBack", "Back of it"),
        ).sortedWith(naturalOrder())

        assertEquals("For licences", applyLocalizationOverrides("Take a photo", "title", "capturePage", overrides))
        // The key title matches, but checkPage has no override, so the default passes through.
        assertEquals("Take a photo", applyLocalizationOverrides("Take a photo", "title", "checkPage", overrides))
        assertEquals("Default", applyLocalizationOverrides("Default", "title", "capturePage", null))
        // On requestPage only titleBack has an override, so Back becomes "Back of it" while Front
        // keeps "Front".
        assertEquals(
            mapOf(IdSide.Front to "Front", IdSide.Back to "Back of it"),
            applyIdSideLocalizationOverrides(
                overrides,
                "requestPage",
                mapOf((IdSide.Front to "titleFront") to "Front", (IdSide.Back to "titleBack") to "Back"),
            ),
        )
    }
}
