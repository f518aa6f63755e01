/*
 * Bundles what a passport NFC read needs into one Parcelable value handed to an activity result
 * launcher: the access number, the MRZ key, UI strings, wanted data groups, an optional theme and
 * styles. writeToParcel lays the fields out in a fixed order and the nested creator reads them
 * back in exactly that order, so any change to one side must be mirrored in the other.
 */
package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles

class PassportNfcReaderConfig(
    val cardAccessNumber: String,
    val mrzKey: MrzKey,
    val nfcStrings: PassportNfcStrings,
    val enabledDataGroups: List<DataGroup>,
    val theme: Int?,
    val styles: StepStyles.UiStepStyle?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PassportNfcReaderConfig) return false

        if (cardAccessNumber != other.cardAccessNumber) return false
        if (mrzKey != other.mrzKey) return false
        if (nfcStrings != other.nfcStrings) return false
        if (enabledDataGroups != other.enabledDataGroups) return false
        if (theme != other.theme) return false
        if (styles != other.styles) return false

        return true
    }

    /**
     * A null theme or null styles adds 0, so two configs that both lack them still hash equally.
     */
    override fun hashCode(): Int {
        var result = cardAccessNumber.hashCode()
        result = 31 * result + mrzKey.hashCode()
        result = 31 * result + nfcStrings.hashCode()
        result = 31 * result + enabledDataGroups.hashCode()
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (styles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassportNfcReaderConfig(" +
            "cardAccessNumber=$cardAccessNumber, " +
            "mrzKey=$mrzKey, " +
            "passportNfcStrings=$nfcStrings, " +
            "enabledDataGroups=$enabledDataGroups, " +
            "theme=$theme, " +
            "styles=$styles" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardAccessNumber)
        // The key and strings are written inline with no type header, which is why the creator
        // rebuilds them through their CREATOR objects instead of readParcelable.
        mrzKey.writeToParcel(dest, flags)
        nfcStrings.writeToParcel(dest, flags)
        // Data groups go out as a count followed by each constant's name; for two groups the
        // parcel holds 2 and then both names.
        dest.writeInt(enabledDataGroups.size)
        enabledDataGroups.forEach {
            dest.writeString(it.name)
        }
        // A presence flag comes before the theme: theme 7 writes 1 then 7, while null writes only
        // 0.
        dest.writeInt(if (theme != null) 1 else 0)
        theme?.let { dest.writeInt(it) }
        dest.writeParcelable(styles, flags)
    }

    class PassportNfcReaderConfigCreator : Parcelable.Creator<PassportNfcReaderConfig> {
        override fun createFromParcel(source: Parcel): PassportNfcReaderConfig {
            val cardAccessNumber = source.readString()!!
            val mrzKey = MrzKey.CREATOR.createFromParcel(source)
            val nfcStrings = PassportNfcStrings.CREATOR.createFromParcel(source)
            val dataGroupsSize = source.readInt()
            val dataGroups = buildList(dataGroupsSize) {
                repeat(dataGroupsSize) {
                    // valueOf throws if a written name no longer matches any constant of the enum.
                    add(DataGroup.valueOf(source.readString()!!))
                }
            }
            val theme = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val styles = source.readParcelable<StepStyles.UiStepStyle?>(
                PassportNfcReaderConfig::class.java.classLoader
            )
            return PassportNfcReaderConfig(
                cardAccessNumber,
                mrzKey,
                nfcStrings,
                dataGroups,
                theme,
                styles,
            )
        }

        override fun newArray(size: Int): Array<PassportNfcReaderConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassportNfcReaderConfig> = PassportNfcReaderConfigCreator()
    }
}
