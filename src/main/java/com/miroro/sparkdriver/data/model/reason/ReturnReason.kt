package com.miroro.sparkdriver.data.model.reason

import java.io.Serializable

/**
 * A reason code the services give for returning, rejecting or postponing an order. The action and
 * program are taken over from the reason group the code came in (see RemoteReturnReasonsData).
 * Serializable, as screens pass lists of reasons in their arguments.
 */
open class ReturnReason(
    val code: String,
    var description: String,
    var action: RejectActionType = RejectActionType.REJECT_TYPE_NONE,
    var program: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is ReturnReason && code == other.code && description == other.description &&
                action == other.action && program == other.program

    override fun hashCode(): Int = listOf(code, description, action, program).hashCode()

    override fun toString(): String = "ReturnReason(code=$code, description=$description, action=$action, program=$program)"
}
