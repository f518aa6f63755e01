/*
 * Int codes naming how to recover from an error: log in again, retry, or give up.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSErrorRecoveryStrategy {
    int LOGIN = 0;
    int RETRY = 1;
    int UNRECOVERABLE = 2;
}
