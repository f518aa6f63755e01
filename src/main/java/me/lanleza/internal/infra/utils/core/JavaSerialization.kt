package me.lanleza.internal.infra.utils.core

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** The object in Java serialization form, for storing it as a blob. */
fun Serializable.toByteArray(): ByteArray =
    ByteArrayOutputStream().also { bytes -> ObjectOutputStream(bytes).use { it.writeObject(this) } }.toByteArray()

/** Reads back an object stored with [toByteArray]; throws if the bytes hold another type. */
inline fun <reified T> ByteArray.toSerializableObject(): T =
    ObjectInputStream(ByteArrayInputStream(this)).use { it.readObject() as T }
