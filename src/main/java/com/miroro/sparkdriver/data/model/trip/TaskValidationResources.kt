/*
 * Bundles one drawable and four string resource ids: image, title, subtitle, and not-verified and
 * verified texts.
 */
package com.miroro.sparkdriver.data.model.trip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TaskValidationResources(
    @DrawableRes val img: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @StringRes val notVerifiedText: Int,
    @StringRes val verifiedText: Int
)
