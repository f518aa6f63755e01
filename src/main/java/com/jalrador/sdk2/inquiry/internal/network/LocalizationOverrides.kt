package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection
import com.jalrador.sdk2.inquiry.network.dto.NextStep

/** The text of the first override for [page] and [key], else [default]. */
internal fun applyLocalizationOverrides(
    default: String,
    key: String,
    page: String,
    overrides: List<NextStep.GovernmentId.LocalizationOverride>?,
): String = overrides?.firstOrNull { it.page == page && it.key == key }?.text ?: default

/** Each side's text: the first override for [page] and the side's key, else the side's default. */
internal fun applyIdSideLocalizationOverrides(
    overrides: List<NextStep.GovernmentId.LocalizationOverride>?,
    page: String,
    defaults: Map<Pair<GovernmentIdSelection.IdSide, String>, String>,
): Map<GovernmentIdSelection.IdSide, String> =
    defaults.entries.associate { (sideAndKey, default) ->
        sideAndKey.first to applyLocalizationOverrides(default, sideAndKey.second, page, overrides)
    }
