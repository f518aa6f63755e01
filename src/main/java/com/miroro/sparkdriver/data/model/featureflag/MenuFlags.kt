/*
 * Holds nine required Boolean menu toggles; none has a default, so each must be given on
 * construction.
 */
package com.miroro.sparkdriver.data.model.featureflag

data class MenuFlags(
    val earnings: Boolean,
    val about: Boolean,
    val trips: Boolean,
    val notificationCenter: Boolean,
    val incentives: Boolean,
    val account: Boolean,
    val pushDiagnostics: Boolean,
    val trainingAndCertifications: Boolean,
    val videoCenter: Boolean
)
