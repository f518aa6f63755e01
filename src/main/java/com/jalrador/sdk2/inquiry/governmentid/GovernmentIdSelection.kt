/*
 * Describes an ID type the user can pick and the capture page for each side it needs. Both the
 * type and its pages move through parcels with hand-written Parcelable code. The outer class
 * writes its pages as a typed list through CapturePage.CREATOR, its settings as a parcelable list,
 * and its icon and id class as enum names. Each CapturePage writes its name and side, then its
 * three parcelable parts. Each reader must take its fields in exactly the order its writer put
 * them.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.camera.AutoCaptureRuleSet
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import kotlinx.parcelize.Parcelize

/** An ID type the user can pick, with the sides to capture. */
data class GovernmentIdSelection(
    val className: String,
    val icon: IdIcon,
    val capturePages: List<CapturePage>,
    val captureSettings: List<CaptureSettings.Entry>,
    val idClass: IdClass,
) : Parcelable {
    /** The sides in capture order. */
    val sides: List<IdSide> get() = capturePages.map { it.idSide }

    /**
     * sideName is the lower-case key used for lookups by name. Parcels store the Kotlin constant
     * name (Front, Back, ...) through name and valueOf instead.
     */
    enum class IdSide(val sideName: String) {
        Front("front"), Back("back"), FrontOrBack("front_or_back"), BarcodePdf417("barcode_pdf417"),
        PassportSignature("passport_signature");

        companion object {
            /**
             * Maps each sideName to its side, e.g. "barcode_pdf417" to BarcodePdf417. A key no
             * side has gives null.
             */
            val sidesByName: Map<String, IdSide> = values().associateBy { it.sideName }
        }
    }

    /** The rules auto-capture waits for; an empty set never captures by itself. */
    @Parcelize
    data class CaptureRequirement(val ruleSet: AutoCaptureRuleSet = AutoCaptureRuleSet()) : Parcelable

    /** Whether the capture button is offered, and after how long. */
    @Parcelize
    data class CaptureTiming(val isEnabled: Boolean, val delayInMilliseconds: Long) : Parcelable

    /** One side's capture page. */
    data class CapturePage(
        val name: String,
        val idSide: IdSide,
        val overlay: ButtonState.Overlay,
        val captureRequirement: CaptureRequirement,
        val captureTiming: CaptureTiming,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(idSide.name)
            // These three are written with writeParcelable, which records each value's class name
            // ahead of its data. This is why createFromParcel below reads them with a class
            // loader.
            dest.writeParcelable(overlay, flags)
            dest.writeParcelable(captureRequirement, flags)
            dest.writeParcelable(captureTiming, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CapturePage> = object : Parcelable.Creator<CapturePage> {
                override fun createFromParcel(parcel: Parcel): CapturePage {
                    // readParcelable with a null loader falls back to the framework's loader,
                    // which cannot see the app's classes, so this class's loader is passed.
                    val loader = CapturePage::class.java.classLoader
                    return CapturePage(
                        parcel.readString()!!,
                        IdSide.valueOf(parcel.readString()!!),
                        parcel.readParcelable(loader)!!,
                        parcel.readParcelable(loader)!!,
                        parcel.readParcelable(loader)!!,
                    )
                }

                override fun newArray(size: Int): Array<CapturePage?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(icon.name)
        // Matched in the reader by createTypedArrayList(CapturePage.CREATOR), since writeTypedList
        // stores no class names.
        dest.writeTypedList(capturePages)
        dest.writeParcelableList(captureSettings, flags)
        // The id class is stored by enum name, so the reader's valueOf throws on a name IdClass
        // lacks.
        dest.writeString(idClass.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GovernmentIdSelection> = object : Parcelable.Creator<GovernmentIdSelection> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdSelection {
                val loader = GovernmentIdSelection::class.java.classLoader
                return GovernmentIdSelection(
                    parcel.readString()!!,
                    IdIcon.valueOf(parcel.readString()!!),
                    parcel.createTypedArrayList(CapturePage.CREATOR)!!,
                    parcel.readParcelableList(ArrayList<CaptureSettings.Entry>(), loader),
                    IdClass.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<GovernmentIdSelection?> = arrayOfNulls(size)
        }
    }
}
