package com.miroro.voice.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse

public 
/**
 * Rejects input that lacks sparkyAssistantResponse or carries null for it; the nested value goes
 * through the adapter obtained for SparkyAssistantResponse.
 */
class AnalyticsSparkyAssistantResponseInfoJsonAdapter(moshi: G) :
    r<AnalyticsSparkyAssistantResponseInfo>() {
  private val options: u.a_2 = u.a_2.a("sparkyAssistantResponse")

  private val sparkyAssistantResponseAdapter: r<SparkyAssistantResponse> =
      moshi.b(SparkyAssistantResponse::class.java, emptySet(), "sparkyAssistantResponse")

  /**
   * Capacity 58 is exact: 21 for the prefix, 36 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantResponseInfo")
      append(')') }

  override fun fromJson(reader: u): AnalyticsSparkyAssistantResponseInfo {
    reader.b()
    var sparkyAssistantResponse: SparkyAssistantResponse? = null
    while (reader.n()) {
        when (reader.N(options)) {
            0 -> {
                sparkyAssistantResponse = sparkyAssistantResponseAdapter.fromJson(reader)
                if (sparkyAssistantResponse == null) {
                    throw c.m("sparkyAssistantResponse", "sparkyAssistantResponse", reader)
                }
            }
            -1 -> {
                reader.X()
                reader.d0()
            }
        }
    }
    reader.h()
    // Reached only when the key never appeared, because a null value already threw inside the
    // loop.
    if (sparkyAssistantResponse == null) {
        throw c.g("sparkyAssistantResponse", "sparkyAssistantResponse", reader)
    }
    return AnalyticsSparkyAssistantResponseInfo(
        sparkyAssistantResponse = sparkyAssistantResponse,
    )
  }

  override fun toJson(writer: C, value_: AnalyticsSparkyAssistantResponseInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("sparkyAssistantResponse")
    sparkyAssistantResponseAdapter.toJson(writer, value_.sparkyAssistantResponse)
    writer.i()
  }
}
