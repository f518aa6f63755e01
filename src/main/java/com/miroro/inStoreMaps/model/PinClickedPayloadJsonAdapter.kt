/*
 * Converts PinClickedPayload to and from JSON with Moshi, handling its single optional pinRect
 * field through a PinRect adapter. fromJson clears bit 0 of a mask when pinRect appears, then
 * either calls the primary constructor or, when the key was absent, the reflective
 * default-argument constructor so pinRect takes its declared default. Unknown keys are skipped,
 * and toJson always writes the pinRect name.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated File: Do Not Modify
 *
 * Generated JSON Adapter for PinClickedPayload
 */
class PinClickedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PinClickedPayload>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"pinRect"
	)

	private val nullablePinRectAdapter: JsonAdapter<PinRect?> = moshi.adapter(PinRect::class.java, emptySet(),
			"pinRect"
  )

	@Volatile
	private var constructorRef: Constructor<PinClickedPayload>? = null

	override fun fromJson(reader: JsonReader): PinClickedPayload {
		var pinRectValue: PinRect? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					pinRectValue = nullablePinRectAdapter.fromJson(reader)
					// Bit 0 is cleared even for an explicit JSON null, marking the value as
					// supplied.
					mask0 = mask0 and 0xFFFFFFFE.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Mask 0xFFFFFFFE means pinRect appeared, so the primary constructor receives the value as
		// read.
		return if (mask0 == 0xFFFFFFFE.toInt()) {
			PinClickedPayload(
				pinRect = pinRectValue
			)
		} else {
			val defaultConstructorMask = mask0
			// The synthetic constructor takes the PinRect, an int mask and the marker; its lookup
			// is cached in constructorRef.
			val localConstructor: Constructor<PinClickedPayload> = this.constructorRef ?: PinClickedPayload::class.java.getDeclaredConstructor(PinRect::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			// With bit 0 set, the passed pinRectValue is ignored and the default null is used.
			localConstructor.newInstance(
				pinRectValue,
				defaultConstructorMask, null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: PinClickedPayload?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("pinRect")
		nullablePinRectAdapter.toJson(writer, value_.pinRect)
		writer.endObject()
	}

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("PinClickedPayload").append(')')
	}
}
