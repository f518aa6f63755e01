package operations.data

import operation.Operation
import operation.OperationUtils

/** {"var": [path, default]}: the value at a dotted path of data ("" or null is data itself). */
object VarOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val path = args.firstOrNull()
        return valueAt(data, path) ?: args.getOrNull(1)
    }

    fun valueAt(data: Any?, path: Any?): Any? {
        val key = if (path is Double && path % 1.0 == 0.0) path.toLong().toString() else path?.toString()
        if (key.isNullOrEmpty()) return data
        return key.split(".").fold(data) { current, part ->
            when (current) {
                is Map<*, *> -> current[part]
                is List<*> -> part.toIntOrNull()?.let { current.getOrNull(it) }
                else -> null
            } ?: return null
        }
    }
}

/** {"missing": [keys]}: the keys whose value in data is null or "". */
object MissingOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val keys = (args.firstOrNull() as? List<*>) ?: args
        return keys.filter { VarOperation.valueAt(data, it).let { value -> value == null || value == "" } }
    }
}

/** {"missing_some": [min, keys]}: nothing when at least min keys are there, else the missing ones. */
object MissingSomeOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val min = OperationUtils.toDouble(args.getOrNull(0)) ?: 0.0
        val keys = args.getOrNull(1) as? List<*> ?: emptyList<Any?>()
        val missing = MissingOperation.evaluate(listOf(keys), data) as List<*>
        return if (keys.size - missing.size >= min) emptyList<Any?>() else missing
    }
}
