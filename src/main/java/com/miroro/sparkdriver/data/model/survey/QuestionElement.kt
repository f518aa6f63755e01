/*
 * Makes a question and its optional nested sub-questions Parcelable, so a whole question tree can
 * travel in one Parcel. writeToParcel writes the id, the display type as its enum name, the label,
 * then the children recursively. Creator reads them back in that exact order, so any change on one
 * side must be mirrored on the other.
 */
package com.miroro.sparkdriver.data.model.survey

import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.DisplayType

data class QuestionElement(
    val questionId: String,
    val displayType: DisplayType,
    val label: String?,
    val subQuestions: List<QuestionElement>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(displayType.name)
        parcel.writeString(label)
        subQuestions.let {
            // Null and empty differ on the wire: null writes only 0, an empty list writes 1 then
            // 0, and two children write 1, 2, then each child's fields.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // Size first, then each element written directly without a per-item marker
                parcel.writeInt(it.size)
                it.forEach { element -> element.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<QuestionElement> {
        override fun createFromParcel(parcel: Parcel): QuestionElement {
            return QuestionElement(
                parcel.readString()!!,
                enumValueOf<DisplayType>(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<QuestionElement>(size).apply {
                        // Each child is read through the same creator, mirroring the recursive
                        // write.
                        repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuestionElement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionElement> = Creator()
    }
}
