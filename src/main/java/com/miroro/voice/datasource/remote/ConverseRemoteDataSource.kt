/*
 * Declares the assistant server's calls and implements them with Retrofit against two endpoints of
 * the host configuration. The main endpoint serves voice queries, remote configuration and crash
 * reports; a separate endpoint serves the shopping assistant. Both services come from one factory
 * method and share the configuration's HTTP client. Each is built lazily on its first call and
 * then reused, and responses are returned raw for callers to check.
 */
package com.miroro.voice.datasource.remote

import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.model.CCMResponse
import com.miroro.voice.model.CrashReport
import com.miroro.voice.model.CrashReportRequest
import com.miroro.voice.model.SuccessResponse
import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.service.ConverseService
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.VoiceUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The assistant server's calls: voice queries, remote configuration, crash reports and the
 * shopping assistant.
 */
internal interface ConverseRemoteDataSource {
    suspend fun talkToConverse(query: String?): Response<ConverseResponse>
    suspend fun getCCM(): Response<CCMResponse>
    suspend fun sendCrashReport(crashReport: CrashReport): Response<SuccessResponse>
    suspend fun callSparkyAssistant(request: SparkyAssistantRequest): Response<SparkyAssistantResponse>
}

/**
 * Calls the endpoints of the host app's [ConverseConfiguration] with its HTTP client.
 */
internal class ConverseRemoteDataSourceImpl(
    private val converseConfiguration: ConverseConfiguration,
    @Suppress("unused") private val liveChatCCM: LiveChatCCM
) : ConverseRemoteDataSource {

    /**
     * Builds a new Retrofit and Moshi instance on every call; the lazy fields below ensure it runs
     * at most once per endpoint.
     */
    private fun service(baseUrl: String): ConverseService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(converseConfiguration.getOkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(ConverseService::class.java)

    private val converseService by lazy { service(converseConfiguration.endPoint()) }

    private val sparkyAssistantService by lazy { service(converseConfiguration.sparkyAssistantEndPoint()) }

    /**
     * A null query is sent as an empty string instead of skipping the call.
     */
    override suspend fun talkToConverse(query: String?) =
        converseService.callConverse(VoiceUtils.createTalkToConverseRequest(query.orEmpty()))

    override suspend fun getCCM() = converseService.getCCM()

    override suspend fun sendCrashReport(crashReport: CrashReport) =
        converseService.sendCrashReport(CrashReportRequest(crashReport))

    override suspend fun callSparkyAssistant(request: SparkyAssistantRequest) =
        sparkyAssistantService.callSparkyAssistant(request)
}
