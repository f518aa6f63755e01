/*
 * Replaces text using a four-element list: source, old string, new string and a mode. The mode
 * picks a supplier, and any failure yields null.
 */
package string

import operation.OperationUtils
import operation.Operation

object ReplaceOperation : Operation {
    override fun evaluate(input: Any?, context: Any?): Any? {
        val args = OperationUtils.asList(input)
        return runCatching {
            // Destructuring needs at least four elements, so a shorter list throws and gives null.
            val (sourceText, oldString, newString, replaceType) = args
            val data = ReplaceData(
                sourceText as String, oldString as String, newString as String
            )
            // The chosen supplier is invoked inside runCatching, so its exceptions also become
            // null.
            when (val type = replaceType as String) {
                "all" -> RangeStringSupplier(data)

                else -> {
                    // Non-numeric modes such as "first" throw here and so return null.
                    if (type.toIntOrNull() == null) throw IllegalArgumentException(type)
                    IndexedStringSupplier(
                        data, type.toInt()
                    )
                }
            }()
        }.getOrNull()
    }
}
