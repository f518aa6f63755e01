/*
 * Models the kinds of card a help screen list can show as a closed set of variants, each tagged
 * with a CardType. Every variant except Header also carries a PublishSubject<CardType> for click
 * events.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.data.help.CardType

import io.reactivex.subjects.PublishSubject

sealed class HelpScreenElement {

    data class ResourceCenter(
        val cardType: CardType,
        val clickObserver: PublishSubject<CardType>,
    ) : HelpScreenElement()

    /**
     * Header is the only variant with no click subject, so it has no way to report a click.
     */
    data class Header(
        val cardType: CardType,
    ) : HelpScreenElement()

    data class CancelTrip(
        val cardType: CardType,
        val clickObserver: PublishSubject<CardType>,
    ) : HelpScreenElement()

    data class CancelTripForPickupDropAbuse(
        val cardType: CardType,
        val clickObserver: PublishSubject<CardType>,
        val pickupDropAbuseThreshold: Int
    ) : HelpScreenElement()

    /**
     * startTime and endTime are plain Strings, so any time formatting happens before the element
     * is built.
     */
    data class SupportContact(
        val startTime: String,
        val endTime: String,
        val message: String,
        val unreadNotificationAvailable: Boolean,
        val cardType: CardType,
        val clickObserver: PublishSubject<CardType>,
    ) : HelpScreenElement()

    data class ReportAnIssue(
        val cardType: CardType,
        val clickObserver: PublishSubject<CardType>,
    ) : HelpScreenElement()
}
