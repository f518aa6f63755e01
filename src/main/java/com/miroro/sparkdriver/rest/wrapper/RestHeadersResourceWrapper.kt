/*
 * Each property asks ResourceWrapper for its value on every read: four string resources and the
 * current locale. Nothing is stored here, so a later read sees whatever the wrapper returns at
 * that time.
 */
package com.miroro.sparkdriver.rest.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Provides resource values for REST headers.
 */
class RestHeadersResourceWrapper(
    private val resourceWrapper: ResourceWrapper
) {
    val client: String
        get() = resourceWrapper.getString(R.string.client)

    val installedApp: String
        get() = resourceWrapper.getString(R.string.installed_app)

    val locale: String
        get() = resourceWrapper.getLocale()

    val wmTenantId: String
        get() = resourceWrapper.getString(R.string.wm_tenant_id)

    val xDomainValue: String
        get() = resourceWrapper.getString(R.string.x_domain_value)
}
