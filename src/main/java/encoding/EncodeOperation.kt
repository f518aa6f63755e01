package encoding

import java.net.URLEncoder
import java.util.Base64
import operation.Operation
import operation.OperationUtils

/** [text, "base64" | "url"]: the text encoded as UTF-8 Base64 (the default) or for a URL query. */
object EncodeOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val text = args.getOrNull(0) as? String ?: return null
        return when (args.getOrNull(1) ?: "base64") {
            "base64" -> Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))
            "url" -> URLEncoder.encode(text, "UTF-8")
            else -> null
        }
    }
}
