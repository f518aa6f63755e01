/*
 * Holds an optional Uri and reads its path and query parameters, both of which are null when the
 * wrapper is built with no Uri. getUri parses a new Uri and leaves the held one unchanged.
 */
package com.miroro.sparkdriver.wrapper

import android.net.Uri

class UriWrapper {

    private var uri: Uri? = null

    constructor()

    constructor(uri: Uri) {
        this.uri = uri
    }

    fun getPath(): String? {
        return uri?.path
    }

    fun getQueryParameter(key: String): String? {
        return uri?.getQueryParameter(key)
    }

    fun getUri(uriString: String): Uri {
        return Uri.parse(uriString)
    }
}
