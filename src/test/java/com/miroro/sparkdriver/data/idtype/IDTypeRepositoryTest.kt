package com.miroro.sparkdriver.data.idtype

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.idtype.IDType
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The repository asks the unauthenticated service, built the way the app builds it (RestClient over
 * the base URL), for the customer ID types under its configured query, and reads the enveloped
 * answer. A local server on loopback answers.
 */
class IDTypeRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun customerIdTypesAreFetchedUnderTheConfiguredQueryAndRead() {
        server.enqueue(
            MockResponse().setBody(
                """{"status":"OK","payload":{"types":[
                    {"code":"DL","description":"Driving licence"},
                    {"code":"PP","description":"Passport"}]}}"""
            )
        )
        val api = RestClient(Gson(), server.url("/api/").toString(), OkHttpClient()).retrofit
            .create(UnauthenticatedApiService::class.java)

        val idTypes = IDTypeRepository(api, "customerIdTypes").getCustomerIdTypes().blockingGet()

        assertEquals(listOf(IDType("DL", "Driving licence"), IDType("PP", "Passport")), idTypes.types)
        assertEquals("/api/configure/customerRelatedInfo?config=customerIdTypes", server.takeRequest().path)
    }
}
