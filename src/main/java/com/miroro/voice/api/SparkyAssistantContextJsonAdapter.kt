/*
 * Reads and writes SparkyAssistantContext as a JSON object for Moshi. fromJson walks the object
 * once, matches each name against options and fills one local per property, while mask0 records
 * which defaulted properties were seen. After the object closes, it calls the primary constructor
 * directly when all four defaulted properties were present. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection and caches that constructor in constructorRef. toJson
 * writes the eleven keys back in declaration order.
 */
package com.miroro.voice.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SparkyAssistantContextJsonAdapter(moshi: Moshi) :
  JsonAdapter<SparkyAssistantContext>() {
  /**
   * The index in this list is the value selectName returns, so the when branches 0 to 10 must keep
   * this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "itemId",
      "appContextStack", "searchTerm", "categoryPath", "filters", "loginStatus",
      "greetingMessageGeneration", "sessionId", "isAssociate", "walmartPlusStatus")

  /**
   * Shared by client, loginStatus and sessionId, and fromJson rejects a null result for each of
   * those three keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemId")

  private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
      MutableMap::class.java, String::class.java, String::class.java)), emptySet(),
      "appContextStack")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "greetingMessageGeneration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAssociate")

  @Volatile
  private var constructorRef: Constructor<SparkyAssistantContext>? = null

  override fun fromJson(reader: JsonReader): SparkyAssistantContext {
    var client: String? = null
    var itemId: String? = null
    var appContextStack: List<Map<String, String>>? = null
    var searchTerm: String? = null
    var categoryPath: String? = null
    var filters: String? = null
    var loginStatus: String? = null
    var greetingMessageGeneration: Boolean? = null
    var sessionId: String? = null
    // false is only a placeholder: when the key is absent, bit 9 stays set and the synthetic
    // constructor substitutes the declared default true.
    var isAssociate: Boolean? = false
    var walmartPlusStatus: String? = null
    // Starts with every bit set. Bits 0, 6, 7 and 9 (client, loginStatus,
    // greetingMessageGeneration, isAssociate) are cleared when read, and any bit still set tells
    // the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            client = stringAdapter.fromJson(reader)
            // A JSON null for a non-null property fails at once instead of falling back to the
            // default.
            if (client == null) {
                throw Util.unexpectedNull("client", "client", reader)
            }
            mask0 = mask0 and (1.inv())
        }
        1 -> {
            itemId = nullableStringAdapter.fromJson(reader)
        }
        // appContextStack and sessionId have no defaults, so they clear no mask bit; whether they
        // are missing is checked after the loop.
        2 -> {
            appContextStack = listOfMapOfStringStringAdapter.fromJson(reader)
            if (appContextStack == null) {
                throw Util.unexpectedNull("appContextStack", "appContextStack", reader)
            }
        }
        3 -> {
            searchTerm = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            categoryPath = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            filters = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            loginStatus = stringAdapter.fromJson(reader)
            if (loginStatus == null) {
                throw Util.unexpectedNull("loginStatus", "loginStatus", reader)
            }
            mask0 = mask0 and (0x40.inv())
        }
        7 -> {
            greetingMessageGeneration = nullableBooleanAdapter.fromJson(reader)
            // Bit 7 is cleared even for an explicit null, so that null is kept as read.
            mask0 = mask0 and (0x80.inv())
        }
        8 -> {
            sessionId = stringAdapter.fromJson(reader)
            if (sessionId == null) {
                throw Util.unexpectedNull("sessionId", "sessionId", reader)
            }
        }
        9 -> {
            isAssociate = booleanAdapter.fromJson(reader)
            if (isAssociate == null) {
                throw Util.unexpectedNull("isAssociate", "isAssociate", reader)
            }
            mask0 = mask0 and (0x200.inv())
        }
        10 -> {
            walmartPlusStatus = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown keys are skipped, name and value alike, so extra fields do not fail the
            // read.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -706 is -1 with bits 0, 6, 7 and 9 cleared (1 + 64 + 128 + 512 = 705), so all four defaulted
    // keys were present and no reflection is needed.
    return if (mask0 == -706) {
      if (appContextStack == null) {
          throw Util.missingProperty("appContextStack", "appContextStack", reader)
      }
      if (sessionId == null) {
          throw Util.missingProperty("sessionId", "sessionId", reader)
      }

      // The casts of client and loginStatus hold because their bits were cleared only after a null
      // check.
      SparkyAssistantContext(
        client = client as String,
        itemId = itemId,
        appContextStack = appContextStack,
        searchTerm = searchTerm,
        categoryPath = categoryPath,
        filters = filters,
        loginStatus = loginStatus as String,
        greetingMessageGeneration = greetingMessageGeneration,
        sessionId = sessionId,
        isAssociate = isAssociate!!,
        walmartPlusStatus = walmartPlusStatus)
    } else  {
        // Example: JSON that omits only isAssociate leaves mask0 at -706 + 512 = -194, so this
        // path runs and isAssociate becomes true. The parameter types must match the data class
        // fields in order, followed by the Int mask and the marker.
        val localConstructor: Constructor<SparkyAssistantContext> = this.constructorRef ?:
            SparkyAssistantContext::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it  }
    // Required properties are checked after the constructor lookup but before any instance is
    // created.
    if (appContextStack == null) {
        throw Util.missingProperty("appContextStack", "appContextStack", reader)
    }
    if (sessionId == null) {
        throw Util.missingProperty("sessionId", "sessionId", reader)
    }

        // The trailing null fills the marker parameter that the synthetic constructor signature
        // requires.
        localConstructor.newInstance(client,
            itemId,
            appContextStack,
            searchTerm,
            categoryPath,
            filters,
            loginStatus,
            greetingMessageGeneration,
            sessionId,
            isAssociate,
            walmartPlusStatus,
            mask0,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SparkyAssistantContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whatever its value, and nullable properties go through the nullable
    // adapters.
    writer.beginObject()
    writer.name("client")
    stringAdapter.toJson(writer, value_.client)
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("appContextStack")
    listOfMapOfStringStringAdapter.toJson(writer, value_.appContextStack)
    writer.name("searchTerm")
    nullableStringAdapter.toJson(writer, value_.searchTerm)
    writer.name("categoryPath")
    nullableStringAdapter.toJson(writer, value_.categoryPath)
    writer.name("filters")
    nullableStringAdapter.toJson(writer, value_.filters)
    writer.name("loginStatus")
    stringAdapter.toJson(writer, value_.loginStatus)
    writer.name("greetingMessageGeneration")
    nullableBooleanAdapter.toJson(writer, value_.greetingMessageGeneration)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("isAssociate")
    booleanAdapter.toJson(writer, value_.isAssociate)
    writer.name("walmartPlusStatus")
    nullableStringAdapter.toJson(writer, value_.walmartPlusStatus)
    writer.endObject()
  }

  /**
   * Fixed label naming the adapted type, returned when the adapter is printed.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SparkyAssistantContext").append(')')
  }
}
