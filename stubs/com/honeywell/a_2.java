package com.honeywell;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): the device's decode service. a_3.d wraps the service's binder; each request goes over it
 * as its name and values, and comes back with the result code and the answered values.
 */
public interface a_2 {
    b b(b request) throws RemoteException;

    class a_3 {
        public static a_2 d(IBinder binder) {
            return request -> {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeString(request.a);
                    data.writeMap(request.c);
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    b answer = new b(request.a);
                    answer.b = reply.readInt();
                    HashMap<String, Object> values = new HashMap<>();
                    reply.readMap(values, a_2.class.getClassLoader());
                    answer.c.putAll(values);
                    return answer;
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            };
        }
    }
}
