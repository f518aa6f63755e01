/*
 * Converts PointOfInterest to and from JSON objects, handing each field to a Moshi adapter fetched
 * once per adapter instance. fromJson collects fields by name into locals and records which
 * defaulted properties appeared in a bitmask. It then builds the object with the ordinary
 * constructor, or, when some defaulted properties were absent, with Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes the fields in declaration
 * order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfInterestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointOfInterest>() {
  /**
   * The index in this list is what selectName returns and what the when branches in fromJson match
   * on, so the order must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "internalName",
      "typeId", "floor", "iconUrl", "minX", "maxX", "minY", "maxY")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "internalName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "typeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minX")

  @Volatile
  private var constructorRef: Constructor<PointOfInterest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PointOfInterest").append(')') }

  override fun fromJson(reader: JsonReader): PointOfInterest {
    var name: String? = null
    var internalName: String? = null
    var typeId: Int? = null
    var floor: String? = null
    var iconUrl: String? = null
    var minX: Double? = null
    var maxX: Double? = null
    var minY: Double? = null
    var maxY: Double? = null
    // All bits start set, and each defaulted property that is present clears the bit at its
    // constructor position: internalName 1, minX 5, maxX 6, minY 7, maxY 8.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws here, while an absent required field
          // throws later as missing.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          internalName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "typeId",
              reader)
        }
        3 -> {
          floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor", "floor",
              reader)
        }
        4 -> {
          // iconUrl has no default, so it needs no mask bit and stays null when absent.
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          minX = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        6 -> {
          maxX = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        7 -> {
          minY = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        8 -> {
          maxY = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 1 and 5 to 8 cleared, so it matches only when every defaulted
    // property was present. For example, all keys but maxY leave 0xffffff1d and take the else
    // branch.
    if (mask1 == 0xfffffe1d.toInt()) {
      return PointOfInterest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        internalName = internalName,
        typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
        floor = floor ?: throw Util.missingProperty("floor", "floor", reader),
        iconUrl = iconUrl,
        minX = minX,
        maxX = maxX,
        minY = minY,
        maxY = maxY
      )
    } else {
      // Some defaulted properties were absent: use the synthetic defaults constructor
      var localConstructorRef =
          this.constructorRef
      if (localConstructorRef == null) {
        // The parameter list is the nine properties, then the int mask and the marker, matching
        // the synthetic constructor's signature.
        localConstructorRef = PointOfInterest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      // Set bits in the mask tell the synthetic constructor which parameters to replace with their
      // declared defaults, so the null locals passed for those are ignored.
      return localConstructorRef!!.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          internalName,
          typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
          floor ?: throw Util.missingProperty("floor", "floor", reader),
          iconUrl,
          minX,
          maxX,
          minY,
          maxY,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointOfInterest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("internalName")
    nullableStringAdapter.toJson(writer, value_.internalName)
    writer.name("typeId")
    intAdapter.toJson(writer, value_.typeId)
    writer.name("floor")
    stringAdapter.toJson(writer, value_.floor)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("minX")
    nullableDoubleAdapter.toJson(writer, value_.minX)
    writer.name("maxX")
    nullableDoubleAdapter.toJson(writer, value_.maxX)
    writer.name("minY")
    nullableDoubleAdapter.toJson(writer, value_.minY)
    writer.name("maxY")
    nullableDoubleAdapter.toJson(writer, value_.maxY)
    writer.endObject()
  }
}
