/*
 * Maps each owning team to a fixed group ID string, exposed through the id property. Nothing here
 * derives an id from a constant's name or looks up a constant by its id, so code that needs a team
 * from an id must scan values() and compare id exactly.
 */
package com.miroro.inStoreMaps.glass.diagnostic.api

/**
 * Teams that own features, identified by their group IDs.
 */
enum class Team(val id: String) {
    ACCOUNT("@Walmart-Android/glass-android-account"),
    ADS("@Walmart-Android/glass-android-ads"),
    ADS_INTL("@Walmart-Android/glass-android-ads-intl"),
    AR_EXPERIENCES("@Walmart-Android/glass-android-ar-experiences"),
    AUTOCARECENTER("@Walmart-Android/glass-android-autocarecenter"),
    B2B("@Walmart-Android/glass-android-b2b"),
    BOOKSLOT("@Walmart-Android/glass-android-bookslot"),
    CANADA("@Walmart-Android/glass-android-canada"),
    CART("@Walmart-Android/glass-android-cart"),
    CHECKIN("@Walmart-Android/glass-android-checkin"),
    CHECKOUT("@Walmart-Android/glass-android-checkout"),
    CONNECT("@Walmart-Android/glass-android-connect"),
    DECIDE("@Walmart-Android/glass-android-decide"),
    DELIVERYPASS("@Walmart-Android/glass-android-deliverypass"),
    DIGITAL_FINANCE("@Walmart-Android/glass-android-digital-finance"),
    EDIT_AMENDS("@Walmart-Android/glass-android-edit-amends"),
    FIND("@Walmart-Android/glass-android-find"),
    FITMENT_IDC("@Walmart-Android/glass-android-fitment-idc"),
    FULFILLMENT("@Walmart-Android/glass-android-fulfillment"),
    GCOMM("@Walmart-Android/glass-android-gcomm"),
    GLOBAL_SCANNER("@Walmart-Android/glass-android-global-scanner"),
    HEARTING("@Walmart-Android/glass-android-hearting"),
    HELPCENTER("@Walmart-Android/glass-android-helpcenter"),
    HOME("@Walmart-Android/glass-android-home"),
    IDENTITY("@Walmart-Android/glass-android-identity"),
    LISTS("@Walmart-Android/glass-android-lists"),
    MARKETPLACE("@Walmart-Android/glass-android-marketplace"),
    MEMBERSHIP("@Walmart-Android/glass-android-membership"),
    MONEY_SERVICES("@Walmart-Android/glass-android-money-services"),
    MX("@Walmart-Android/glass-android-mx"),
    OMNI_RETURNS("@Walmart-Android/glass-android-omni-returns"),
    PAYMENT_TX("@Walmart-Android/glass-android-payment-tx"),
    PHARMACY("@Walmart-Android/glass-android-pharmacy"),
    /**
     * Exception to the naming pattern: the slug adds "-team", so PLATFORM maps to
     * "glass-android-platform-team". An id built from the name alone would not match.
     */
    PLATFORM("@Walmart-Android/glass-android-platform-team"),
    /**
     * POST_TX also adds "-team", while POST_TX_IDC below does not.
     */
    POST_TX("@Walmart-Android/glass-android-post-tx-team"),
    POST_TX_IDC("@Walmart-Android/glass-android-post-tx-idc"),
    REGISTRY("@Walmart-Android/glass-android-registry"),
    SHARED_COMPONENTS("@Walmart-Android/glass-android-shared-components"),
    SNG("@Walmart-Android/glass-android-sng"),
    STOREMAPS("@Walmart-Android/glass-android-storemaps"),
    STORETECH("@Walmart-Android/glass-android-storetech"),
    SUBSCRIPTION("@Walmart-Android/glass-android-subscription"),
    TEMPO("@Walmart-Android/glass-android-tempo"),
    VOICE("@Walmart-Android/glass-android-voice"),
    WELLNESS("@Walmart-Android/glass-android-wellness"),
    ZEEKIT("@Walmart-Android/glass-android-zeekit");
}
