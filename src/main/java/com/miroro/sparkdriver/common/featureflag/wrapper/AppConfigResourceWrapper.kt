/*
 * Reads feature flags from app resources through ResourceWrapper: the account deletion and
 * chaining flags come back as raw strings for callers to interpret, and the DMS login flag comes
 * back as a boolean.
 */
package com.miroro.sparkdriver.common.featureflag.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class AppConfigResourceWrapper(
        private val resourceWrapper: ResourceWrapper
) {

    fun isAccountDeletionEnabled(): String {
        return resourceWrapper.getString(R.string.account_deletion_enabled)
    }

    fun isChainingEnabled(): String {
        return resourceWrapper.getString(R.string.chaining_enabled)
    }

    fun isDMSLoginEnabled(): Boolean {
        return resourceWrapper.getBoolean(R.bool.dms_login_enabled)
    }
}
