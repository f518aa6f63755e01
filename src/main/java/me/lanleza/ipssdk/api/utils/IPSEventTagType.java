/*
 * Int codes for kinds of tagged event, starting at 0 for a product scan.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface IPSEventTagType {
    int PRODUCT_SCAN = 0;
    int ITEM_NOT_FOUND = 1;
}
