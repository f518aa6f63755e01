/*
 * Reads identity data from machine-readable-zone text recognised by ML Kit. Each block containing
 * '<' is reduced to letters, digits, '<' and newlines, then matched first against the two-line
 * TD3/TD2 pattern and then the three-line TD1 pattern. The first block that yields complete data
 * wins. Capture groups are picked by their position in the match, and YYMMDD dates share one
 * formatter.
 */
package com.miroro.sparkdriver.scanner

import com.google.mlkit.vision.text.Text
import com.miroro.sparkdriver.documentReader.models.DocumentData
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class PassportAnalyzer {
    /**
     * Two-digit years follow SimpleDateFormat's default century window, which lies around the
     * current date.
     */
    private val passportDateFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())

    private fun getNames(item: String): String {
        val matcher = Pattern.compile("[A-Z<]+").matcher(item)
        // If the item holds any capital letter or '<', every '<' becomes a space, so 'JOHN<PAUL'
        // gives 'JOHN PAUL'; otherwise the result is empty.
        return if (matcher.find()) {
            item.replace("<", " ")
        } else {
            ""
        }
    }

    private fun parseBirthDate(value: String): Date? {
        val date = passportDateFormat.parse(value) ?: return null
        // A birth date that parses into the future is moved back a century, so 300101 read as 2030
        // becomes 1930.
        if (!date.after(Date())) return date
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.YEAR, -100)
        return calendar.time
    }

    private fun isValidDocumentData(
        dateOfBirth: Date?,
        expiryDate: Date?,
        fullName: String,
        idNumber: String
    ) = dateOfBirth != null && expiryDate != null && fullName.isNotBlank() && idNumber.isNotBlank()

    private fun parse(
        block: Text.TextBlock,
        pattern: String,
        fullNameIndex: Int,
        dateOfBirthIndex: Int,
        expiryDateIndex: Int,
        idNumberIndex: Int
    ): ScannerResult? {
        val text = sanitizeBlock(block)
        var fullName = ""
        var dateOfBirth: Date? = null
        var expiryDate: Date? = null
        var idNumber = ""

        pattern.toRegex().find(text)?.let {
            // Group 0 is the whole match, so the indexes start at 1 in the order the groups appear
            // in the pattern.
            it.groups.forEachIndexed { index, group ->
                when (index) {
                    fullNameIndex -> fullName = getFullName(group?.value!!)
                    dateOfBirthIndex -> dateOfBirth = parseBirthDate(group?.value!!)
                    expiryDateIndex -> expiryDate = passportDateFormat.parse(group?.value!!)
                    idNumberIndex -> idNumber = group?.value!!
                }
            }
        }
        return if (isValidDocumentData(dateOfBirth, expiryDate, fullName, idNumber)) {
            ScannerResult(
                value = block.text,
                type = ScannerResult.Type.MRP,
                documentData = DocumentData(
                    birthDate = dateOfBirth!!,
                    expiryDate = expiryDate!!,
                    fullName = fullName,
                    idNumber = idNumber
                )
            )
        } else {
            null
        }
    }

    private fun parseForTD1Block(block: Text.TextBlock): ScannerResult? {
        val pattern =
            "[A|C|I][A-Z0-9<]{1}[A-Z]{3}(?<idnumber>[A-Z0-9<]{9}).*\\n(?<dob>[0-9]{6})[0-9][a-zA-Z<](?<expiry>[0-9]{6}).*\\n(?<name>[A-Z<]+).*"
        // Groups appear as idnumber, dob, expiry, name, hence name 4, dob 2, expiry 3, id 1.
        return parse(block, pattern, 4, 2, 3, 1)
    }

    private fun parseForTD3OrTD2Block(block: Text.TextBlock): ScannerResult? {
        val pattern =
            "[P|A|I|C]<[A-Z]{3}(?<fullName>[A-Z<].+)\\n(?<idnumber>[a-zA-Z0-9<]{9})[0-9][a-zA-Z<]{3}(?<dob>[0-9]{6})[0-9][a-zA-Z<](?<expiry>[0-9]{6}).*"
        // Here the name comes first, then idnumber, dob and expiry.
        return parse(block, pattern, 1, 3, 4, 2)
    }

    private fun sanitizeBlock(block: Text.TextBlock): String {
        // Drops spaces and punctuation from OCR while keeping the '<' fillers and line breaks the
        // patterns rely on.
        return block.text.filterIndexed { _, c -> c.isLetterOrDigit() || c == '<' || c == '\n' }
    }

    fun analyze(text: Text): ScannerResult? {
        var result: ScannerResult? = null
        for (block in text.textBlocks) {
            if (result != null) {
                break
            }
            if (block.text.contains("<")) {
                result = parseForTD3OrTD2Block(block)

                if (result == null) {
                    result = parseForTD1Block(block)
                }
            }
        }
        return result
    }

    fun getFullName(line: String): String {
        var surname = ""
        var name = ""
        // The surname comes before the first '<<' and the given names after it, so
        // 'SMITH<<JOHN<PAUL' gives 'JOHN PAUL SMITH' once runs of spaces are collapsed.
        line.split("<<").forEachIndexed { idx, item ->
            if (idx == 0) {
                surname = getNames(item)
            } else {
                name += getNames(item)
            }
        }

        return "$name $surname".replace(Regex("\\s+"), " ")
    }

}
