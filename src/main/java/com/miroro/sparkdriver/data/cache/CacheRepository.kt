/*
 * Evicts cached HTTP responses from an OkHttp Cache, either every entry or only those whose URL
 * contains a known path fragment. Each method returns a Completable whose work runs only when it
 * is subscribed, so nothing is evicted until a caller subscribes.
 */
package com.miroro.sparkdriver.data.cache

import io.reactivex.Completable

import okhttp3.Cache

class CacheRepository(private val cacheResponse: Cache) {

    fun cleanCacheResponse(): Completable {
        // evictAll loads the cache index and removes every entry while holding the disk cache's lock.
        return Completable.fromAction { cacheResponse.evictAll() }
    }


    /**
     * Walks every cached URL and evicts each one that contains subString anywhere,
     * case-sensitively, so one fragment can clear several entries, such as query-string variants
     * of the same path.
     */
    private fun removeCache(subString: String): Completable {
        return Completable.fromAction {
            val iterator = cacheResponse.urls()
            while (iterator.hasNext()) {
                if (iterator.next().contains(subString, ignoreCase = false)) {
                    // Removing through the urls() iterator evicts that entry from the cache
                    // itself.
                    iterator.remove()
                }
            }
        }
    }

    fun removeDriverCache(): Completable {
        return removeCache(GET_DRIVER_URL)
    }

    fun removeUnreadCountCache(): Completable {
        return removeCache(UNREAD_NOTIFICATION_COUNT_URL)
    }

    fun removeFeatureFlagsCache(): Completable {
        return removeCache(FEATURE_FLAGS_URL)
    }

    fun removeHealthcareStatusCache(): Completable {
        return removeCache(GET_HEALTHCARE_STATUS_URL)
    }

    companion object {
        const val GET_DRIVER_URL = "api/driver/get"
        const val UNREAD_NOTIFICATION_COUNT_URL = "api/snp/notification/unreadcount"
        const val FEATURE_FLAGS_URL = "configure/featureflags"
        const val GET_HEALTHCARE_STATUS_URL = "api/dms/driver/v1/document/healthcare/status/"
    }
}
