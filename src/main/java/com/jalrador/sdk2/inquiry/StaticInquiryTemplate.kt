package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A template the host hands in to run with no template on the server; only carried along. */
@Parcelize
class StaticInquiryTemplate : Parcelable
