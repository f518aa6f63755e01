/*
 * Packs an IntentSender, an optional Intent and two ints into a Parcel and rebuilds them in the
 * same order.
 */
package androidx.activity.result

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class k(
    @JvmField val b: IntentSender,
    @JvmField val c: Intent?,
    @JvmField val d: Int,
    @JvmField val e: Int
) : Parcelable {

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<k> =
            object : Parcelable.Creator<k> {
                override fun newArray(size: Int): Array<k?> = arrayOfNulls(size)
                // Reads must mirror writeToParcel's order: sender, intent, then d and e; a null
                // sender fails the !! check with NullPointerException.
                override fun createFromParcel(parcel: Parcel): k {
                    val defaultMetadata = parcel.readParcelable<IntentSender>(
                        IntentSender::class.java.classLoader
                    )!!
                    return k(
                        defaultMetadata,
                        parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.b, flags)
        // The Intent may be written as null, and createFromParcel reads it back as null.
        parcel.writeParcelable(this.c, flags)
        parcel.writeInt(this.d)
        parcel.writeInt(this.e)
    }

}
