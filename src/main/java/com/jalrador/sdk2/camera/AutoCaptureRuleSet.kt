/*
 * Makes a list of ScanRule parcelable by writing the count and then each rule; CREATOR reads them
 * back in that same order.
 */
package com.jalrador.sdk2.camera

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AutoCaptureRuleSet(
    val rules: List<ScanRule> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rules.size)
        rules.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoCaptureRuleSet> = RuleSetCreator()
    }

    class RuleSetCreator : Parcelable.Creator<AutoCaptureRuleSet> {
        override fun createFromParcel(parcel: Parcel): AutoCaptureRuleSet = AutoCaptureRuleSet(buildList {
            // The range is built once, so the count is read once before the rules; a null rule
            // read back throws at the !!.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable<ScanRule>(AutoCaptureRuleSet::class.java.classLoader)!!)
            }
        })

        override fun newArray(size: Int): Array<AutoCaptureRuleSet?> = arrayOfNulls(size)
    }
}
