/*
 * Converts PickupStore values to and from JSON objects with nine string fields through Moshi.
 * fromJson reads names in any order and matches each one against options by index. It rejects an
 * explicit null for the four required fields and records in mask0 which of the five optional
 * fields appeared. After the object closes, it uses the plain constructor if every optional field
 * was present, and otherwise a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all nine fields in a fixed order and refuses a null value.
 */
package com.miroro.inStoreMaps.glass.location.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationServicesApi_PickupStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationServicesApi.PickupStore>() {
  /**
   * selectName returns a name's position in this list, so this order must match the branch numbers
   * in fromJson; a name not listed gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hubNodeId", "accessType",
      "accessPointId", "displayName", "addressLineOne", "city", "stateOrProvinceCode", "postalCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hubNodeId")

  /**
   * Holds the defaults constructor after the first lookup so later reads skip reflection; Volatile
   * makes the stored reference visible across threads, though concurrent first calls may each do
   * the lookup before one write wins.
   */
  @Volatile
  private var constructorRef: Constructor<LocationServicesApi.PickupStore>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LocationServicesApi.PickupStore").append(')')
      }

  override fun fromJson(reader: JsonReader): LocationServicesApi.PickupStore {
    var id: String? = null
    var hubNodeId: String? = null
    var accessType: String? = null
    var accessPointId: String? = null
    var displayName: String? = null
    var addressLineOne: String? = null
    var city: String? = null
    var stateOrProvinceCode: String? = null
    var postalCode: String? = null
    // All 32 bits start set, and each optional field read clears its own bit, from hubNodeId at
    // bit 1 to addressLineOne at bit 5. Bit 0 (id) and the required fields are never cleared. A
    // field given as JSON null still clears its bit, so the class receives that null instead of
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          hubNodeId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accessType = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          accessPointId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          addressLineOne = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          city = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("city", "city", reader)
        }
        7 -> {
          stateOrProvinceCode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("stateOrProvinceCode", "stateOrProvinceCode", reader)
        }
        8 -> {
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
    // 0xffffffc1 is -1 with bits 1 to 5 cleared, meaning every optional field appeared. Example:
    // if hubNodeId was the only optional field read, mask0 is 0xfffffffd, this test fails, and the
    // set bits 2 to 5 make the defaults constructor use class defaults for accessType through
    // addressLineOne.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LocationServicesApi.PickupStore(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        hubNodeId = hubNodeId,
        accessType = accessType,
        accessPointId = accessPointId,
        displayName = displayName,
        addressLineOne = addressLineOne,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode = stateOrProvinceCode ?: throw
            Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LocationServicesApi.PickupStore> =
          this.constructorRef ?:
          LocationServicesApi.PickupStore::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked here because absence is only known after endObject;
      // missingProperty covers absent names, while unexpectedNull in the loop covers explicit
      // nulls. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        hubNodeId,
        accessType,
        accessPointId,
        displayName,
        addressLineOne,
        city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode ?: throw Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null, so callers that need nullable
   * output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: LocationServicesApi.PickupStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      val value = value_
    name("id")
    stringAdapter.toJson(this, value.id)
    name("hubNodeId")
    nullableStringAdapter.toJson(this, value.hubNodeId)
    name("accessType")
    nullableStringAdapter.toJson(this, value.accessType)
    name("accessPointId")
    nullableStringAdapter.toJson(this, value.accessPointId)
    name("displayName")
    nullableStringAdapter.toJson(this, value.displayName)
    name("addressLineOne")
    nullableStringAdapter.toJson(this, value.addressLineOne)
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
