package operation

/** Argument helpers shared by the rule engine's operations. */
object OperationUtils {
    /** The arguments as a list: a single value becomes a list of one. */
    @JvmStatic
    fun asList(value: Any?): List<Any?> = if (value is List<*>) value else listOf(value)

    /** A rule is a map with one operator name as its only key. */
    @JvmStatic
    fun isRule(value: Any?): Boolean = value is Map<*, *> && value.size == 1 && value.keys.first() is String

    /** Falsy values are null, false, 0, "" and the empty list; everything else is truthy. */
    @JvmStatic
    fun isTruthy(value: Any?): Boolean = when (value) {
        null -> false
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        is String -> value.isNotEmpty()
        is Collection<*> -> value.isNotEmpty()
        else -> true
    }

    /** Numbers, numeric strings (blank is 0) and booleans as a double; anything else gives null. */
    @JvmStatic
    fun toDouble(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> if (value.isBlank()) 0.0 else value.trim().toDoubleOrNull()
        is Boolean -> if (value) 1.0 else 0.0
        else -> null
    }

    /** Text form of a value; whole doubles lose their ".0". */
    @JvmStatic
    fun asText(value: Any?): String =
        if (value is Double && value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()

    /** The only argument when it is a String; null for two or more arguments or another type. */
    @JvmStatic
    fun singleStringOrNull(value: Any?): String? = asList(value).takeIf { it.size <= 1 }?.firstOrNull() as? String

    /** Replaces oldValue by newValue repeat times, each pass on the previous result. */
    @JvmStatic
    fun replaceRepeated(repeat: Int, value: String, oldValue: String, newValue: String): String =
        if (repeat > 0) replaceRepeated(repeat - 1, value.replace(oldValue, newValue), oldValue, newValue) else value
}
