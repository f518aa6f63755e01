/*
 * Moshi adapter that converts a JSON object with one required string field, "id", to and from
 * CreateDocumentResponse.Data. fromJson walks the object's names and matches each against a
 * prebuilt options table, delegating the value to a String adapter obtained from the supplied
 * Moshi; toJson writes that single field back out.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDocumentResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDocumentResponse.Data>() {
  /**
   * selectName returns 0 when the name matches "id" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): CreateDocumentResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws here instead of being stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are consumed, so unknown nested objects or arrays
          // are skipped intact.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "id" never appeared, for example in {}, this throws a missing-property error rather than
    // building the object.
    return CreateDocumentResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateDocumentResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateDocumentResponse.Data").append(')') }
}
