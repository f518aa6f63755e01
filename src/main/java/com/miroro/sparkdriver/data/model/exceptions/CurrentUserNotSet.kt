/*
 * A DefaultError subtype built with no error code; only its class distinguishes it.
 */
package com.miroro.sparkdriver.data.model.exceptions

import com.miroro.sparkdriver.data.model.common.DefaultError

class CurrentUserNotSet : DefaultError()
