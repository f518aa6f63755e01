/*
 * Gives EnumTypeAdapter the TransactionStatus lookup maps and fallback UNKNOWN. Each constant
 * contributes uppercased read keys from its SerializedName value and alternates, or from its name
 * if unannotated, plus one exact write name.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import java.util.Locale

class TransactionStatusTypeAdapter : EnumTypeAdapter<TransactionStatus>() {

    override val tag = "TransactionStatusTypeAdapter"
    override val defaultValue: TransactionStatus = TransactionStatus.UNKNOWN
    override val errorMsg = "TransactionStatus is not recognized by app"
    override val enumValues: Pair<Map<String, TransactionStatus>, Map<TransactionStatus, String>> =
        TransactionStatus::class.java.enumConstants.orEmpty().fold(hashMapOf<String, TransactionStatus>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                // A reflection miss is caught and yields null, which sends the constant down the
                // plain-name branch instead of failing construction.
                val serializedName = try {
                    TransactionStatus::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // Uppercasing the name makes it match the uppercased text that read looks up.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
