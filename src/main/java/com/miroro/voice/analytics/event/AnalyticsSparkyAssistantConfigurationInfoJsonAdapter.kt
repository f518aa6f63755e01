package com.miroro.voice.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u
import com.miroro.voice.api.SparkyAssistantConfiguration

public 
/**
 * Reads and writes AnalyticsSparkyAssistantConfigurationInfo as an object with the single key
 * sparkyAssistantConfiguration, which must be present and non-null.
 */
class AnalyticsSparkyAssistantConfigurationInfoJsonAdapter(moshi: G) :
    r<AnalyticsSparkyAssistantConfigurationInfo>() {
  private val options: u.a_2 = u.a_2.a("sparkyAssistantConfiguration")

  private val sparkyAssistantConfigurationAdapter: r<SparkyAssistantConfiguration> =
      moshi.b(SparkyAssistantConfiguration::class.java, emptySet(), "sparkyAssistantConfiguration")

  /**
   * Capacity 63 is the exact length: 21 for the prefix, 41 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantConfigurationInfo")
      append(')') }

  override fun fromJson(reader: u): AnalyticsSparkyAssistantConfigurationInfo {
    reader.b()
    var sparkyAssistantConfiguration: SparkyAssistantConfiguration? = null
    while (reader.n()) {
        when (reader.N(options)) {
            0 -> {
                sparkyAssistantConfiguration = sparkyAssistantConfigurationAdapter.fromJson(reader)
                // A key that is present but decodes to null fails here, separately from the
                // missing-key check after the loop.
                if (sparkyAssistantConfiguration == null) {
                    throw c.m("sparkyAssistantConfiguration", "sparkyAssistantConfiguration", reader)
                }
            }
            -1 -> {
                reader.X()
                reader.d0()
            }
        }
    }
    reader.h()
    if (sparkyAssistantConfiguration == null) {
        throw c.g("sparkyAssistantConfiguration", "sparkyAssistantConfiguration", reader)
    }
    return AnalyticsSparkyAssistantConfigurationInfo(
        sparkyAssistantConfiguration = sparkyAssistantConfiguration,
    )
  }

  override fun toJson(writer: C, value_: AnalyticsSparkyAssistantConfigurationInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("sparkyAssistantConfiguration")
    sparkyAssistantConfigurationAdapter.toJson(writer, value_.sparkyAssistantConfiguration)
    writer.i()
  }
}
