/*
 * Turns a server-described ID type into a GovernmentIdSelection, or into null when it cannot be
 * captured. create resolves the class, then builds one capture page per required side through
 * buildCapturePage. Each page combines an auto-capture rule requirement, manual capture timing and
 * an overlay, each taken from that side's CapturePageConfig when present and from side- or
 * class-based defaults otherwise. A side that is unrecognised or yields no page makes the whole ID
 * null.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.AutoCaptureRuleSet
import com.jalrador.sdk2.camera.ScanRule
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent

internal object IdConfigFactory {

    fun create(
        id: Id,
        country: String?,
        defaultAutoCaptureDelay: Long,
    ): GovernmentIdSelection? {
        // Class names not in IdClass.byName become IdClass.Unknown instead of failing.
        val idClass = if (id.`class` in IdClass.byName) {
            IdClass.byName.getValue(id.`class`)
        } else {
            IdClass.Unknown
        }

        // An unknown class is kept only for dynamic IDs, which take their icon from the payload
        // rather than from the class.
        if (idClass == IdClass.Unknown && !id.isDynamicGovId) return null

        // Configs without a side are dropped; if two share a side, toMap keeps the later one.
        val configByName = id.capturePageConfigs.orEmpty()
            .mapNotNull { config -> config.side?.let { side -> side to config } }
            .toMap()

        val capturePages = id.requiresSides.map { name ->
            val idSide = GovernmentIdSelection.IdSide.sidesByName[name] ?: return null
            val config = configByName[name]
            // Example: with two required sides where the second yields no page, create returns
            // null rather than a one-page selection.
            buildCapturePage(
                config,
                idSide,
                idClass,
                country,
                defaultAutoCaptureDelay
            ) ?: return null
        }

        val icon = if (id.isDynamicGovId) dynamicIcon(id.icon) else staticIcon(idClass)

        // captureSettings holds one entry per page, in the same order as requiresSides.
        return GovernmentIdSelection(
            className = id.`class`,
            icon = icon,
            capturePages = capturePages,
            captureSettings = capturePages.map { CaptureSettings.Entry(it.idSide) },
            idClass = idClass,
        )
    }

    fun buildCapturePage(
        config: CapturePageConfig?,
        idSide: GovernmentIdSelection.IdSide,
        idClass: IdClass,
        country: String?,
        defaultAutoCaptureDelay: Long,
    ): GovernmentIdSelection.CapturePage? {
        // If the auto-capture section or its rule sets are absent, the side default is used; an
        // empty or unusable rule set list instead gives an empty requirement.
        val captureRequirement = autoCaptureRequirement(config) ?: defaultRequirement(idSide)
        val captureTiming = timingFor(config, defaultAutoCaptureDelay)

        // A page is dropped only when it has no auto-capture rules and manual capture is off; for
        // example, a PassportSignature side, whose default has no rules, yields null when manual
        // capture is disabled.
        if (captureRequirement.ruleSet.rules.isEmpty() && !captureTiming.isEnabled) return null

        return GovernmentIdSelection.CapturePage(
            name = idSide.sideName,
            idSide = idSide,
            overlay = overlayFor(config, idSide, idClass, country),
            captureRequirement = captureRequirement,
            captureTiming = captureTiming,
        )
    }

    /**
     * Missing icon data or a missing fallback defaults to the card icon.
     */
    private fun dynamicIcon(idIcon: Id.IdIcon?): IdIcon =
        when (idIcon?.iconFallback) {
            Id.IdLocalIcon.WORLD -> IdIcon.World
            Id.IdLocalIcon.CARD -> IdIcon.Card
            Id.IdLocalIcon.FLAG -> IdIcon.Flag
            Id.IdLocalIcon.HOUSE -> IdIcon.House
            null -> IdIcon.Card
        }

    // Icons are chosen by the IdClass declaration order.
    private fun staticIcon(idClass: IdClass): IdIcon = when (idClass.ordinal) {
        // Ordinals are matched as listed: ordinal 25 throws RuntimeException and any unlisted
        // ordinal throws NoWhenBranchMatchedException, so adding or reordering IdClass entries
        // changes which icon a class gets.
        0, 2, 3, 4, 5, 6, 10, 11, 12, 13, 15, 17, 18, 19, 20, 21, 22, 23, 24 -> IdIcon.Card
        1 -> IdIcon.Flag
        7, 14, 16 -> IdIcon.World
        8, 9 -> IdIcon.House
        25 -> throw RuntimeException("IdClass is 'UNKNOWN'.")
        else -> throw NoWhenBranchMatchedException()
    }

    private fun autoCaptureRequirement(
        config: CapturePageConfig?,
    ): GovernmentIdSelection.CaptureRequirement? {
        val autoCapture = config?.autoCaptureConfig ?: return null
        val ruleSets = autoCapture.ruleSets ?: return null
        // Present but empty rule sets, or sets where none is processable, give an empty
        // requirement rather than the side default.
        if (ruleSets.isEmpty()) return GovernmentIdSelection.CaptureRequirement()
        // Only the first rule set that passes hasProcessableRules is used; later sets are ignored.
        val selected =
            ruleSets.firstOrNull { it.hasProcessableRules } ?: return GovernmentIdSelection.CaptureRequirement()

        // Rules with no type are dropped, so the selected set keeps only its typed rules.
        val rules = selected.rules.orEmpty().mapNotNull { it.scanRule }
        return GovernmentIdSelection.CaptureRequirement(AutoCaptureRuleSet(rules))
    }

    private val CapturePageConfig.RuleSet.hasProcessableRules: Boolean
        get() {
            val rulesList = rules ?: return false
            // A set is processable when it has at least one typed rule and no required rule
            // lacking a type; for example, a required untyped rule plus an optional ID_FRONT rule
            // is rejected.
            val containsInvalidRequired = rulesList.any { it.isRequired == true && it.type == null }
            val containsValid = rulesList.any { it.type != null }
            return !containsInvalidRequired && containsValid
        }

    private val CapturePageConfig.Rule.scanRule: ScanRule?
        get() {
            // A null isRequired counts as optional.
            val required = isRequired == true
            return when (type) {
                CapturePageConfig.RuleType.ID_FRONT -> ScanRule.FrontRule(required)
                CapturePageConfig.RuleType.ID_FRONT_OR_BACK -> ScanRule.FrontOrBackRule(required)
                CapturePageConfig.RuleType.BARCODE_PDF417 -> ScanRule.BarcodePdf417Rule(required)
                CapturePageConfig.RuleType.PASSPORT_MRZ -> ScanRule.MrzRule(required)
                CapturePageConfig.RuleType.TEXT_EXTRACTION -> ScanRule.TextExtractionRule(required)
                null -> null
            }
        }

    /**
     * Every side default is a single optional rule, except PassportSignature, which has no rules
     * and so relies on manual capture; the back side expects a PDF417 barcode.
     */
    private fun defaultRequirement(idSide: GovernmentIdSelection.IdSide): GovernmentIdSelection.CaptureRequirement {
        return when (idSide) {
            GovernmentIdSelection.IdSide.Front -> GovernmentIdSelection.CaptureRequirement(
                AutoCaptureRuleSet(listOf(ScanRule.FrontRule(false)))
            )

            GovernmentIdSelection.IdSide.Back -> GovernmentIdSelection.CaptureRequirement(
                AutoCaptureRuleSet(listOf(ScanRule.BarcodePdf417Rule(false)))
            )

            GovernmentIdSelection.IdSide.FrontOrBack -> GovernmentIdSelection.CaptureRequirement(
                AutoCaptureRuleSet(listOf(ScanRule.FrontOrBackRule(false)))
            )

            GovernmentIdSelection.IdSide.BarcodePdf417 -> GovernmentIdSelection.CaptureRequirement(
                AutoCaptureRuleSet(listOf(ScanRule.BarcodePdf417Rule(false)))
            )

            GovernmentIdSelection.IdSide.PassportSignature -> GovernmentIdSelection.CaptureRequirement()
        }
    }

    private fun timingFor(
        config: CapturePageConfig?,
        defaultAutoCaptureDelay: Long
    ): GovernmentIdSelection.CaptureTiming {
        // Without a manual capture config, manual capture is enabled with the default delay; with
        // one, each null field falls back on its own.
        val manualCaptureConfig = config?.manualCaptureConfig
            ?: return GovernmentIdSelection.CaptureTiming(
                isEnabled = true,
                delayInMilliseconds = defaultAutoCaptureDelay
            )
        return GovernmentIdSelection.CaptureTiming(
            isEnabled = manualCaptureConfig.isEnabled ?: true,
            delayInMilliseconds = manualCaptureConfig.delayMs ?: defaultAutoCaptureDelay,
        )
    }

    private fun overlayFor(
        config: CapturePageConfig?,
        idSide: GovernmentIdSelection.IdSide,
        idClass: IdClass,
        country: String?,
    ): ButtonState.Overlay {
        // A non-null overlay section returns from here in every case, so the side and class rules
        // below apply only when that section is absent.
        config?.overlay?.let {
            // A remote image path takes precedence over the fallback icon.
            it.overlay?.let { path ->
                return ButtonState.Overlay.Custom(
                    RemoteImageComponent(path)
                )
            }

            return when (it.overlayFallback) {
                CapturePageConfig.OverlayLocalIcon.BARCODE -> ButtonState.Overlay.Barcode
                CapturePageConfig.OverlayLocalIcon.PASSPORT -> ButtonState.Overlay.Mrz
                CapturePageConfig.OverlayLocalIcon.ID_FRONT -> ButtonState.Overlay.FaceWithText
                CapturePageConfig.OverlayLocalIcon.ID_BACK -> ButtonState.Overlay.Barcode
                CapturePageConfig.OverlayLocalIcon.CORNERS_ONLY -> ButtonState.Overlay.CornersOnly
                CapturePageConfig.OverlayLocalIcon.EMPTY -> ButtonState.Overlay.Blank
                null -> ButtonState.Overlay.Blank
            }
        }

        // Order matters: side checks come first, then the US driver licence back, which must
        // precede the general driver licence rule; a DriverLicense back with country CA gets
        // FaceWithText, with US gets Barcode, and a null country never matches.
        return when {
            idSide == GovernmentIdSelection.IdSide.BarcodePdf417 -> ButtonState.Overlay.Barcode
            idSide == GovernmentIdSelection.IdSide.PassportSignature -> ButtonState.Overlay.Blank
            idClass == IdClass.DriverLicense && idSide == GovernmentIdSelection.IdSide.Back && country == "US" -> ButtonState.Overlay.Barcode
            idClass == IdClass.Passport || idClass == IdClass.Visa -> ButtonState.Overlay.Mrz
            idClass == IdClass.DriverLicense || idClass == IdClass.StateID || idClass == IdClass.ResidencyPermit -> ButtonState.Overlay.FaceWithText
            else -> ButtonState.Overlay.Blank
        }
    }
}
