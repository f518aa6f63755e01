/*
 * Turns one ML Kit barcode into a ScannerResult, and for PDF417 codes also extracts driver licence
 * identity data. The barcode format decides the result type; an unsupported format or a missing
 * display value gives null. Document data is attached only when birth date, expiry date, full name
 * and licence number are all present.
 */
package com.miroro.sparkdriver.scanner

import com.google.mlkit.vision.barcode.common.Barcode
import com.miroro.sparkdriver.documentReader.models.DocumentData
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils
import java.util.Date

class BarcodeAnalyzer(private val documentDateUtils: DocumentDateUtils) {
    fun analyze(barcode: Barcode): ScannerResult? {
        val displayValue = barcode.displayValue ?: return null

        var documentData: DocumentData? = null

        val type = when (barcode.format) {
            Barcode.FORMAT_QR_CODE -> ScannerResult.Type.QR_CODE
            Barcode.FORMAT_PDF417 -> {
                // A PDF417 without parsed licence fields, or with incomplete ones, still yields a
                // result, just with null document data.
                documentData = barcode.driverLicense?.let { documentDataFromDL(it) }
                ScannerResult.Type.PDF417
            }
            Barcode.FORMAT_CODE_39 -> ScannerResult.Type.CODE_39
            Barcode.FORMAT_CODE_128 -> ScannerResult.Type.CODE_128
            Barcode.FORMAT_UPC_A -> ScannerResult.Type.UPC_A
            else -> null
        }

        return if (type != null) ScannerResult(displayValue, type, documentData) else null
    }

    private fun documentDataFromDL(driverLicense: Barcode.DriverLicense): DocumentData? {
        // A missing date field leaves the value null, which then fails validation.
        val dateOfBirth = driverLicense.birthDate?.let { documentDateUtils.toDateTime(it).toDate() }
        val expiryDate = driverLicense.expiryDate?.let { documentDateUtils.toDateTime(it).toDate() }
        val fullName = getFullName(driverLicense)
        // A missing licence number becomes empty so the blank check rejects it.
        val idNumber = driverLicense.licenseNumber ?: ""

        return if (isValidDocumentData(dateOfBirth, expiryDate, fullName, idNumber)) {
            // The non-null assertions hold because isValidDocumentData has already checked both
            // dates.
            DocumentData(
                dateOfBirth!!,
                expiryDate!!,
                fullName,
                idNumber
            )
        } else {
            null
        }
    }

    // A middle name of "NONE" is treated as absent
    private fun getFullName(driverLicense: Barcode.DriverLicense): String =
        if (driverLicense.middleName != null && driverLicense.middleName != "NONE") {
            driverLicense.firstName + " " + driverLicense.middleName + " " + driverLicense.lastName
        } else {
            driverLicense.firstName + " " + driverLicense.lastName
        }

    private fun isValidDocumentData(
        dateOfBirth: Date?,
        expiryDate: Date?,
        fullName: String,
        idNumber: String
    ) = dateOfBirth != null && expiryDate != null && fullName.isNotBlank() && idNumber.isNotBlank()
}
