/*
 * Base for lazily computed values returned from Function0's invoke.
 */
package string;

import kotlin.jvm.functions.Function0;

public abstract class StringSupplier implements Function0<Object> {
}
