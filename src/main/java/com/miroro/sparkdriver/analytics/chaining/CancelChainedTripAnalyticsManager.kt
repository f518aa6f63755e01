package com.miroro.sparkdriver.analytics.chaining

import com.miroro.sparkdriver.analytics.Analytics
import com.lanletra.anivia.Event as c

class CancelChainedTripAnalyticsManager(private val analytics: Analytics) {
    /**
     * Error for cancelling the trip
     * @param throwable - error
     * @param tripId - trip Id
     * @param reasonCode - reason code
     */
    fun cancelTripError(
        throwable: Throwable,
        tripId: String?,
        reasonCode: String?
    ) {
        // The trip id and reason code are added as separate fields as well as in the message, so
        // error events carry the same keys as cancelTripSuccess.
        track(
            analytics.buildErrorEvent(
                throwable,
                "cancelTrip",
                "Error while cancelling trip: $tripId"
            ).apply {
                putString("tripId", tripId)
                putString("reasonCode", reasonCode)
            }
        )
    }

    /**
     * Cancel trip reason selected
     * @param title - reason title
     * @param reasonCode - reason code
     * @param description - reason description, can be null
     * @param reasonComment - user entered comments
     */
    fun cancelTripReasonSelected(
        title: String?,
        reasonCode: String?,
        description: String?,
        reasonComment: String?
    ) =
        analytics.track(
            analytics
                .buildEvent(
                    "rejectReasonCode",
                    "selected"
                ).apply {
                    // The reason details go in as one "data" map. A null description or comment is
                    // passed through as null, unlike cancelTripRequested, which replaces a missing
                    // comment.
                    putValue(
                        setupCancelReasonSelectedRequestData(
                            title,
                            reasonCode,
                            description,
                            reasonComment
                        ),
                        "data"
                    )
                }
        )

    /**
     * User requests cancelling the trip
     * @param tripId - trip id
     * @param reasonCode - reason code
     * @param reasonComment - comment, defaults to N/A
     */
    fun cancelTripRequested(tripId: String?, reasonCode: String?, reasonComment: String?) =
        analytics
            .track(
                analytics
                    .buildEvent(
                        "cancelTrip",
                        "requested"
                    ).apply {
                        // This is also named "cancelTrip", like the success and error events, and
                        // only the second name ("requested") tells them apart.
                        putValue(
                            setupCancelTripRequestData(
                                tripId,
                                reasonCode,
                                reasonComment
                            ),
                            "data"
                        )
                    })

    /**
     * Successfully cancelled the trip
     * @param tripId - trip id
     * @param reasonCode - reason code
     */
    fun cancelTripSuccess(tripId: String?, reasonCode: String?) {
        track(
            analytics.buildEvent(
                "cancelTrip",
                "success"
            ).apply {
                putString("tripId", tripId)
                putString("reasonCode", reasonCode)
            })
    }

    private fun track(event: c) = analytics.track(event)

    private fun setupCancelReasonSelectedRequestData(
        title: String?,
        reasonCode: String?,
        description: String?,
        reasonComment: String?
    ) = mapOf(
        "title" to title,
        "description" to description,
        "reasonCode" to reasonCode,
        "comment" to reasonComment
    )

    /**
     * A null comment is logged as "N/A" so the "comment" key always has a text value. An empty
     * string is kept as it is, not replaced.
     */
    private fun setupCancelTripRequestData(tripId: String?, reasonCode: String?, reasonComment: String?) =
        mapOf(
            "tripId" to tripId,
            "reasonCode" to reasonCode,
            "comment" to (reasonComment ?: "N/A")
        )
}
