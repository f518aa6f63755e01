/*
 * Exercises IPSCore.login and IPSPositioning.sendEventTag against a MockWebServer that answers
 * queued responses in request order. The login exchange comes first, then the SDK config fetch,
 * then any event posts. The static setUpSdk, login and LOGIN members are reused by the positioning
 * tests in this package, which log in the same way before their own steps.
 */
package me.lanleza.ipssdk.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener;
import me.lanleza.ipssdk.api.listeners.IPSLoginListener;
import me.lanleza.ipssdk.api.models.IPSError;
import me.lanleza.ipssdk.api.models.IPSSpace;
import me.lanleza.ipssdk.api.utils.IPSEventTagType;
import me.lanleza.ipssdk.base.di.DiKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app logs in through IPSCore at the positioning service of its domain, then tags events through IPSPositioning. */
@RunWith(RobolectricTestRunner.class)
public class IPSLoginTest {
    /**
     * A login reply with one space. Its spaceId, space-1, later appears as the spaceId query of
     * event posts and building requests.
     */
    static final String LOGIN = "{\"isSuspended\":false,\"accessToken\":\"t\",\"accessTokenExpiry\":1,"
            + "\"spaces\":[{\"spaceId\":\"space-1\",\"spaceDesc\":\"Stores\"}]}";

    private final MockWebServer server = new MockWebServer();

    /** The SDK's container as the app's start-up (androidx.startup runs IPSCommonInitProvider) filled it. */
    public static DependencyInjection setUpSdk() {
        return DiKt.getDi();
    }

    /** Logs in at the server; the future holds the spaces or the error. */
    static CompletableFuture<Object> login(MockWebServer server) {
        // Completed with the space list on success or with the IPSError on failure, so callers
        // cast the result of get. If the listener never fires, get times out.
        CompletableFuture<Object> result = new CompletableFuture<>();
        // Username driver and key key-1. The domain is the server's root URL, so the SDK's
        // requests in these tests reach the MockWebServer.
        IPSCore.login("driver", "key-1", server.url("/").toString(), new IPSLoginListener() {
            @Override public void onLogin(List<IPSSpace> spaces) { result.complete(spaces); }
            @Override public void onError(IPSError error) { result.complete(error); }
        });
        return result;
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        setUpSdk();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginExchangesTheKeyForSpacesAndFetchesTheConfig() throws Exception {
        server.enqueue(new MockResponse().setBody(LOGIN));
        // The second queued response answers the config fetch that follows a successful login.
        server.enqueue(new MockResponse().setBody("{\"realTime\":{\"misc\":{\"dataExpirationTimeDays\":3}}}"));

        assertEquals(List.of(new IPSSpace("space-1", "Stores")), login(server).get(5, TimeUnit.SECONDS));
        RecordedRequest auth = server.takeRequest();
        assertEquals("/auth/login", auth.getPath());
        // The login body holds exactly the API key id; neither the username nor the domain is in
        // it.
        assertEquals("{\"apiKeyId\":\"key-1\"}", auth.getBody().readUtf8());
        assertEquals("/config/sdk", server.takeRequest().getPath());
        // The one space from the reply becomes the user's space, and the user's session id is the
        // one IPSPositioning reports.
        assertEquals("space-1", IPSCore.getLoggedInUser().getSpace().getId());
        assertEquals(IPSCore.getLoggedInUser().getSessionId(), IPSPositioning.getCurrentSessionId());
    }

    @Test
    public void aRefusedLoginOrConfigLeavesNoUser() throws Exception {
        // A 401 on login fails before any config request, and the error message starts with the
        // status code.
        server.enqueue(new MockResponse().setResponseCode(401));
        assertTrue(((IPSError) login(server).get(5, TimeUnit.SECONDS)).getMessage().startsWith("Login failed: 401"));

        server.enqueue(new MockResponse().setBody(LOGIN));
        // Login succeeds but the config fetch gets a 503. The whole login then fails with the
        // config error, and no user is left logged in.
        server.enqueue(new MockResponse().setResponseCode(503));
        assertEquals("failed to get the remote config: 503 Server Error", ((IPSError) login(server).get(5, TimeUnit.SECONDS)).getMessage());
        assertNull(IPSCore.getLoggedInUser());
    }

    @Test
    public void eachEventTagIsSentOnceForTheLoggedInUsersSpace() throws Exception {
        server.enqueue(new MockResponse().setBody(LOGIN));
        // An empty config object is enough for the login to succeed.
        server.enqueue(new MockResponse().setBody("{}"));
        login(server).get(5, TimeUnit.SECONDS);
        // The login and config requests are taken off first, so the next takeRequest returns the
        // first event post.
        server.takeRequest();
        server.takeRequest();
        // One more response is queued than there are tags. A repeated post would therefore be
        // answered and caught by the final takeRequest rather than left waiting.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{}").setBodyDelay(200, TimeUnit.MILLISECONDS));

        long now = System.currentTimeMillis();
        // Each listener completes with null on success. The two timestamps lie 40 ms and 20 ms in
        // the past.
        assertNull(tag("sku-4411", now - 40).get(5, TimeUnit.SECONDS));
        assertNull(tag("aisle-12", now - 20).get(5, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Posted to the v6 events endpoint, with the logged-in space id and the session id as
        // query parameters.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v6/events?spaceId=space-1&userSessionId="));
        String body = request.getBody().readUtf8();
        // ITEM_NOT_FOUND goes out as eventType itemNotFound.
        assertTrue(body, body.contains("\"eventTag\":\"sku-4411\"") && body.contains("\"eventType\":\"itemNotFound\""));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("\"eventTag\":\"aisle-12\""));
        // No third request arrives within a second, so each tag was posted exactly once.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    private static CompletableFuture<IPSError> tag(String name, long timestamp) {
        CompletableFuture<IPSError> sent = new CompletableFuture<>();
        IPSPositioning.sendEventTag(name, IPSEventTagType.ITEM_NOT_FOUND, timestamp, new IPSCompletionListener() {
            @Override public void onCompleted() { sent.complete(null); }
            @Override public void onError(IPSError error) { sent.complete(error); }
        });
        return sent;
    }
}
