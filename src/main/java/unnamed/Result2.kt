package unnamed

/**
 * A sealed class representing the result of an operation.
 * - Success holds the resulting value.
 * - Failure2 distinguishes between its kinds.
 */
sealed class Result2 {
    /**
     * The value is non-null Any, so a null result cannot be a Success.
     */
    data class Success(val value: Any) : Result2()
    /**
     * Failure kinds are singletons, compared by identity.
     */
    abstract class Failure2 : Result2() {
        object Missing : Failure2()
        object Invalid : Failure2()
        object Empty : Failure2()
    }
}
