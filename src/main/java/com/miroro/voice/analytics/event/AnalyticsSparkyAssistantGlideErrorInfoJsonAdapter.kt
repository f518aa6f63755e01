/*
 * Reads and writes AnalyticsSparkyAssistantGlideErrorInfo as a JSON object with url and error
 * string keys. fromJson gathers both values in whatever order the keys arrive and ignores unknown
 * keys. It builds the object only after the whole JSON object is consumed and both values are
 * confirmed present. toJson always emits url and then error.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public 
class AnalyticsSparkyAssistantGlideErrorInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsSparkyAssistantGlideErrorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "error")

  /**
   * One String adapter serves both fields because both have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantGlideErrorInfo")
      append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsSparkyAssistantGlideErrorInfo {
    reader.beginObject()
    var url: String? = null
    var error: String? = null
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                url = stringAdapter.fromJson(reader)
                // A JSON null for either key throws immediately, so {"url":null,"error":"x"} fails
                // before error is read.
                if (url == null) {
                    throw Util.unexpectedNull("url", "url", reader)
                }
            }
            1 -> {
                error = stringAdapter.fromJson(reader)
                if (error == null) {
                    throw Util.unexpectedNull("error", "error", reader)
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // The presence checks come after endObject so the keys may arrive in any order. {"error":"x"}
    // alone fails here on url, and if both keys are missing, url is reported first.
    if (url == null) {
        throw Util.missingProperty("url", "url", reader)
    }
    if (error == null) {
        throw Util.missingProperty("error", "error", reader)
    }
    return AnalyticsSparkyAssistantGlideErrorInfo(url, error)
  }

  /**
   * The output uses the same key names that options accepts, so a written value reads back
   * unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsSparkyAssistantGlideErrorInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
