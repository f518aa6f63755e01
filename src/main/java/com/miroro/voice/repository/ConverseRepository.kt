/*
 * Two thin repositories over one ConverseRemoteDataSource: one covers assistant queries, CCM and
 * crash reports, and the other covers the shopping assistant call. Both return Retrofit Responses
 * as they come, leaving status checks and error mapping to the caller.
 */
package com.miroro.voice.repository

import com.miroro.voice.datasource.remote.ConverseRemoteDataSource
import com.miroro.voice.model.CCMResponse
import com.miroro.voice.model.CrashReport
import com.miroro.voice.model.SuccessResponse
import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import com.miroro.voice.service.ConverseResponse
import retrofit2.Response

/**
 * The assistant server's calls as the use cases see them.
 */
internal interface ConverseRepository {
    /**
     * The query may be null and is passed on as it is.
     */
    suspend fun talkToConverse(query: String?): Response<ConverseResponse>
    suspend fun getCCM(): Response<CCMResponse>
    suspend fun sendCrashReport(crashReport: CrashReport): Response<SuccessResponse>
}

internal class ConverseRepositoryImpl(
    private val converseRemoteDataSource: ConverseRemoteDataSource
) : ConverseRepository {
    override suspend fun talkToConverse(query: String?) = converseRemoteDataSource.talkToConverse(query)

    override suspend fun getCCM() = converseRemoteDataSource.getCCM()

    override suspend fun sendCrashReport(crashReport: CrashReport) = converseRemoteDataSource.sendCrashReport(crashReport)
}

/**
 * The shopping assistant call.
 */
internal interface SparkyAssistantRepository {
    suspend fun callSparkyAssistant(request: SparkyAssistantRequest): Response<SparkyAssistantResponse>
}

/**
 * Takes the same data source type as ConverseRepositoryImpl, so a single instance can back both
 * repositories.
 */
internal class SparkyAssistantRepositoryImpl(
    private val converseRemoteDataSource: ConverseRemoteDataSource
) : SparkyAssistantRepository {
    override suspend fun callSparkyAssistant(request: SparkyAssistantRequest) =
        converseRemoteDataSource.callSparkyAssistant(request)
}
