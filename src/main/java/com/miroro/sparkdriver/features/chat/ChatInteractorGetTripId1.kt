/*
 * Turns any error into an empty-string trip id so the stream still succeeds.
 */
package com.miroro.sparkdriver.features.chat

import io.reactivex.Single
import io.reactivex.SingleSource

private object ChatInteractorGetTripId1: (Throwable) -> SingleSource<out String>{
    override fun invoke(throwable: Throwable): SingleSource<out String> = Single.just("")
}
