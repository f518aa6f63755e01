/*
 * Holds a driver's profile as a serializable data class, with the serialized name
 * acceptedDocuments mapped onto _acceptedDocuments through Gson's SerializedName. Derived
 * read-only properties combine contract type, driver type, the active flag, batching preference
 * and capability flags into yes-or-no checks, so callers read booleans instead of comparing enums
 * themselves. Several checks build on each other: isRegular feeds isSparkFreelancer and
 * isSparkContractedFleet, and isSparkFreelancer feeds isEligibleForOffers.
 */
package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.documents.Documents
import com.miroro.sparkdriver.data.model.dynamicBatching.DynamicBatchPreference
import com.miroro.sparkdriver.data.model.version.AppOnBoardingStatus
import java.io.Serializable
import java.util.Date

data class Driver @JvmOverloads constructor(
    var driverUserId: String,
    var driverUUID: String,
    var firstName: String? = null,
    var preferredName: String? = null,
    var lastName: String? = null,
    var market: String? = null,
    var isDriverFeedbackEnabled: Boolean = false,
    var contact: Contact? = null,
    @SerializedName("acceptedDocuments")
    var _acceptedDocuments: List<Documents>? = null,
    var capability: Capability? = null,
    var onBoardedOn: Date? = null,
    var emailId: String? = null,
    var phoneNo: String? = null,
    var appOnboardingStatus: AppOnBoardingStatus? = AppOnBoardingStatus.NONE,
    var dateOfBirth: String? = null,
    var active: Boolean = true,
    var batchingPreference: DynamicBatchPreference = DynamicBatchPreference.MANUAL_ACCEPT,
    var enablePROP22Info: Boolean = false,
    var onBoardingState: String = OnBoardingState.NONE.toString(),
    var hasVehicle: Boolean = false,
    val address: DriverAddress? = null,
) : Serializable {
    // Drivers without an explicit contract type are treated as freelancers.
    var contractType: ContractType? = null
        get() = field ?: ContractType.FREELANCER

    /**
     * Like contractType, this is declared in the class body rather than the constructor, so it is
     * left out of the data class's equals, hashCode, copy and toString.
     */
    var driverType: DriverType = DriverType.REGULAR

    /**
     * Never null: when the list is missing, each read returns a new empty list, so
     * isDocAcceptanceEnabled can call isNotEmpty directly.
     */
    val acceptedDocuments: List<Documents>
        get() = _acceptedDocuments ?: arrayListOf()

    val fullName: String
        get() = java.lang.String.format("%s %s", this.firstName, this.lastName)

    val hasVehicleConfigured: Boolean
        get() = hasVehicle

    val shouldShowDriverFeedback: Boolean
        get() = isDriverFeedbackEnabled

    /**
     * Dedicated delivery drivers count as regular here, while sortation and any other type do not.
     */
    private val isRegular: Boolean
        get() = driverType == DriverType.REGULAR || driverType == DriverType.DEDICATED_DELIVERY

    val isAutoAcceptEnabled: Boolean
        get() = DynamicBatchPreference.AUTO_ACCEPT === batchingPreference

    val isContractedFleet: Boolean
        get() = contractType === ContractType.CONTRACTED_FLEET

    val isDeactivated: Boolean
        get() = !active

    val isDocAcceptanceEnabled: Boolean
        get() = acceptedDocuments.isNotEmpty() && !isContractedFleet

    /**
     * Gives the same result as isDriverBoosterOfferFeatureEnabled, because that property already
     * requires active.
     */
    val isDriverActiveAndBoosterEnabled: Boolean
        get() = active && isDriverBoosterOfferFeatureEnabled

    val isDriverBoosterOfferFeatureEnabled: Boolean
        get() = active &&
            capability?.boosterOffer?.featureEnabled == true

    val isDriverPerformanceFeatureEnabled: Boolean
        get() = capability?.driverPerformance?.featureEnabled == true

    /**
     * Because contractType falls back to FREELANCER, a driver with no contract type is eligible
     * when active and of a regular type.
     */
    val isEligibleForOffers: Boolean
        get() = isSparkFreelancer && active

    val isFreelancer: Boolean
        get() = contractType === ContractType.FREELANCER

    val isLocationTackingFeatureEnabled: Boolean
        get() =
            capability?.locationTracking?.featureEnabled == true

    val isOnboardingCompleted: Boolean
        get() = AppOnBoardingStatus.COMPLETED === appOnboardingStatus

    val isSortation: Boolean
        get() = driverType == DriverType.SORTATION

    val isSparkContractedFleet: Boolean
        get() = isContractedFleet && isRegular

    val isSparkFreelancer: Boolean
        get() = isFreelancer && isRegular

    fun preferredFirstName(): String? {
        return preferredName ?: firstName
    }

    /**
     * When a preferred name is set, this returns that name alone, without lastName; otherwise it
     * returns fullName.
     */
    fun preferredFullName(): String? {
        return preferredName ?: fullName
    }
}
