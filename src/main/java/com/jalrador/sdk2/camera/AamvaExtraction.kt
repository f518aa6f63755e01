/*
 * Holds fields read from AAMVA license text, each null when absent or unparseable. AamvaPatterns
 * builds one regex per three-letter element ID, and the companion compiles them once so every
 * extraction reuses them. extractGroup with a pattern and the raw text yields a field's string,
 * and parseDate turns the date strings into Date.
 */
package com.jalrador.sdk2.camera

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("ktlint:standard:property-naming", "ktlint:standard:enum-entry-name-case")
data class AamvaExtraction(

    // id class
    val idClass: String? = null,

    // first/middle/last name
    val nameFirst: String? = null,
    val nameMiddle: String? = null,
    val nameLast: String? = null,

    // sex
    val sex: String? = null,

    // address
    val addressStreet1: String? = null,
    val addressCity: String? = null,
    val addressState: String? = null,
    val addressPostalCode: String? = null,

    // other drivers license specified information
    val identificationNumber: String? = null,

    // dates
    val issueDate: Date? = null,
    val expirationDate: Date? = null,
    val dateOfBirth: Date? = null,

    // country
    val issuingCountry: String? = null,
) {
    object AamvaPatterns {

        /**
         * Matches the ID only right after a newline and captures lazily up to the next newline or
         * end of input, so "\nDAQ123\nDBA" gives "123"; an element on the very first line, with no
         * newline before it, is not found.
         */
        fun createPattern(prefix: String) = Regex("\n$prefix(.+?)(\n|$)")

        /**
         * Null or unparseable input gives null; a new formatter per call keeps instances unshared
         * between threads.
         */
        fun parseDate(dateString: String?): Date? {
            if (dateString == null) return null
            return try {
                // MMddyyyy aka 08072023 is the date format for aamva
                SimpleDateFormat("MMddyyyy", Locale.US).parse(dateString)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Only the first match is used; returns capture group 1, or null when nothing matches.
         */
        fun extractGroup(
            code: String,
            pattern: Regex,
        ): String? {
            val matchResult = pattern.find(code)
            return matchResult?.groupValues?.getOrNull(1)
        }
    }

    companion object {
        val nameFirstPattern = AamvaPatterns.createPattern("DAC")
        val nameMiddlePattern = AamvaPatterns.createPattern("DAD")
        val nameLastPattern = AamvaPatterns.createPattern("DCS")
        val sexPattern = AamvaPatterns.createPattern("DBC")
        val addressStreetPattern = AamvaPatterns.createPattern("DAG")
        val addressCityPattern = AamvaPatterns.createPattern("DAI")
        val addressStatePattern = AamvaPatterns.createPattern("DAJ")
        val addressPostalCodePattern =
            AamvaPatterns.createPattern("DAK")
        val identificationNumberPattern =
            AamvaPatterns.createPattern("DAQ")
        val issueDatePattern = AamvaPatterns.createPattern("DBD")
        val expirationDatePattern =
            AamvaPatterns.createPattern("DBA")
        val birthdatePattern = AamvaPatterns.createPattern("DBB")
        val issuingCountryPattern = AamvaPatterns.createPattern("DCG")
    }
}
