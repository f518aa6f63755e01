package operations.string

import operation.Operation
import operation.OperationUtils

/** Joins the arguments as text. */
object CatOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? =
        OperationUtils.asList(expression).joinToString("") { if (it == null) "" else OperationUtils.asText(it) }
}

/** [text, start, length]: a negative start counts from the end, a negative length leaves that many off. */
object SubstrOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val text = args.getOrNull(0)?.let(OperationUtils::asText) ?: return null
        val start = OperationUtils.toDouble(args.getOrNull(1))?.toInt() ?: 0
        val from = (if (start < 0) text.length + start else start).coerceIn(0, text.length)
        val length = args.getOrNull(2)?.let { OperationUtils.toDouble(it)?.toInt() }
        val to = when {
            length == null -> text.length
            length < 0 -> text.length + length
            else -> from + length
        }.coerceIn(from, text.length)
        return text.substring(from, to)
    }
}
