/*
 * Lists ID verification contexts and resolves names to them.
 */
package com.miroro.sparkdriver.data.model.idVerification

import java.util.Locale

enum class IdVerificationType {
    NONE,
    ID_ONBOARDING,
    ID_VERIFICATION,
    ON_BEGIN_TRIP_VERIFICATION,
    ON_END_TRIP_VERIFICATION;

    companion object {
        private val idVerificationType = IdVerificationType.values().associateBy { it.name }

        /**
         * Uppercases with the English locale, so "id_onboarding" matches ID_ONBOARDING; null or
         * unknown names give NONE.
         */
        fun getByValue(value: String?) = idVerificationType[value?.uppercase(Locale.ENGLISH)] ?: NONE

    }
}
