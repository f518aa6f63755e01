package com.miroro.sparkdriver.data.model.restheaders

/**
 * The service a REST client talks to, as its header interceptor names it. App name, version and
 * key version are sent only when set; EvreRen headers only for a service that opts in.
 */
data class Service(
    private val consumerId: String,
    val serverAppName: String? = null,
    val serverAppVersion: String? = null,
    val keyVersion: String? = null,
    val isOrchestratorTokenRefreshUserEnabled: Boolean = false,
    val shouldAddEvreRenHeaders: Boolean = false
) {
    val name: String? get() = serverAppName

    val version: String? get() = serverAppVersion

    val versionKey: String? get() = keyVersion

    fun getConsumerId(): String = consumerId
}
