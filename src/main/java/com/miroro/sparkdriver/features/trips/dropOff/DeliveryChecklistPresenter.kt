package com.miroro.sparkdriver.features.trips.dropOff

private const val TAG = "DeliveryChecklistPresenter"
private const val NA = "NA"

/**
 * These codes are public top-level constants that other files can compare against. The private
 * ones below are visible only in this file.
 */
const val CUSTOMER_UNDER_AGE_REJECT = "LMD1111"
const val CUSTOMER_UNDER_AGE_ALCOHOL = "LMD1115"

const val CANNOT_FIND_ADDRESS_ATTENDED = "3P619"
private const val CUSTOMER_REJECTED_ATTENDED = "3P621"
private const val CANNOT_FIND_ADDRESS_CONTACTLESS = "3P623"
private const val CUSTOMER_REJECTED_CONTACTLESS = "3P626"
private const val CANNOT_FIND_ADDRESS_UNNATENDED = "3P628"
private const val CUSTOMER_REJECTED_UNATTENDED = "3P631"
private const val CANNOT_FIND_ADDRESS_PHARMACY = "3P633"
private const val CUSTOMER_REJECTED_PHARMACY = "3P635"
private const val CUSTOMER_REJECTED_DIGITAL_DELIVERY = "LMD511"
