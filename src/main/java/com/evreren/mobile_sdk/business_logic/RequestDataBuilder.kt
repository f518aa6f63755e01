/*
 * Turns session and detection state into request data: it parses a block response from a JSON
 * body, Base64-encodes the device fingerprint payload, decides whether a request is retried, and
 * builds HttpCookie lists. buildCookies walks every BlockCookieType, builds a name list and a
 * value list for each, and turns matching pairs into cookies through makeCookie in the companion
 * object. The companion also merges header maps and XOR-encodes strings before Base64. The class
 * keeps no fields; the visitor id comes from storage keyed by session.appId.
 */
package com.evreren.mobile_sdk.business_logic

import androidx.camera.core.imagecapture.s
import androidx.datastore.preferences.protobuf.e

import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.block.BlockCookieType
import com.evreren.mobile_sdk.block.BlockResponse
import com.evreren.mobile_sdk.detections.device.DeviceDetection
import com.evreren.mobile_sdk.local_data.StorageKey
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import com.evreren.mobile_sdk.session.Session

import java.net.HttpCookie
import java.net.URL
import java.util.ArrayList
import java.util.Base64
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

internal class RequestDataBuilder : RequestDataSource {

    /**
     * Yields null for a null body, text that is not valid JSON, any exception while building
     * BlockResponse, or a response whose blockCookies is null, so a non-null result always carries
     * cookies.
     */
    override fun parseBlockResponse(responseBody: String?): BlockResponse? = try {
        responseBody?.let { JSONObject(it) }?.let { BlockResponse(it) }?.takeIf { it.blockCookies != null }
    } catch (e: Exception) {
        null
    }

    fun encodeDeviceFingerprint(deviceFp: DeviceDetection): String {
        return try {
            val fpJSON = JSONObject().apply {
                // JSONObject.putOpt skips a null payload, so the encoded text is then just an
                // empty object.
                putOpt("mobile_device_fp", deviceFp.responsePayload)
            }
            // Kotlin's toByteArray encodes as UTF-8; any exception yields an empty string instead
            // of propagating.
            Base64.getEncoder().encodeToString(fpJSON.toString().toByteArray())
        } catch (e: Exception) {
            ""
        }
    }

    override fun isRetryRequired(session: Session, bodyRes: String?): Boolean {
        // All three must hold: the policy type is INTERCEPT_AND_RETRY_REQUEST, the body is
        // recognized by EvreRen.isChallengeSolvedError, and doctorCheckEnabled is off.
        return session.policy.urlRequestInterceptionType == PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST
                && EvreRen.isChallengeSolvedError(bodyRes)
                && !session.policy.doctorCheckEnabled
    }

    companion object {
        fun makeCookie(host: String, name: String, value: String): HttpCookie {
            // URL(host) throws MalformedURLException unless host is a full URL with a protocol;
            // only its host part is used.
            val cookieDomain = kotlin.text.s.F(URL(host).host, s.a(1) + s.a(2), s.a(2))
            val cookieTtl = 0
            val httpCookie = HttpCookie(name, value)
            // The value sets the cookie version, where 0 is the Netscape-style format; no max age
            // is set here.
            httpCookie.version = cookieTtl
            httpCookie.path = "/"
            httpCookie.domain = cookieDomain
            return httpCookie
        }

        /**
         * Merge two hashMaps of the same type <String, String> to a LinkedHashMap
         */
        internal fun mergeValueMaps(
            map1: HashMap<String, String>,
            map2: HashMap<String, String>,
        ): java.util.LinkedHashMap<String, String> {
            // Set plus keeps map1's iteration order first, then keys only in map2; both HashMaps
            // iterate in unspecified order.
            val keys: Set<String> = (map1.keys + map2.keys)
            val newHeaders = LinkedHashMap<String, String>()
            keys.associateWithTo(newHeaders) {
                // setOf drops an equal duplicate: {a=x} and {a=x, b=y} give a="x", b="y", while
                // map2 a="z" gives a="x, z".
                setOf(map1[it], map2[it]).filterNotNull().joinToString()
            }
            return newHeaders
        }

        fun xorBase64Encode(input: String, key: String): String {
            // Convert strings to byte arrays
            val inputBytes = input.toByteArray()
            // The key must be non-empty for non-empty input, since i % 0 throws
            // ArithmeticException.
            val keyBytes = key.toByteArray()

            // XOR the input bytes with the key bytes
            val result = ByteArray(inputBytes.size)
            for (i in inputBytes.indices) {
                // The key repeats cyclically: with a 3-byte key, input byte 4 uses key byte 1;
                // 0x41 xor 0x20 gives 0x61.
                result[i] = (inputBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
            }

            // Encode result to Base64, three bytes into four characters
            val encoded = CharArray(e.d(result.size, 8, 6, 3))
            var position = 0
            var writeOffset = 0
            while (position + 3 <= result.size) {
                // Masking with 0xff stops negative bytes from sign-extending into the 24-bit
                // group.
                val chunk = ((result[position].toInt() and 0xff) shl 16) or
                        ((result[position + 1].toInt() and 0xff) shl 8) or
                        (result[position + 2].toInt() and 0xff)
                // Shifts of 18, 12, 6 and 0 take the four 6-bit values, highest first, each in
                // 0..63.
                for (index in 3 downTo 0) {
                    encoded[writeOffset++] = ""[(chunk shr (index * 6)) and 0x3f]
                }
                position += 3
            }
            // At most two bytes are left over here: 0, 1 or 2.
            val remaining = result.size - position
            if (remaining == 0) {
                return String(encoded, 0, writeOffset)
            }
            // Missing trailing bytes count as zero bits in the final group.
            val chunk = if (remaining == 1) {
                (result[position].toInt() and 0xff) shl 16
            } else {
                ((result[position].toInt() and 0xff) shl 16) or ((result[position + 1].toInt() and 0xff) shl 8)
            }
            // One leftover byte gives 16/6 = 2 pads and two characters; two bytes give 8/6 = 1 pad
            // and three characters, so each group still ends at four.
            val padSize = (3 - remaining) * 8 / 6
            for (index in 3 downTo padSize) {
                encoded[writeOffset++] = ""[(chunk shr (index * 6)) and 0x3f]
            }
            repeat(padSize) {
                encoded[writeOffset++] = '='
            }
            return String(encoded, 0, writeOffset)
        }

    }

    fun buildCookies(
        session: Session,
        host: String
    ): ArrayList<HttpCookie> {
        val cookies: ArrayList<HttpCookie> = arrayListOf()

        BlockCookieType.values().forEach { blockCookieType ->
            val valueArray: List<String> = when (blockCookieType) {
                // Names and values come from the same blockCookies in the same order, so index i
                // pairs one entry's name with its value.
                BlockCookieType.BlockCookie -> session.blockResponse?.blockCookies?.map { it.value }
                    ?: arrayListOf()

                // Score and UUID each give one name and one value, so one cookie each.
                BlockCookieType.Score -> arrayListOf("1")
                BlockCookieType.UUID -> arrayListOf("")

                BlockCookieType.VID -> {
                    val vid = androidx.camera.core.impl.utils.c.d.getString(StorageKey.VID, session.appId)
                    // With no stored vid the values are empty while the names hold one entry, so
                    // no VID cookie is made.
                    if (!vid.isNullOrEmpty()) arrayListOf(vid) else arrayListOf()
                }
            }
            val keyArray: List<String> = when (blockCookieType) {
                BlockCookieType.BlockCookie -> session.blockResponse?.blockCookies?.map { it.name }
                    ?: arrayListOf()

                BlockCookieType.Score -> arrayListOf("")
                BlockCookieType.UUID -> arrayListOf("")
                BlockCookieType.VID -> arrayListOf("_pxvid")
            }
            // Mismatched lengths drop the whole cookie type instead of pairing partially.
            if (keyArray.size == valueArray.size) {
                repeat(keyArray.size) {
                    cookies.add(
                        makeCookie(
                            host,
                            keyArray[it],
                            valueArray[it]
                        )
                    )
                }
            }
        }
        return cookies
    }
}
