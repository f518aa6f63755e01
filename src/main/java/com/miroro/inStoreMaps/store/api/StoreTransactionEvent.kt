/*
 * Payload for StoreApi.notifyTransactionCompleted, pairing a tcNumber with its owning Team.
 */
package com.miroro.inStoreMaps.store.api

import com.miroro.inStoreMaps.glass.diagnostic.api.Team

data class StoreTransactionEvent(
    val tcNumber: String,
    val owner: Team
)
