/*
 * Models decoded document barcodes as a sealed hierarchy in which every variant keeps its raw
 * payload. MRZ results carry fields already parsed by the caller, while PDF417 results are parsed
 * on demand by parseAamva. That method runs each field pattern through AamvaPatterns.extractGroup
 * and passes date groups through AamvaPatterns.parseDate.
 */
package com.jalrador.sdk2.camera

import java.util.Date
import com.jalrador.sdk2.camera.AamvaExtraction.AamvaPatterns

sealed class BarcodeInfo {
  abstract val extractionRawPayload: String

  data class MrzBarcodeInfo(
    override val extractionRawPayload: String,
    val identificationNumber: String?,
    val dateOfBirth: Date?,
    val expirationDate: Date?
  ) : BarcodeInfo()

  data class Pdf417BarcodeInfo(
    override val extractionRawPayload: String
  ) : BarcodeInfo() {
    /**
     * The header check runs on the trimmed payload, but every field is extracted from the
     * untrimmed one. DOT_MATCHES_ALL lets the trailing .+ span the line breaks in the rest of the
     * payload. A payload that starts with "@", a newline, a record separator, a carriage return,
     * then "ANSI " or "AAMVA" and ten digits passes. The name groups are extracted here and again
     * in the constructor.
     */
    fun parseAamva(): AamvaExtraction? =
      if (
        // Header of an AAMVA compliant PDF417 payload.
        Regex("^@\n\\u001e\r(ANSI |AAMVA)\\d{10}.+", RegexOption.DOT_MATCHES_ALL)
          .matches(extractionRawPayload.trim()) &&
        AamvaPatterns
          .extractGroup(extractionRawPayload, AamvaExtraction.nameFirstPattern) != null &&
        AamvaPatterns
          .extractGroup(extractionRawPayload, AamvaExtraction.nameLastPattern) != null
      ) {
        // Apart from the two names checked above, any field whose pattern finds nothing is left
        // null. Each date is parsed from whatever group string was found.
        AamvaExtraction(
          nameFirst = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.nameFirstPattern),
          nameMiddle = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.nameMiddlePattern),
          nameLast = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.nameLastPattern),
          sex = AamvaPatterns.extractGroup(extractionRawPayload, AamvaExtraction.sexPattern),
          addressStreet1 = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.addressStreetPattern),
          addressCity = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.addressCityPattern),
          addressState = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.addressStatePattern),
          addressPostalCode = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.addressPostalCodePattern),
          identificationNumber = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.identificationNumberPattern),
          issueDate = AamvaPatterns
            .parseDate(
              AamvaPatterns.extractGroup(extractionRawPayload, AamvaExtraction.issueDatePattern)
            ),
          expirationDate = AamvaPatterns
            .parseDate(
              AamvaPatterns.extractGroup(extractionRawPayload, AamvaExtraction.expirationDatePattern)
            ),
          dateOfBirth = AamvaPatterns
            .parseDate(AamvaPatterns
              .extractGroup(extractionRawPayload, AamvaExtraction.birthdatePattern)),
          issuingCountry = AamvaPatterns
            .extractGroup(extractionRawPayload, AamvaExtraction.issuingCountryPattern),
        )
      } else {
        // Returned when the header does not match or either the first or the last name group is
        // missing.
        null
      }
  }
}
