/*
 * update stores a copy of the current state in which only the given arguments change; any omitted
 * argument keeps its current value.
 */
@file:JvmName("DocumentReaderViewStateKt")

package com.miroro.sparkdriver.documentReader

import com.miroro.sparkdriver.coreutils.livedata.SafeMediatorLiveData

fun SafeMediatorLiveData<DocumentReaderViewState>.update(
    isCameraOn: Boolean = value.isCameraOn,
) {
    this.value = value.copy(
        isCameraOn = isCameraOn,
    )
}
