// Stand-in for firebase-dynamic-links-ktx (not served): the Firebase.dynamicLinks accessor, handing on to the served FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/**
 * The default app's dynamic links service; [NoDynamicLinks] where no default Firebase app is set up
 * (this build configures no Firebase project).
 */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = try {
        FirebaseDynamicLinks.getInstance()
    } catch (e: IllegalStateException) {
        NoDynamicLinks
    }
