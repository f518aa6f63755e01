package com.jalrador.sdk2.inquiry.shared.data_collection

import android.os.Parcelable

/** What one step collected (its fields, captures or documents), kept for the host's results. */
interface DataCollectionStep : Parcelable
