package com.miroro.sparkdriver.data.model.reason

/**
 * The actions the reason code service groups its codes by. Every group asks for the codes of
 * orders, the entity type the reason code calls name.
 */
enum class RejectActionType(val entityType: String = ORDER_ENTITY, val program: String? = null) {
    REJECT_TYPE_NONE,
    REJECT,
    REJECT_ALCOHOL,
    REJECT_ATTENDED,
    REJECT_ATTENDED_CONTACTLESS,
    REJECT_PHARMACY,
    REJECT_UNATTENDED,
    REJECT_PIN_VALIDATION,
    REJECT_CHAIN,
    REJECT_ATTENDED_CHAIN,
    REJECT_ATTENDED_CONTACTLESS_CHAIN,
    REJECT_PHARMACY_CHAIN,
    REJECT_UNATTENDED_CHAIN,
    BEFORE_TRIP_START_DROP,
    BEFORE_TRIP_START_DROP_RETURN,
    PRE_ARRIVAL_DROP,
    PRE_ARRIVAL_DROP_RETURN,
    POST_ARRIVAL_DROP,
    POST_ARRIVAL_DROP_RETURN
}

private const val ORDER_ENTITY = "Order"
