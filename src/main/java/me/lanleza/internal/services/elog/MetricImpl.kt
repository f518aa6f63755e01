package me.lanleza.internal.services.elog

/** Each measurement becomes one entry of [eLog], named by the metric and holding its value. */
internal class MetricImpl(private val eLog: ELog) : Metric {
    override fun i(tag: String, name: String, value: Number) {
        eLog.i(tag, name, mapOf("value" to value))
    }
}
