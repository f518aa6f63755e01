/*
 * Caches the app set ID from the Play services AppSet client. getAppSetId starts an asynchronous
 * fetch while the cache is empty and returns the cached value at once, so it returns the empty
 * cache until AppSetIdCallback stores the ID.
 */
package com.jalrador.sdk2.inquiry.shared.device

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

internal class AppSetIdProvider : AppSetIdSource {

    var appSetId: String = ""

    override fun fetchAppSetId(context: Context) {
        AppSet.getClient(context).appSetIdInfo
            .addOnSuccessListener(OnSuccessListener<AppSetIdInfo>(AppSetIdCallback()))
    }

    override fun getAppSetId(context: Context): String {
        if (appSetId.isEmpty()) {
            fetchAppSetId(context)
        }
        return appSetId
    }

    inner class AppSetIdCallback : (Any?) -> Unit {

        override fun invoke(info: Any?) {
            val id = (info as AppSetIdInfo).id
            appSetId = id
        }
    }
}
