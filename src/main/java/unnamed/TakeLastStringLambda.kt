/*
 * Lazily drops the last count characters, and a count above the length yields an empty string.
 */
package unnamed

class TakeLastStringLambda(val text: String, val count: Int) : () -> Any? {
    override fun invoke(): Any {
        require(count >= 0) { "Requested character count $count is less than zero." }
        return text.take(maxOf(0, text.length - count))
    }
}
