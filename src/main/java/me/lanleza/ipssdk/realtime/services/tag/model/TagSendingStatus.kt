package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep

/** Where a stored tag is on its way to the server; stored by its code. */
@Keep
enum class TagSendingStatus(val code: Int) {
    NEW(0),
    SENDING(1),
    FAILED(2);

    companion object {
        /** An unknown code reads as NEW, so the tag is sent again. */
        fun fromCode(code: Int): TagSendingStatus = values().firstOrNull { it.code == code } ?: NEW
    }
}
