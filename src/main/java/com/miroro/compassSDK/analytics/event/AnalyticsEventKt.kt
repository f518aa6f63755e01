/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.miroro.compassSDK.analytics.event

class AnalyticsEventKt
