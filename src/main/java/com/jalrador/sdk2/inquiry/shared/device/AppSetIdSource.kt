package com.jalrador.sdk2.inquiry.shared.device

import android.content.Context

/**
 * Gives the app set id that the inquiry requests carry; empty until it has been fetched.
 */
interface AppSetIdSource {
  fun fetchAppSetId(context: Context)

  fun getAppSetId(context: Context): String
}
