/*
 * Request body of the form {"meta":{"reason":...}} for stepping an inquiry back.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TransitionBackRequest(
    val meta: Meta,
) {

    @JsonClass(generateAdapter = true)
    internal class Meta(
        val reason: String,
    )
}
