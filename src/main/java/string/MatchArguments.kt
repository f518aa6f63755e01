/*
 * Holds the text, pattern and option names that RegexMatch unpacks.
 */
package string

data class MatchArguments(
    val text: String,
    val regexPattern: String,
    val regexOptions: List<Any?>,
)
