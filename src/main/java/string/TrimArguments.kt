/*
 * Holds the text, the single character to trim and the trim side.
 */
package string

data class TrimArguments(
    val text: String,
    val char: Char,
    val mode: StringSentinel,
)
