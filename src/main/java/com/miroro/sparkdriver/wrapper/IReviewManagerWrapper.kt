/*
 * Starts an in-app review. onSuccess defaults to a no-op, onFailure receives a nullable error code
 * and a message, and implementations inherit these defaults.
 */
package com.miroro.sparkdriver.wrapper

import android.app.Activity

interface IReviewManagerWrapper {

    fun startReviewFlow(activity: Activity, onSuccess: () -> Unit = {}, onFailure: (String?, String) -> Unit)

}
