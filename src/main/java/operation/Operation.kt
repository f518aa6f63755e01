package operation

/** An operator of the rule engine; expression holds its arguments, already evaluated. */
interface Operation {
    fun evaluate(expression: Any?, data: Any?): Any?
}
