package com.miroro.sparkdriver.start

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Tests only: the test JVM has no Firebase app set up and no Google Play services, so the messaging
 * service is there but can give no token, as on a device without Play services.
 */
@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class ShadowFirebaseMessaging {

    @Implementation
    fun getToken(): Task<String> = Tasks.forException(IOException("no messaging service on this host"))

    @Implementation
    fun deleteToken(): Task<Void> = Tasks.forException(IOException("no messaging service on this host"))

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)
    }
}
