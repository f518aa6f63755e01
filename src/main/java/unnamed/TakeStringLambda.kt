/*
 * Lazily returns text without its first count characters, so "hello" with 2 gives "llo".
 */
package unnamed

class TakeStringLambda(val text: String, val count: Int) : () -> Any? {
    override fun invoke(): Any = text.drop(count)
}
