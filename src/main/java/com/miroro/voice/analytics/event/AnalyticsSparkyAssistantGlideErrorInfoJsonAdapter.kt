package com.miroro.voice.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u

public 
class AnalyticsSparkyAssistantGlideErrorInfoJsonAdapter(moshi: G) :
    r<AnalyticsSparkyAssistantGlideErrorInfo>() {
  private val options: u.a_2 = u.a_2.a("url", "error")

  /**
   * One adapter serves both url and error, since both are non-null String.
   */
  private val stringAdapter: r<String> = moshi.b(String::class.java, emptySet(), "url")

  /**
   * Capacity 60 is exact: 21 for the prefix, 38 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantGlideErrorInfo")
      append(')') }

  override fun fromJson(reader: u): AnalyticsSparkyAssistantGlideErrorInfo {
    reader.b()
    var url: String? = null
    var error: String? = null
    while (reader.n()) {
        when (reader.N(options)) {
            0 -> {
                url = stringAdapter.fromJson(reader)
                if (url == null) {
                    throw c.m("url", "url", reader)
                }
            }
            1 -> {
                error = stringAdapter.fromJson(reader)
                if (error == null) {
                    throw c.m("error", "error", reader)
                }
            }
            -1 -> {
                reader.X()
                reader.d0()
            }
        }
    }
    reader.h()
    // Each field is checked on its own, so a missing url is reported before a missing error.
    if (url == null) {
        throw c.g("url", "url", reader)
    }
    if (error == null) {
        throw c.g("error", "error", reader)
    }
    return AnalyticsSparkyAssistantGlideErrorInfo(url, error)
  }

  override fun toJson(writer: C, value_: AnalyticsSparkyAssistantGlideErrorInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the order url, error, whatever order they were read in.
    writer.b()
    writer.t("url")
    stringAdapter.toJson(writer, value_.url)
    writer.t("error")
    stringAdapter.toJson(writer, value_.error)
    writer.i()
  }
}
