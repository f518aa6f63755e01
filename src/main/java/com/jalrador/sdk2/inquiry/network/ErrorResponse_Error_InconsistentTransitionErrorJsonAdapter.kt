/*
 * Reads and writes `InconsistentTransitionError` as a JSON object that holds the nullable strings
 * `title` and `details`. Names are matched by index through a fixed options table. Unrecognised
 * names are skipped, and absent fields stay null.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorResponse_Error_InconsistentTransitionErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorResponse.Error.InconsistentTransitionError>() {
  /**
   * `selectName` returns 0 for "title" and 1 for "details", following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details")

  /**
   * One String adapter handles both properties.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override
      fun fromJson(reader: JsonReader): ErrorResponse.Error.InconsistentTransitionError {
    var title: String? = null
    var details: String? = null
    reader.beginObject()
    // Each loop pass consumes exactly one name-value pair.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> details = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields that are absent from the input arrive here as null. For example, {} yields both
    // fields null.
    return ErrorResponse.Error.InconsistentTransitionError(
        title = title,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse.Error.InconsistentTransitionError?) {
    // Null input is refused; a caller must wrap the adapter in `nullSafe()` to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written on every call, whatever their values are.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * The capacity of 69 is only a sizing hint for the builder.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ErrorResponse.Error.InconsistentTransitionError").append(')')
  }
}
