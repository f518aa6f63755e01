package com.jalrador.sdk2.inquiry.governmentid.live_hint

import android.os.Parcelable

/** A hint shown over the camera while an ID is captured. */
interface LiveHint : Parcelable
