/*
 * Tests whether a whole string matches a regex, taking text, pattern and a list of RegexOption
 * names as a list. Elements that are missing or of the wrong type yield null.
 */
package string

import java.util.regex.Pattern
import operation.OperationUtils
import operation.Operation

object RegexMatch : Operation {
    override fun evaluate(input: Any?, context: Any?): Any? {
        val args = OperationUtils.asList(input)
        return runCatching {
            MatchArguments(
                args[0] as String, args[1] as String, args[2] as List<Any?>
            )
        }.getOrNull()?.run {
            if (regexOptions.isEmpty()) {
                // matches() requires the entire text to match, not just a substring.
                java.util.regex.Pattern.compile(regexPattern).matcher(text).matches()
            } else {
                // Names must equal RegexOption constant names exactly, such as "IGNORE_CASE", and
                // the set drops duplicates.
                val options = regexOptions.map { RegexOption.valueOf(it as String) }.toSet()
                var flag = 0
                // Each RegexOption.value holds java.util.regex flag bits, so OR-ing them builds
                // the Pattern flags.
                options.forEach { flag = flag or it.value }
                // Case-insensitive matching also folds Unicode case
                if (flag and Pattern.CASE_INSENSITIVE != 0) flag = flag or Pattern.UNICODE_CASE
                val pattern = java.util.regex.Pattern.compile(regexPattern, flag)
                // Without MULTILINE, "a\nb" fails against "[a-z]". With it, "a" and "b" each
                // match, so the result is true.
                if (options.isEmpty() || !options.contains(RegexOption.MULTILINE)) {
                    pattern.matcher(text).matches()
                } else {
                    // In multiline mode every line has to match on its own
                    text.split("\n").all { pattern.matcher(it).matches() }
                }
            }
        }
    }
}
