package me.lanleza.internal.services.retryOperation

import androidx.annotation.Keep
import kotlinx.coroutines.delay
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Retries a block of code till it succeeds or maximum number of retries reached.
 *
 * @param times The number of times to attempt the operation. Default is [Int.MAX_VALUE].
 * @param initialDelayMillis The initial delay in milliseconds before the first retry. Default is 100 ms.
 * @param maxDelayMillis The maximum delay in milliseconds between retries. Default is 1000 ms.
 * @param factor The factor by which the delay should increase after each retry. Default is 2.0 (doubling the delay).
 * @param block The suspend function that this extension retries.
 * @param logger The logger that will print the attempts.
 * @return The result of the block of code, wrapped in an [Outcome].
 */
@Keep
suspend fun <Success, Failure : Exception> retryTo(
    tag: String,
    description: String,
    logger: Logger,
    times: Int = Int.MAX_VALUE,
    initialDelayMillis: Long = 100L,
    maxDelayMillis: Long = 1000L,
    factor: Double = 2.0,
    block: suspend () -> Outcome<Success, Failure>
): Outcome<Success, Failure> {
    var currentDelay = initialDelayMillis
    @Suppress("KotlinConstantConditions")
    repeat(times - 1) {
        try {
            val outcome = block()
            if (outcome is Outcome.Failure) {
                // A Failure outcome is thrown so it takes the same log-and-wait path as a thrown
                // exception.
                throw Exception(outcome.toString())
            }
            return outcome
        } catch (e: Exception) {
            logger.e(tag, "$description failed - try $it", e)
            delay(currentDelay)
            // With defaults the waits are 100, 200, 400, 800, then 1000 ms from then on.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
        }
    }
    // The last attempt's outcome is returned as is, Failure included, and its exceptions
    // propagate.
    return block()
}

/**
 * Equal initial and max delay with factor 1.0 keeps every wait at intervalMillis.
 */
@Keep
suspend fun <Success, Failure : Exception> retryToPeriodic(
    tag: String,
    description: String,
    logger: Logger,
    times: Int = Int.MAX_VALUE,
    intervalMillis: Long = 1000L,
    block: suspend () -> Outcome<Success, Failure>
): Outcome<Success, Failure> = retryTo(tag, description, logger, times, intervalMillis, intervalMillis, 1.0, block)
