/*
 * Lazily returns source without its last count elements, so [1,2,3] with 2 gives [1].
 */
package unnamed

class TakeLastListLambda (val source: List<*>, val count: Int) : () -> Any? {
    override fun invoke(): Any  = source.dropLast(count)
}
