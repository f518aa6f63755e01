/*
 * Builds EventTaggingRestServiceImpl over a RestServiceImpl whose API base URLs all point at a
 * MockWebServer. It then sends one tag twice through EventTagCalls and records what the completion
 * listener hears. The first post gets 201 and the second 500, so the list holds one success and
 * then one failure message.
 */
package me.lanleza.ipssdk.realtime.services.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.rest.HttpClientProviderImpl;
import me.lanleza.internal.infra.rest.LanlezaApi;
import me.lanleza.internal.infra.rest.LanlezaApiProvider;
import me.lanleza.internal.infra.rest.RestService;
import me.lanleza.internal.infra.rest.RestServiceImpl;
import me.lanleza.internal.infra.utils.android.TimeProviderImpl;
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider;
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener;
import me.lanleza.ipssdk.api.models.IPSError;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.common.di.LoggerDiKt;
import me.lanleza.ipssdk.realtime.services.tag.model.TagPosition;
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** An event tag is posted to the events service (a loopback server here) and the caller hears how it went. */
public class EventTaggingRestServiceImplTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Checked right after the second send returns, so both callbacks must have fired before
     * runBlocking returns.
     */
    private final List<String> heard = new ArrayList<>();
    private final IPSCompletionListener listener = new IPSCompletionListener() {
        @Override public void onCompleted() { heard.add("completed"); }
        @Override public void onError(IPSError error) { heard.add(error.getMessage()); }
    };
    private EventTaggingRestService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        String apiUrl = server.url("/api").toString();
        // A dynamic proxy for LanlezaApi. Every method whose name starts with get returns the
        // server's /api URL, and every other method returns null.
        LanlezaApi api = (LanlezaApi) Proxy.newProxyInstance(LanlezaApi.class.getClassLoader(), new Class<?>[]{LanlezaApi.class},
                (proxy, method, args) -> method.getName().startsWith("get") ? apiUrl : null);
        DependencyInjection di = DiKt.getDi();
        LoggerDiKt.initializeLogger(di);
        // The registered factory yields a provider lambda that always hands out the proxy.
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(LanlezaApiProvider.class), () -> () -> api);
        // A real HTTP stack, with a response callback that ignores its url, response and time
        // arguments.
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(RestService.class),
                () -> new RestServiceImpl(new HttpClientProviderImpl(), (url, response, millis) -> { }, new TimeProviderImpl()));
        // Created last, once the container holds the API provider and RestService registered
        // above.
        service = new EventTaggingRestServiceImpl(new DefaultCoroutineContextProvider());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTagIsPostedAndItsResultReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201));
        server.enqueue(new MockResponse().setResponseCode(500));
        // Tag aisle-7 of type productScan with timestamp 1700 and 40. Its position's fifth value,
        // 0.9, is the one asserted as lp in the body.
        TagRequest tag = new TagRequest("aisle-7", "productScan", 1_700L, 40L, new TagPosition(1.0, 2.0, 0.0, 3.5, 0.9, 12.0));

        EventTagCalls.send(service, tag, listener);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // Posted as POST to /api followed by v6/events, with EventTagCalls' space and session id
        // as the query.
        assertEquals("/api/v6/events?spaceId=space-1&userSessionId=session-7", request.getPath());
        String body = request.getBody().readUtf8();
        // The JSON body uses the field names eventTag and lp.
        assertTrue(body, body.contains("\"eventTag\":\"aisle-7\"") && body.contains("\"lp\":0.9"));

        // This second send meets the queued 500 response.
        EventTagCalls.send(service, tag, listener);
        assertEquals(2, heard.size());
        assertEquals("completed", heard.get(0));
        // The failure message carries the literal false followed by the status code in
        // parentheses.
        assertEquals("Failed to tag: false (500)", heard.get(1));
    }
}
