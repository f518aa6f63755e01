/*
 * Declares an empty marker interface with no members for fraud warning views.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

interface IFraudWarningView
