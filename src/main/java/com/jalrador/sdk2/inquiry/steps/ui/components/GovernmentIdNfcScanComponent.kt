/*
 * Holds the state of a government ID NFC scan form component: its config plus the document number,
 * the dates of birth and expiry, the card access number and any NFC data already read. Visibility,
 * disabled state and name are all read from the config, so the component keeps no copy of its own.
 * Each entered value seeds its own controller when the object is built. The controllers, the
 * submitted flag and the view list are left out of the parcel, and the controllers are also left
 * out of Moshi JSON, so after a restore they are rebuilt from the constructor values.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import com.squareup.moshi.Json
import android.view.View
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.ValueHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class GovernmentIdNfcScanComponent(
    override val config: UiComponentConfig.GovernmentIdNfcScan,
    val documentNumber: String,
    val dateOfBirth: String?,
    val expirationDate: String?,
    val cardAccessNumber: String,
    val governmentIdNfcData: GovernmentIdNfcData?
) : UiComponent, Disableable, Hideable, Parcelable {
    /**
     * Null when the config has no attributes; the disabled value below follows the same rule.
     */
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val name
        get() = config.name

    @IgnoredOnParcel
    override val associatedViews: ArrayList<View> = arrayListOf()

    /**
     * This is not parceled, and copy() runs the initializers again, so both a restored instance
     * and a copied one start with this false.
     */
    @IgnoredOnParcel
    var isSubmitted = false

    @IgnoredOnParcel
    @Json(ignore = true)
    var cardAccessNumberController = TextController(cardAccessNumber)

    @IgnoredOnParcel
    @Json(ignore = true)
    var documentNumberController = TextController(documentNumber)

    /**
     * Both date controllers start with no default month and use the month names that the config
     * generates; a null date is passed through as the starting text.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    var dateOfBirthController =
        DateController(
            text = dateOfBirth,
            defaultMonth = null,
            monthNames = UiComponentConfig.GovernmentIdNfcScan.generateTextMonths()
        )

    @IgnoredOnParcel
    @Json(ignore = true)
    var expirationDateController = DateController(
        text = expirationDate,
        defaultMonth = null,
        monthNames = UiComponentConfig.GovernmentIdNfcScan.generateTextMonths()
    )

    @IgnoredOnParcel
    @Json(ignore = true)
    var nfcDataController = ValueHolder(
        governmentIdNfcData
    )
}
