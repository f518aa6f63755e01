package com.miroro.sparkdriver.features.notification

/**
 * Private to this file, so the other classes here pass their own literal tags.
 */
private const val TAG = "PushNotificationInteractor"
