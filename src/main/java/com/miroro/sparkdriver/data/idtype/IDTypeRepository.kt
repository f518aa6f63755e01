/*
 * Fetches customer ID types from the unauthenticated API, always passing the same query string
 * fixed at construction.
 */
package com.miroro.sparkdriver.data.idtype

import com.miroro.sparkdriver.data.model.idtype.CustomerIdTypes
import com.miroro.sparkdriver.rest.UnauthenticatedApiService

import io.reactivex.Single

class IDTypeRepository(
    private val api: UnauthenticatedApiService,
    private val idTypeQuery: String
) {
    fun getCustomerIdTypes(): Single<CustomerIdTypes> = api.getCustomerIdTypes(idTypeQuery)
}
