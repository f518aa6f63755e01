/*
 * Lists the screens whose appearance is reported, each carrying the screenName string sent in its
 * place. The strings are used exactly as written, and nothing here normalizes their mixed casing,
 * such as MyMetrics beside myZone or Refer&Earn.
 */
package com.miroro.sparkdriver.analytics

/**
 * OpenScreen
 * Create an enum for the appearance of each screen
 */
enum class OpenScreen(val screenName: String) {
    LOGIN_SCREEN("login"),
    NEW_PASSWORD_SCREEN("newPassword"),
    PASSWORD_RECOVERY_SCREEN("passwordRecovery"),
    CHANGE_PASSWORD_SCREEN("changePassword"),
    CODE_RECOVERY_SCREEN("codeRecovery"),
    HOME_SCREEN("home"),
    MY_ZONE_SCREEN("myZone"),
    EARNING_SCREEN("earning"),
    DELIVERY_AREA_SCREEN("deliveryArea"),
    OFFER_DETAILS("offerDetails"),
    ADD_AVAILABILITY_SCREEN("addAvailability"),
    TERMS_AND_CONDITIONS("termsAndConditions"),
    NDA_SCREEN("nda"),
    AUTO_ACCEPT_ORDER_SCREEN("autoAcceptOrder"),
    NOTIFICATIONS_PERMISSION_SCREEN("notificationsPermission"),
    MY_METRICS_SCREEN("MyMetrics"),

    NOTIFICATIONS_SCREEN("notifications"),
    HELP_SCREEN("Help"),
    REFER_EARN_SCREEN("Refer&Earn"),
    SETTING_SCREEN("settings"),
    VEHICLES_SCREEN("Vehicles"),
    RESOURCE_CENTER_SCREEN("resourceCenter"),

    TRIP_DETAILS_SCREEN("tripDetails"),
    DELIVERY_SCREEN("delivery"),
    CONFIRM_STORE_DROP_OFF_SCREEN("confirmStoreDropOff"),
    SHUFFLE_DELIVERY_SCREEN("shuffleDelivery"),
    ORDERS_SCREEN("orders"),
    /**
     * Shares the screenName offerDetails with OFFER_DETAILS, so events from these two constants
     * carry the same name.
     */
    OFFER_DETAILS_SCREEN("offerDetails"),
    ENROUTE_CUSTOMER_SCREEN("enrouteCustomer"),
    AT_CUSTOMER_LOCATION_SCREEN("atCustomerLocation"),
    AT_STORE_SCREEN("atStore"),
    AVAILABLE_OFFERS_SCREEN("availableOffers"),
    STOP_ARRIVAL("stopArrival"),
    COC_SCANNING_SCREEN("COCScanning"),
    LABEL_SCANNING("labelScanning"),
}
