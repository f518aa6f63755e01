package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** A request the app may cancel; once cancelled its listener is not called. */
@Keep
interface IPSCancelable {
    fun cancel()

    fun isCanceled(): Boolean
}
