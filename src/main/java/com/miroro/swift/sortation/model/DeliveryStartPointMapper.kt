/*
 * Turns a possibly null SortationDeliveryStartPointDTO into a SortationDeliveryStartPoint. Missing
 * text becomes an empty string and missing coordinates become 0.0.
 */
package com.miroro.swift.sortation.model

class DeliveryStartPointMapper {
    companion object {

        private fun getDoorNo(doorNo: String?): String {
            return doorNo ?: ""
        }

        private fun getLatitude(latitude: Double?): Double {
            return latitude ?: 0.0
        }

        private fun getLongitude(longitude: Double?): Double {
            return longitude ?: 0.0
        }

        private fun getSCAddress(scAddress: String?): String {
            return scAddress ?: ""
        }

        private fun getSortCenterName(scName: String?): String {
            return scName ?: ""
        }

        /**
         * Arguments are positional: the start point name fills the first slot and its description
         * the second. Latitude is passed before longitude, the reverse of CustomerInfoMapper.
         */
        fun map(dto: SortationDeliveryStartPointDTO?): SortationDeliveryStartPoint {
            return SortationDeliveryStartPoint(
                getSortCenterName(dto?.deliveryStartPointName),
                getSCAddress(dto?.deliveryStartPointDesc),
                getLatitude(dto?.latitude),
                getLongitude(dto?.longitude),
                getDoorNo(dto?.doorNumber)
            )
        }
    }
}
