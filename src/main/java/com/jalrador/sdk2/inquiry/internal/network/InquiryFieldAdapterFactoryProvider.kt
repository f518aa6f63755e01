package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.jalrador.sdk2.inquiry.internal.InquiryField
import dagger.internal.Factory
import java.util.Collections

/**
 * Provides a [PolymorphicJsonAdapterFactory] for [InquiryField].
 *
 * Since inquiry fields are polymorphic, we need to perform custom deserialization. This is done in 2 steps:
 *
 * 1. First, we parse out the "type" key from each serialized [InquiryField] -- i.e. "string", "integer".
 * 2. Next, we initialize each field properly to an [InquiryField] subclass -- i.e. initialize "integer"
 * to [InquiryField.IntegerField]
 */
internal class InquiryFieldAdapterFactoryProvider : Factory<Set<JsonAdapter.Factory>> {

    /**
     * withFallbackJsonAdapter takes JsonAdapter<Any>, so the holder's adapter is cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Set<JsonAdapter.Factory> {
        // "float" and "number" both decode to FloatField. When writing, FloatField takes the first
        // label, "float". Unlisted "type" labels go to the fallback adapter instead of failing.
        return Collections.singleton(
            PolymorphicJsonAdapterFactory.of(InquiryField::class.java, "type")
                .withFallbackJsonAdapter(InquiryField.FieldAdapterHolder.instance as JsonAdapter<Any>)
                .withSubtype(InquiryField.StringField::class.java, "string")
                .withSubtype(InquiryField.IntegerField::class.java, "integer")
                .withSubtype(InquiryField.BooleanField::class.java, "boolean")
                .withSubtype(InquiryField.FloatField::class.java, "float")
                .withSubtype(InquiryField.FloatField::class.java, "number")
                .withSubtype(InquiryField.DateField::class.java, "date")
                .withSubtype(InquiryField.DatetimeField::class.java, "datetime")
        )
    }

    /**
     * One shared provider instance, so every caller gets the same factory configuration.
     */
    object InstanceHolder {
        val INSTANCE = InquiryFieldAdapterFactoryProvider()
    }
}
