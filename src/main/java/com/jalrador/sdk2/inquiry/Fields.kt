/*
 * Collects an inquiry's starting values by name, each wrapped by its kind as a string, integer or
 * boolean field, into a parcelable map.
 */
package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.internal.InquiryField
import kotlinx.parcelize.Parcelize

/**
 * The values an inquiry is created with, by field name.
 */
@Parcelize
data class Fields(val fields: Map<String, InquiryField>) : Parcelable {

    class Builder {
        /**
         * Keeps the order names were first set in; setting a name again replaces its value, and a
         * null value is still stored as a field.
         */
        private val fields = linkedMapOf<String, InquiryField>()

        fun field(name: String, value: String?): Builder = apply { fields[name] = InquiryField.StringField(value) }

        fun field(name: String, value: Int?): Builder = apply { fields[name] = InquiryField.IntegerField(value) }

        fun field(name: String, value: Boolean?): Builder = apply { fields[name] = InquiryField.BooleanField(value) }

        /**
         * The map is copied, so later calls on this builder leave an already built Fields as it
         * was.
         */
        fun build(): Fields = Fields(fields.toMap())
    }
}
