/*
 * Declares the home card carousel's callbacks: card click handlers, navigation to vehicles and the
 * Play Store, and a card refresh paired with a PublishSubject<Int> click observer.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.home.CarouselCardType

interface ICardCarouselManager {
    fun onHealthCareInsuranceCardClick()
    fun navigateToDriverVehicles()
    fun openPlayStore()
    fun onHeatMapCardClicked()
    fun updateCarouselCards(carouselCards: List<CarouselCardType>, carouselCardClickObserver: io.reactivex.subjects.PublishSubject<Int>)
}
