/*
 * Builds OrderLine objects with no null fields from OrderLineDTOs, either one at a time or as a
 * list. Missing text becomes an empty string and a missing status becomes CLOSED. The same lineId
 * is used twice: once as-is for lineId, and once passed through Utils.extractBarcode to get
 * clippedLineId.
 */
package com.miroro.swift.sortation.model

import com.miroro.swift.sortation.trips.Utils

class OrderlineMapper {
    companion object {

        fun map(dto: OrderLineDTO): OrderLine {
            return OrderLine(
                getId(dto.id),
                getOrderlineId(dto.lineId),
                getlineId(dto.lineId),
                getStagingLocationId(dto.stagingLocationId),
                getOrderlineStatus(dto.lineStatus)
            )
        }

        /**
         * A null list gives an empty list; otherwise the order and length of the input are kept.
         */
        fun map(dtos: List<OrderLineDTO>?): List<OrderLine> {
            return dtos?.map { map(it) } ?: emptyList()
        }

        private fun getId(id: String?): String {
            return id ?: ""
        }

        private fun getOrderlineId(lineId: String?): String {
            return lineId ?: ""
        }

        private fun getOrderlineStatus(lineStatus: OrderLineStatus?): OrderLineStatus {
            return lineStatus ?: OrderLineStatus.CLOSED
        }

        private fun getStagingLocationId(stagingLocationId: String?): String {
            return stagingLocationId ?: ""
        }

        // Clipped line id: the barcode part extracted from the full line id
        private fun getlineId(lineId: String?) = lineId?.let { Utils.extractBarcode(lineId) } ?: ""
    }
}
