package me.lanleza.internal.services.dataManager

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.Outcome

/** Data of type [T] asked for by [P]: served from a cache while it holds it, else fetched from a source and cached. */
@Keep
internal interface DataRepository<T, P, E : Exception> {
    /** With [forceRefresh] the source is asked even when the cache holds the data. */
    suspend fun getData(dataRequestParams: P, forceRefresh: Boolean): Outcome<T, E>
    suspend fun cleanCache()
    suspend fun cleanData(dataRequestParams: P)
}

/** Where a repository keeps the data it fetched. */
internal interface DataCache<T, P> {
    suspend fun get(params: P): T?
    suspend fun put(params: P, data: T)
    suspend fun remove(params: P)
    suspend fun clear()
}

/** Where a repository fetches its data. */
internal fun interface DataSource<T, P, E : Exception> {
    suspend fun fetch(params: P): Outcome<T, E>
}

internal class DataRepositoryImpl<T, P, E : Exception>(
    private val repositoryName: String,
    private val dataName: String,
    private val cache: DataCache<T, P>,
    private val source: DataSource<T, P, E>,
) : DataRepository<T, P, E> {
    override suspend fun getData(dataRequestParams: P, forceRefresh: Boolean): Outcome<T, E> {
        if (!forceRefresh) cache.get(dataRequestParams)?.let { return Outcome.Success(it) }
        return source.fetch(dataRequestParams).onSuccess { cache.put(dataRequestParams, it) }
    }

    override suspend fun cleanCache() = cache.clear()

    override suspend fun cleanData(dataRequestParams: P) = cache.remove(dataRequestParams)

    override fun toString() = "$repositoryName/$dataName"
}

/**
 * Keeps data in memory for [minRequestTimeInterval] ms after it was stored; past [inMemoryStorageLimit] entries,
 * the oldest are dropped down to [inMemoryStorageCleanUpLimit].
 */
internal class InMemoryDataCache<T, P>(
    private val inMemoryStorageLimit: Int,
    private val inMemoryStorageCleanUpLimit: Int,
    private val minRequestTimeInterval: Long,
) : DataCache<T, P> {
    private val entries = LinkedHashMap<P, Pair<T, Long>>()

    override suspend fun get(params: P): T? = synchronized(entries) {
        val (data, storedAt) = entries[params] ?: return null
        if (System.currentTimeMillis() - storedAt < minRequestTimeInterval) return data
        entries.remove(params)
        null
    }

    override suspend fun put(params: P, data: T) = synchronized(entries) {
        entries.remove(params)
        entries[params] = data to System.currentTimeMillis()
        if (entries.size > inMemoryStorageLimit) {
            entries.keys.take(entries.size - inMemoryStorageCleanUpLimit).forEach { entries.remove(it) }
        }
    }

    override suspend fun remove(params: P) = synchronized(entries) { entries.remove(params); Unit }

    override suspend fun clear() = synchronized(entries) { entries.clear() }
}

/** Fetches through [dataFetcher], asking again up to [retryRequestCount] times after a failure. */
internal class SimpleDataSource<T, P, E : Exception>(
    private val name: String,
    private val retryRequestCount: Int,
    private val dataFetcher: suspend (P) -> Outcome<T, E>,
) : DataSource<T, P, E> {
    override suspend fun fetch(params: P): Outcome<T, E> {
        var outcome = dataFetcher(params)
        repeat(retryRequestCount) { if (outcome.isFailure) outcome = dataFetcher(params) }
        return outcome
    }
}
