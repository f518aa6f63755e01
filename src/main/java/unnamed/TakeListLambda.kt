/*
 * Lazily returns source without its first count elements, so [1,2,3] with 1 gives [2,3].
 */
package unnamed

class TakeListLambda  (val source: List<*>, val count: Int) : () -> Any? {
    override fun invoke(): Any = source.drop(count)
}
