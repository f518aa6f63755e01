/*
 * Request body that nests an optional latitude, longitude and time zone under data.attributes.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UpdateInquirySessionRequest(
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    internal class Data(
        val attributes: Attributes
    )

    @JsonClass(generateAdapter = true)
    internal class Attributes(
        val latitude: Double? = null,
        val longitude: Double? = null,
        val timeZone: String? = null
    )
}
