package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetCarouselCardData
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModel
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import io.reactivex.subjects.f
import java.util.ArrayList

/**
 * Builds the single tier-two carousel row. Every card is rebuilt from resourceWrapper strings on
 * each call, and all cards are clickable.
 */
class TierTwoCarouselListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    private fun getAppUpdateCard(): BottomSheetCarouselCardData =
        BottomSheetCarouselCardData(
            cardType = CarouselCardType.CARD_TYPE_APP_UPDATE,
            title = resourceWrapper.getCarouseAppUpdateTitle(),
            description = resourceWrapper.getCarouseAppUpdateDescription(),
            cardIcon = R.drawable.ic_download,
            isCardClickable = true)

    /**
     * Cards are appended in a fixed order: health insurance, then vehicle, then app update. Each
     * flag adds at most one card, and with all flags false the list is empty.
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
            cardType = CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE,
            title = resourceWrapper.getCarouselHealthCareTitle(),
            description = resourceWrapper.getCarouselHealthCare(),
            cardIcon = R.drawable.ic_file,
            isCardClickable = true)

    private fun getVehicleCard(): BottomSheetCarouselCardData =
        BottomSheetCarouselCardData(
                cardType = CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE,
                title = resourceWrapper.getCarouselVehicleTitle(),
                description = resourceWrapper.getCarouselVehicle(),
                cardIcon = R.drawable.ic_car,
                isCardClickable = true)

    /**
     * A row is returned even when no card is requested. In that case the data list is empty but
     * the row still carries the CAROUSEL_LIST rank and the observer.
     */
    fun getCarouselCardModels(insuranceCardRequired: Boolean,
                              vehicleCardRequired: Boolean,
                              appUpdateCardRequired: Boolean,
                              proceedObserver: f<CarouselCardType>): TierTwoCarouselListItemUiModel =
            TierTwoCarouselListItemUiModel(
                    data = getCarouselCards(insuranceCardRequired, vehicleCardRequired, appUpdateCardRequired),
                    proceedObserver = proceedObserver,
                    rank = BottomSheetRank.CAROUSEL_LIST.getRank()
            )
}
