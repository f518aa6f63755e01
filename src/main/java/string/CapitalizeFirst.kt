package string

import com.evreren.mobile_sdk.doctor_app.state.DoctorState
import operation.Operation

/**
 * Returns null when the converted input is null; otherwise upper-cases only the first character.
 */
object CapitalizeFirst : Operation {
    override fun evaluate(input: Any?, context: Any?): Any? =
        DoctorState.singleStringOrNull(input)?.replaceFirstChar { it.uppercase() }
}
