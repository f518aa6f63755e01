package me.lanleza.ipssdk.base.rest

import kotlinx.coroutines.flow.MutableStateFlow
import me.lanleza.internal.infra.rest.LanlezaApi
import me.lanleza.internal.infra.rest.LanlezaApiImpl

internal class LanlezaApiProviderImpl : SdkLanlezaApiProvider {
    override lateinit var lanlezaApi: LanlezaApi
    override val lanlezaApiFlow: MutableStateFlow<LanlezaApi?> = MutableStateFlow(null)

    /**
     * Reading lanlezaApi before the first onLogin throws UninitializedPropertyAccessException, and
     * the flow holds null until then.
     */
    override fun onLogin(ipsDomain: String) {
        val provider = LanlezaApiImpl(ipsDomain)
        lanlezaApi = provider
        lanlezaApiFlow.value =  provider
    }
}
