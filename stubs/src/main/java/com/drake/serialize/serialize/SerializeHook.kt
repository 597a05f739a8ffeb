/* Stand-in for drake Serialize's SerializeHook: turns a field's value into the bytes that are stored and back.
   DEFAULT handles Parcelable (through a Parcel) and Serializable (through object streams). */
package com.drake.serialize.serialize

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

interface SerializeHook {

    companion object DEFAULT : SerializeHook

    /** The bytes to store for [data]; null removes the field. */
    fun <T> serialize(name: String, type: Class<T>, data: Any): ByteArray? {
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            try {
                (data as Parcelable).writeToParcel(parcel, 0)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(data) }
        return bytes.toByteArray()
    }

    /** The value read back from [bytes]; null means the default value is used. */
    fun <T> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any? {
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            return try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<*>
                creator.createFromParcel(parcel)
            } catch (e: Exception) {
                null
            } finally {
                parcel.recycle()
            }
        }
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
