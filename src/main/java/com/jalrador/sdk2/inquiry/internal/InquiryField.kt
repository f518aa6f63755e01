package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlinx.parcelize.Parcelize

/**
 * One field of an inquiry, as sent to and read from the server: a JSON object naming its kind in
 * "type" with its "value" (see InquiryFieldAdapterFactoryProvider).
 */
sealed class InquiryField : Parcelable {
    abstract val value: Any?

    @Parcelize
    data class StringField(override val value: String?) : InquiryField()

    @Parcelize
    data class IntegerField(override val value: Int?) : InquiryField()

    @Parcelize
    data class BooleanField(override val value: Boolean?) : InquiryField()

    @Parcelize
    data class FloatField(override val value: Double?) : InquiryField()

    @Parcelize
    data class DateField(override val value: String?) : InquiryField()

    @Parcelize
    data class DatetimeField(override val value: String?) : InquiryField()

    /** A field of a kind this SDK doesn't know; it is read and written as nothing. */
    @Parcelize
    object UnknownField : InquiryField() {
        override val value: Any? get() = null
    }

    object FieldAdapterHolder {
        /** Reads an unknown kind of field as [UnknownField]. */
        val instance: JsonAdapter<InquiryField> = object : JsonAdapter<InquiryField>() {
            override fun fromJson(reader: JsonReader): InquiryField {
                reader.skipValue()
                return UnknownField
            }

            override fun toJson(writer: JsonWriter, value: InquiryField?) {
                writer.nullValue()
            }
        }
    }
}
