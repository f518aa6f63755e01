/*
 * Converts MapDataReadyPayload to and from JSON with Moshi. Each field has a delegate adapter
 * obtained from the Moshi instance at construction, and the list types are built as parameterized
 * types. fromJson fills local variables and tracks in mask0 which of the six defaulted parameters
 * appeared. It then calls either the primary constructor or a cached defaults constructor. toJson
 * writes all six names.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.inStoreMaps.model.request.BoundingBox
import com.miroro.inStoreMaps.model.request.Department
import com.miroro.inStoreMaps.model.request.PointOfInterest

import java.lang.reflect.Constructor

class MapDataReadyPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapDataReadyPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("departments", "pointsOfInterest",
      "floors", "mapBoundaries", "mapHeight", "restRoomCount")

  private val nullableListOfDepartmentAdapter: JsonAdapter<MutableList<Department>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Department::class.java),
      emptySet(), "departments")

  private val nullableListOfPointOfInterestAdapter: JsonAdapter<MutableList<PointOfInterest>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PointOfInterest::class.java),
      emptySet(), "pointsOfInterest")

  private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "floors")

  private val nullableListOfBoundingBoxAdapter: JsonAdapter<List<BoundingBox>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoundingBox::class.java), emptySet(),
      "mapBoundaries")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mapHeight")

  /**
   * javaObjectType requests the boxed Integer adapter, so restRoomCount can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "restRoomCount")

  @Volatile
  private var constructorRef: Constructor<MapDataReadyPayload>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MapDataReadyPayload").append(')') }

  override fun fromJson(reader: JsonReader): MapDataReadyPayload? {
    var departments: MutableList<Department>? = null
    var pointsOfInterest: MutableList<PointOfInterest>? = null
    var floors: MutableList<String>? = null
    var mapBoundaries: List<BoundingBox>? = null
    var mapHeight: String? = null
    var restRoomCount: Int? = null
    reader.beginObject()
    // mask0 starts with all bits set, and the field at option index i clears bit i when its key is
    // read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          departments = nullableListOfDepartmentAdapter.fromJson(reader)
          // Unlike type in the message adapter, a JSON null is accepted here and stored as-is, and
          // the key still counts as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pointsOfInterest = nullableListOfPointOfInterestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          floors = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mapBoundaries = nullableListOfBoundingBoxAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          mapHeight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          restRoomCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the next hasNext call sees the following
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six keys were present. JSON with only
    // mapHeight leaves mask0 at 0xffffffef and goes to the defaults constructor.
    return if (mask0 == 0xffffffc0.toInt()) {
      MapDataReadyPayload(
        departments = departments,
        pointsOfInterest = pointsOfInterest,
        floors = floors,
        mapBoundaries = mapBoundaries,
        mapHeight = mapHeight,
        restRoomCount = restRoomCount
      )
    } else {
      // The synthetic constructor takes the six values, the mask and a marker argument. Since
      // every default is null and unread locals are null, it yields the same values the locals
      // hold. The lookup is cached in the volatile field.
      val localConstructor = this.constructorRef ?:
          MapDataReadyPayload::class.java.getDeclaredConstructor(MutableList::class.java,
          MutableList::class.java, MutableList::class.java, List::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          departments,
          pointsOfInterest,
          floors,
          mapBoundaries,
          mapHeight,
          restRoomCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MapDataReadyPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("departments")
    nullableListOfDepartmentAdapter.toJson(writer, value.departments)
    writer.name("pointsOfInterest")
    nullableListOfPointOfInterestAdapter.toJson(writer, value.pointsOfInterest)
    writer.name("floors")
    nullableListOfStringAdapter.toJson(writer, value.floors)
    writer.name("mapBoundaries")
    nullableListOfBoundingBoxAdapter.toJson(writer, value.mapBoundaries)
    writer.name("mapHeight")
    nullableStringAdapter.toJson(writer, value.mapHeight)
    writer.name("restRoomCount")
    nullableIntAdapter.toJson(writer, value.restRoomCount)
    writer.endObject()
  }
}
