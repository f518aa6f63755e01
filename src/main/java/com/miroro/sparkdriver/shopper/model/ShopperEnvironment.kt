/*
 * Shopper backend environments. fromBuildConfig defaults to "prod" and maps "stg" to QA, "teflon"
 * to STG, and unknown values to DEV.
 */
package com.miroro.sparkdriver.shopper.model

enum class ShopperEnvironment {
    DEV, QA, STG, PROD;

    companion object {
        fun fromBuildConfig(environment: String = "prod") =
            when (environment) {
                "prod" -> PROD
                "stg" -> QA
                "local", "dev" -> DEV
                "teflon" -> STG
                else -> DEV
            }
    }
}
