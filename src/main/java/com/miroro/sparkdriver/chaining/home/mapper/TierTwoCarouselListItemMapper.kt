/*
 * Builds the single tier-two carousel item for the home bottom sheet from three yes/no flags.
 * getCarouselCardModels calls getCarouselCards, which adds one fixed card for each true flag, then
 * wraps that list with the caller's PublishSubject<CarouselCardType> and the CAROUSEL_LIST rank.
 * Each card's text comes from the injected resource wrapper, and every card shows a chevron.
 */
package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetCarouselCardData
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModel
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

/**
 * Other than the wrapper, the class keeps no state; every call builds new card objects.
 */
class TierTwoCarouselListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    private fun getAppUpdateCard(): BottomSheetCarouselCardData =
        BottomSheetCarouselCardData(
            type = CarouselCardType.CARD_TYPE_APP_UPDATE,
            title = resourceWrapper.carouseAppUpdateTitle,
            message = resourceWrapper.carouseAppUpdateDescription,
            iconId = R.drawable.ic_download,
            chevronNeeded = true)

    /**
     * Card order is fixed by the order of these checks, not by argument order or rank. For
     * example, (false, true, true) gives [vehicle, app update], and (false, false, false) gives an
     * empty list.
     */
    private fun getCarouselCards(insuranceCardRequired: Boolean, vehicleCardRequired: Boolean, appUpdateCardRequired: Boolean): List<BottomSheetCarouselCardData> =
            ArrayList<BottomSheetCarouselCardData>().apply {
                if (insuranceCardRequired)
                    add(getHealthInsuranceCard())
                if (vehicleCardRequired)
                    add(getVehicleCard())
                if (appUpdateCardRequired)
                    add(getAppUpdateCard())
            }

    private fun getHealthInsuranceCard(): BottomSheetCarouselCardData =
        BottomSheetCarouselCardData(
            type = CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE,
            title = resourceWrapper.carouselHealthCareTitle,
            message = resourceWrapper.carouselHealthCare,
            iconId = R.drawable.ic_file,
            chevronNeeded = true)

    private fun getVehicleCard(): BottomSheetCarouselCardData =
        BottomSheetCarouselCardData(
                type = CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE,
                title = resourceWrapper.carouselVehicleTitle,
                message = resourceWrapper.carouselVehicle,
                iconId = R.drawable.ic_car,
                chevronNeeded = true)

    /**
     * An item is returned even when every flag is false, in which case its carouselList is empty.
     * The caller decides whether to show it.
     */
    fun getCarouselCardModels(insuranceCardRequired: Boolean,
                              vehicleCardRequired: Boolean,
                              appUpdateCardRequired: Boolean,
                              proceedObserver: PublishSubject<CarouselCardType>): TierTwoCarouselListItemUiModel =
            TierTwoCarouselListItemUiModel(
                    carouselList = getCarouselCards(insuranceCardRequired, vehicleCardRequired, appUpdateCardRequired),
                    proceedObserver = proceedObserver,
                    ranking = BottomSheetRank.CAROUSEL_LIST.rank
            )
}
