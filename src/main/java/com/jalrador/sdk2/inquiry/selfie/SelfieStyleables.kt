package com.jalrador.sdk2.inquiry.selfie

import com.miroro.sparkdriver.R

/** The attributes the selfie overlay's views read, each in the order the view reads them by position. */
internal object SelfieStyleables {
    @JvmField
    val circleMaskView: IntArray = R.styleable.Pi2CircleMaskView

    @JvmField
    val progressArcView: IntArray = R.styleable.Pi2ProgressArcView
}
