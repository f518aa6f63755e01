/*
 * Builds file URIs for bundled terms and privacy pages, picking contracted-fleet or other
 * documents by a flag.
 */
package com.miroro.sparkdriver.util

object TermsConditionUtil {

    private const val NOT_CONTRACTED_FLEET_SUFFIX = "terms_conditions.html"
    private const val FREELANCER_PRIVACY_SUFFIX = "privacy_policy.html"

    private const val CONTRACTED_FLEET_SUFFIX = "terms_conditions_contracted_fleet.html"
    /**
     * Reuses the contracted-fleet terms page, jumping to its privacy_policy fragment.
     */
    private const val CONTRACTED_FLEET_PRIVACY_SUFFIX = "terms_conditions_contracted_fleet.html#privacy_policy"

    /**
     * Ends with a slash, since suffixes are appended without a separator.
     */
    private const val TERMS_CONDITIONS_PREFIX = "file:///android_asset/html/"

    fun getTermsConditionsUri(isContractedFleet: Boolean) =
        if (isContractedFleet) "$TERMS_CONDITIONS_PREFIX$CONTRACTED_FLEET_SUFFIX"
        else "$TERMS_CONDITIONS_PREFIX$NOT_CONTRACTED_FLEET_SUFFIX"

    fun getPrivacyPolicyUri(isContractedFleet: Boolean) =
        if (isContractedFleet) "$TERMS_CONDITIONS_PREFIX$CONTRACTED_FLEET_PRIVACY_SUFFIX"
        else "$TERMS_CONDITIONS_PREFIX$FREELANCER_PRIVACY_SUFFIX"
}
