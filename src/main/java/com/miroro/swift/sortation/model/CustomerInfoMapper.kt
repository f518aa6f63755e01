/*
 * Converts a possibly null CustomerInfoDTO into a CustomerInfo with no null fields. Each private
 * getter puts an empty string in place of missing text and 0.0 in place of a missing coordinate.
 * The companion object keeps no state, so map can be called from anywhere, in any order.
 */
package com.miroro.swift.sortation.model

class CustomerInfoMapper {
    companion object {

        private fun getAddress1(address1: String?): String {
            return address1 ?: ""
        }

        private fun getAddress2(address2: String?): String {
            return address2 ?: ""
        }

        private fun getCity(city: String?): String {
            return city ?: ""
        }

        private fun getCountry(country: String?): String {
            return country ?: ""
        }

        /**
         * A missing coordinate becomes 0.0, and afterwards that cannot be told apart from a real
         * zero.
         */
        private fun getLatitude(latitude: Double?): Double {
            return latitude ?: 0.0
        }

        private fun getLongitude(longitude: Double?): Double {
            return longitude ?: 0.0
        }

        private fun getPostalCode(postcode: String?): String {
            return postcode ?: ""
        }

        private fun getState(state: String?): String {
            return state ?: ""
        }

        /**
         * A null dto gives all empty strings and 0.0 coordinates. Arguments are positional, with
         * longitude passed before latitude.
         */
        fun map(dto: CustomerInfoDTO?): CustomerInfo {
            return CustomerInfo(
                getLongitude(dto?.longitude),
                getLatitude(dto?.latitude),
                getAddress1(dto?.addressLine1),
                getAddress2(dto?.addressLine2),
                getCity(dto?.city),
                getState(dto?.state),
                getCountry(dto?.country),
                getPostalCode(dto?.postalCode)
            )
        }
    }
}
