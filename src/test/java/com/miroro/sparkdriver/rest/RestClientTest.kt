/*
 * Before each test, starts a JDK HttpServer on a free loopback port. Its single handler records
 * the path and body of every request and answers each one with an OK envelope. The test calls
 * RefreshTokenService through RestClient and compares both the unwrapped result and the captured
 * request.
 */
package com.miroro.sparkdriver.rest

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The services' bodies travel wrapped in an envelope: RestClient wraps what it sends and unwraps
 * what it receives. A local server on loopback answers the call.
 */
class RestClientTest {

    private lateinit var server: HttpServer
    private var receivedBody = ""
    private var receivedPath = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; the test reads the actual port from
        // server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            receivedPath = exchange.requestURI.path
            receivedBody = exchange.requestBody.readBytes().decodeToString()
            // Every request gets this envelope, and its payload string is what the client is
            // expected to return.
            val answer = """{"status":"OK","payload":"new-auth-token"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The fixed length given here must equal the number of bytes written next.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun aRefreshSendsTheTokenInAnEnvelopeAndReadsThePayloadBack() {
        val baseUrl = "http://127.0.0.1:${server.address.port}/api/"
        val service = RestClient(Gson(), baseUrl, OkHttpClient()).retrofit.create(RefreshTokenService::class.java)

        val response = service.getNewAuthToken("refresh-1").execute()

        assertEquals("new-auth-token", response.body())
        assertEquals("/api/$REFRESH_TOKEN_ENDPOINT", receivedPath)
        // The bare token argument reaches the server wrapped as the payload field.
        assertEquals("""{"payload":"refresh-1"}""", receivedBody)
    }
}
