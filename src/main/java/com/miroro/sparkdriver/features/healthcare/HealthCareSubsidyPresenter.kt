package com.miroro.sparkdriver.features.healthcare

/**
 * Fixed remote locations of the subsidy page and its banner, info, card and warning images, used
 * as given.
 */
const val PROP22_HEALTHCARE_SUBSIDY_URL = "https://drive.example/documents/us/v1/Prop22healthcare"
const val HEALTHCARE_SUBSIDY_BANNER_IMAGE = "https://images.example/dfw/20b65082-1c7b/k2-_6c99b0df-6bd3-4414-b28c-9bcc13a35b11.v1.png"
const val ELIGIBILITY_INFO_ICON = "https://images.example/dfw/20b65082-4907/k2-_df39238f-e506-4a90-8b7c-91ffcf2502aa.v1.png"
const val HEALTHCARE_CARD_ICON = "https://images.example/dfw/20b65082-4ca7/k2-_308ae0ca-b12b-4148-bff8-b923dec6e9c7.v1.png"
const val WARNING_ICON = "https://images.example/dfw/20b65082-71df/k2-_46c4fa53-0a56-4b79-9818-2a294bb75729.v1.png"
private const val TAG = "HealthCareSubsidyPresenter"
