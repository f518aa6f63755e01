/*
 * Doctor screen state for errors: it builds an ErrorFragment, reports priority 2 and order 0, and
 * raises no events. Two static helpers sit beside it. createChannel builds and prepares an object.
 * sendBlocking hands an element to a channel, falls back to a blocking send, and rethrows any
 * failure unchanged.
 */
package com.evreren.mobile_sdk.doctor_app.state;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.ErrorFragment;

import java.util.ArrayList;

import kotlin.v;

import kotlinx.coroutines.channels.j;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.channels.s;
import kotlinx.coroutines.q;

public final class ChannelState implements DoctorScreenState {

    public static boolean started;

    public static q createChannel() {
        q channel = new q<>(true);
        channel.g0(null);
        return channel;
    }

    public static final void sendBlocking(s channel, Object element) {
        try {
            Object result = channel.f(element);
            if (!(result instanceof j.b)) {
                v unit = (v) result;
            } else {
                // The immediate send did not succeed, so send while blocking the caller
                l sendBlock = new l(channel, element, null);
                Object blockingResult = ((j) kotlinx.coroutines.e.d(kotlin.coroutines.g.b, sendBlock)).a;
            }
        } catch (Throwable th) {
            // Because rethrow is generic, a checked exception passes through without a throws
            // clause and keeps its original type.
            throw rethrow(th);
        }
    }

    @Override
    public Fragment createFragment() {
        return new ErrorFragment();
    }

    @Override
    public int getPriority() {
        // 2 is above the 0 and 1 returned by the other screen states.
        return 2;
    }

    @Override
    public ArrayList getEvents() {
        return new ArrayList();
    }

    @Override
    public int getOrder() {
        return 0;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the caught object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
