package me.lanleza.internal.services.config

import androidx.annotation.Keep

/** The internal services' settings; the values are this build's own (nothing in the tree gives them). */
@Keep
internal data class InternalConfig(
    val commonDataRepositoryConfig: CommonDataRepositoryConfig = CommonDataRepositoryConfig(),
    val mapMetadataExpirationTimeMillis: Long = 24 * 60 * 60 * 1000L,
)

@Keep
internal data class CommonDataRepositoryConfig(
    val inMemoryStorageLimit: Int = 20,
    val inMemoryStorageCleanUpLimit: Int = 10,
    val retryRequestCount: Int = 2,
)
