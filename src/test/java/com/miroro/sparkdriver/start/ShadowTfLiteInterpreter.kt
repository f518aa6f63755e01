package com.miroro.sparkdriver.start

import java.nio.ByteBuffer
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands in for TensorFlow Lite's interpreter, whose native library is built for
 * devices (it isn't on the test JVM). It loads no model, runs none and has nothing to free: the
 * outputs it is given stay as they are (all zero), so the chat's image check finds every photo safe.
 */
@Implements(className = "org.tensorflow.lite.NativeInterpreterWrapper", isInAndroidSdk = false)
class ShadowTfLiteInterpreter {
    @Implementation
    protected fun __constructor__(model: ByteBuffer, @ClassName("org.tensorflow.lite.InterpreterImpl\$Options") options: Any?) {}

    @Implementation
    protected fun getSignatureKeys(): Array<String> = emptyArray()

    @Implementation
    protected fun run(inputs: Array<Any>, outputs: Map<Int, Any>) {}

    @Implementation
    protected fun close() {}
}
