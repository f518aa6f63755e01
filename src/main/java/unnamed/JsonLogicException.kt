/*
 * Exception whose message is required and exposed as a non-null property.
 */
package unnamed

class JsonLogicException(override val message: String) : Exception(message)
