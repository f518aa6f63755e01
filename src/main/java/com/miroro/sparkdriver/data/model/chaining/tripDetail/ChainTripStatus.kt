package com.miroro.sparkdriver.data.model.chaining.tripDetail

import com.google.gson.annotations.SerializedName

import java.util.HashMap
import java.util.Locale

enum class ChainTripStatus {
    UNKNOWN,
    PENDING_ACCEPTANCE,
    CREATED,
    ASSIGNED,
    INPROGRESS,
    /**
     * Both COMPLETED and COMPLETE map to this constant, for Gson and for getByValue.
     */
    @SerializedName(value = "COMPLETED", alternate = ["COMPLETE"]) COMPLETE;

    fun hasStarted() = this == INPROGRESS

    fun isCompleted() = this == COMPLETE

    companion object {
        private val tripStatus: Pair<Map<String, ChainTripStatus>, Map<ChainTripStatus, String>>

        /**
         * Built once from the annotations. Keys are upper-cased with Locale.ENGLISH so matching
         * does not depend on the device locale. For example, "completed", "Complete" and
         * "COMPLETED" all resolve to COMPLETE.
         */
        init {
            val valueMap = HashMap<String, ChainTripStatus>()
            val nameMap = HashMap<ChainTripStatus, String>()
            ChainTripStatus::class.java.enumConstants?.forEach { status ->
                // Cover mapping of enum values via their [SerializedName], falling back to the enum name
                val serializedName = try {
                    ChainTripStatus::class.java.getField(status.name).getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                if (serializedName != null) {
                    valueMap[serializedName.value.uppercase(Locale.ENGLISH)] = status
                    nameMap[status] = serializedName.value
                    // Alternate spellings are added only to the lookup map. The name map keeps the
                    // primary value.
                    serializedName.alternate.forEach { valueMap[it.uppercase(Locale.ENGLISH)] = status }
                } else {
                    valueMap[status.name.uppercase(Locale.ENGLISH)] = status
                    nameMap[status] = status.name
                }
            }
            tripStatus = valueMap to nameMap
        }

        /**
         * Get trip status corresponding to provided string value. Case insensitive
         *
         * @param value: Trip status value as string
         *
         * @return Matching trip status, or [UNKNOWN] if none matches
         */
        fun getByValue(value: String?) =
            tripStatus.first[value?.uppercase(Locale.ENGLISH)] ?: UNKNOWN
    }
}
