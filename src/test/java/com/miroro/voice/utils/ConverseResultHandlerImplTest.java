/*
 * Checks ConverseResultHandlerImpl, which turns Retrofit responses and thrown exceptions into
 * Result values whose failure is a ServiceFailure holding error data. One test covers HTTP
 * replies, one covers thrown errors including cancellation, and one recovers a ConverseError from
 * an arbitrary Failure.
 */
package com.miroro.voice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miroro.voice.network.Failure;
import com.miroro.voice.network.Result;
import com.miroro.voice.network.ServiceFailure;
import com.miroro.voice.service.ConverseError;
import com.miroro.voice.service.ConverseErrorCode;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/**
 * The error mapping every chat and assistant call goes through: HTTP replies and thrown errors
 * become a Result whose failure carries the ConverseError the host app receives.
 */
public class ConverseResultHandlerImplTest {
    private final ConverseResultHandlerImpl handler = new ConverseResultHandlerImpl();

    /**
     * Pulls the payload out of a failed Result. The cast throws ClassCastException, failing the
     * test, if the failure is any other Failure type.
     */
    private static Object errorOf(Result<?, ? extends Failure> result) {
        return ((ServiceFailure) result.errorOrNull()).getErrorData();
    }

    /**
     * Builds the expected error from a code's numeric value and a chosen message, so assertions
     * compare by ConverseError equality.
     */
    private static ConverseError error(ConverseErrorCode code, String message) {
        return new ConverseError(code.getCode(), message);
    }

    @Test
    public void repliesMapToSuccessOrToTheStatusAndBodyOfTheError() {
        Result<String, Failure> ok = handler.handleResponse(Response.success("answer"), "no body");
        assertEquals("answer", ok.getOrNull());

        // A successful reply with a null body still counts as a failure, and the fallback message
        // passed in becomes the error data as a plain string.
        Result<String, Failure> empty = handler.handleResponse(Response.<String>success(null), "no body");
        assertTrue(empty.isFailure());
        assertEquals("no body", errorOf(empty));

        // For a 404, the error data is a ConverseError made of the status code and the raw body
        // text, "gone".
        Result<String, Failure> notFound = handler.handleResponse(
                Response.<String>error(404, ResponseBody.create("gone", MediaType.get("text/plain"))), "no body");
        assertNull(notFound.getOrNull());
        assertEquals(new ConverseError(404, "gone"), errorOf(notFound));
    }

    @Test
    public void thrownErrorsMapToNetworkOrUnknownAndCancellationIsRethrown() {
        assertEquals(error(ConverseErrorCode.ERR_NETWORK_EXCEPTION, "no host"),
                errorOf(handler.handleThrowable(new UnknownHostException("no host"))));
        // TimeoutException carries no message, so the network code is paired with the unknown
        // code's default message.
        assertEquals(error(ConverseErrorCode.ERR_NETWORK_EXCEPTION, ConverseErrorCode.ERR_UNKNOWN.getMessage()),
                errorOf(handler.handleThrowable(new TimeoutException())));
        // An exception outside the network kinds falls back to ERR_UNKNOWN, keeping its own
        // message.
        assertEquals(error(ConverseErrorCode.ERR_UNKNOWN, "broken"),
                errorOf(handler.handleThrowable(new IllegalStateException("broken"))));
        // Cancellation has to escape the handler instead of becoming a failed Result, so a
        // coroutine being cancelled is not reported as an error.
        try {
            handler.handleThrowable(new CancellationException());
            fail("cancellation must propagate");
        } catch (CancellationException expected) {
            // rethrown, not turned into a failure
        }
    }

    @Test
    public void aFailureWithoutAConverseErrorIsReportedAsUnknown() {
        ConverseError unknown = error(ConverseErrorCode.ERR_UNKNOWN, ConverseErrorCode.ERR_UNKNOWN.getMessage());
        // A ServiceFailure whose data is a String and an anonymous Failure both give the unknown
        // error. A ConverseError payload is returned unchanged.
        assertEquals(unknown, handler.getConverseErrorFromFailure(new ServiceFailure("text only")));
        assertEquals(unknown, handler.getConverseErrorFromFailure(new Failure() { }));
        ConverseError known = new ConverseError(500, "server");
        assertEquals(known, handler.getConverseErrorFromFailure(new ServiceFailure(known)));
    }
}
