/*
 * Formats a number with a caller-given DecimalFormat pattern, using root-locale symbols so the
 * output does not follow the device locale.
 */
package format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import operation.Operation
import operation.OperationUtils

/** [number, pattern]: the number formatted with a java.text.DecimalFormat pattern (root locale). */
object DecimalFormatOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val number = OperationUtils.toDouble(args.getOrNull(0)) ?: return null
        val pattern = args.getOrNull(1) as? String ?: return null
        // A bad pattern makes the constructor throw, and runCatching turns that into null; for
        // example, pattern "#,##0.00" on 1234.5 gives "1,234.50".
        return runCatching { DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT)).format(number) }.getOrNull()
    }
}
