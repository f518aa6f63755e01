/*
 * Converts ShippingAddress values to and from JSON objects with two optional address lines and
 * three required strings through Moshi. fromJson follows the same flow as the PickupStore adapter:
 * names map by index to options, required fields reject explicit null, and mask0 records which
 * optional lines were present. After the object closes, that record decides between the plain
 * constructor and the reflective defaults constructor. toJson writes all five fields in a fixed
 * order.
 */
package com.miroro.inStoreMaps.glass.location.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationServicesApi_ShippingAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationServicesApi.ShippingAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addressLineOne", "addressLineTwo",
      "city", "stateOrProvinceCode", "postalCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "addressLineOne")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  @Volatile
  private var constructorRef: Constructor<LocationServicesApi.ShippingAddress>? = null

  /**
   * Capacity 57 is the exact length of the result: 21 characters of prefix, 35 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LocationServicesApi.ShippingAddress").append(')') }

  override fun fromJson(reader: JsonReader): LocationServicesApi.ShippingAddress {
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var city: String? = null
    var stateOrProvinceCode: String? = null
    var postalCode: String? = null
    // Only bit 0 (addressLineOne) and bit 1 (addressLineTwo) are ever cleared; reading either
    // field, even as JSON null, clears its bit so the value read replaces the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressLineOne = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          addressLineTwo = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          city = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("city", "city", reader)
        }
        3 -> {
          stateOrProvinceCode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("stateOrProvinceCode", "stateOrProvinceCode", reader)
        }
        4 -> {
          postalCode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both optional lines appeared. Example: JSON with only city,
    // stateOrProvinceCode and postalCode leaves mask0 at -1, so the reflective path runs and both
    // address lines take their class defaults. With addressLineTwo as the only optional line
    // present, mask0 is 0xfffffffd and only addressLineOne defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LocationServicesApi.ShippingAddress(
        addressLineOne = addressLineOne,
        addressLineTwo = addressLineTwo,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode = stateOrProvinceCode ?: throw
            Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LocationServicesApi.ShippingAddress> =
          this.constructorRef ?:
          LocationServicesApi.ShippingAddress::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so the reflective lookup runs once per adapter instance, apart from concurrent
          // first calls that may each perform it.
          this.constructorRef = it }
      // Required fields are checked only after the loop, since a name's absence is known once
      // endObject has run; the final null fills the marker parameter.
      return localConstructor.newInstance(
        addressLineOne,
        addressLineTwo,
        city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode ?: throw Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null; wrap with nullSafe when nullable
   * output is needed.
   */
  override fun toJson(writer: JsonWriter, value_: LocationServicesApi.ShippingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      val value = value_
    name("addressLineOne")
    nullableStringAdapter.toJson(this, value.addressLineOne)
    name("addressLineTwo")
    nullableStringAdapter.toJson(this, value.addressLineTwo)
    name("city")
    stringAdapter.toJson(this, value.city)
    name("stateOrProvinceCode")
    stringAdapter.toJson(this, value.stateOrProvinceCode)
    name("postalCode")
    stringAdapter.toJson(this, value.postalCode)
    }
    writer.endObject()
  }
}
