/*
 * Bundles the source text, the substring to replace and its replacement.
 */
package string

data class ReplaceData(
    val replaceCandidate: String,
    val oldString: String,
    val newString: String,
)
