/*
 * A DefaultError subtype that passes its possibly null error code upward.
 */
package com.miroro.sparkdriver.data.model.login

import com.miroro.sparkdriver.data.model.common.DefaultError

class ExpiredTokenException(errorCode: String?) : DefaultError(errorCode)
