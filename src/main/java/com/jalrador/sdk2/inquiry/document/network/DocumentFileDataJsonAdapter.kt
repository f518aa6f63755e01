/*
 * Moshi adapter for DocumentFileData, an object with a required string id and an optional
 * attributes object. fromJson accepts the two fields in any order and skips unknown names. The
 * object is built only after endObject, and toJson always writes both names.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DocumentFileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentFileData>() {
  /**
   * The order of names fixes selectName's results: 0 for "id", 1 for "attributes", and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<DocumentFileData.Attributes> =
      moshi.adapter(DocumentFileData.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): DocumentFileData {
    var id: String? = null
    var attributes: DocumentFileData.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The result is stored without a null check, so attributes may stay null, for example when
        // the key is absent.
        1 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its full value are consumed, so unknown nested structures do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id throws a missing-property error here, while a missing attributes does not.
    return DocumentFileData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value: DocumentFileData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("attributes")
    // The attributes name is always written, and the value is passed to attributesAdapter as is,
    // even when it is null.
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DocumentFileData").append(')') }
}
