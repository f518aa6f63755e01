/*
 * Makes a question group Parcelable, with Gson mapping the JSON keys displayLayout and questions
 * onto tag and elements. writeToParcel writes the nullable required flag, the tag, then the
 * element count and each QuestionElement in place. Creator reads them back in that same order and
 * hands each element to QuestionElement.CREATOR.
 */
package com.miroro.sparkdriver.data.model.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionElementGroup(
    val required: Boolean? = false,
    @SerializedName("displayLayout") val tag: String?,
    @SerializedName("questions") val elements: List<QuestionElement>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        required.let {
            // The nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true
            // writes 1 then 1. The reader maps a first 0 to null and any nonzero second int to
            // true.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (it) 1 else 0
                )
            }
        }
        parcel.writeString(tag)
        // Size first, then each element written directly without a per-item marker
        parcel.writeInt(elements.size)
        elements.forEach { element -> element.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<QuestionElementGroup> {
        override fun createFromParcel(parcel: Parcel): QuestionElementGroup {
            return QuestionElementGroup(
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                run {
                    // Unlike subQuestions, no presence flag comes before the count, because
                    // elements is non-null.
                    val size = parcel.readInt()
                    ArrayList<QuestionElement>(size).apply {
                        repeat(size) { add(QuestionElement.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuestionElementGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionElementGroup> = Creator()
    }
}
