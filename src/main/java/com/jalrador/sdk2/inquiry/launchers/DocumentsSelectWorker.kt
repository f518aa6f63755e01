package com.jalrador.sdk2.inquiry.launchers

import android.content.Context
import com.squareup.workflow1.Worker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Picks files for a document step: [callback] opens the picker (a launcher of [Launchers]), and each
 * list of files the user picks is copied to the app's files and emitted as a [Result].
 */
class DocumentsSelectWorker(
    val context: Context,
    val callback: () -> Unit,
) : Worker<DocumentsSelectWorker.Result> {
    /** Copies made so far, so that names stay distinct. */
    var counter = 0

    sealed class Result {
        object Empty : Result()
        data class Success(val filePaths: List<String>) : Result()
        data class Partial(val filePaths: List<String>, val error: Error) : Result()
    }

    sealed class Error {
        object FileNotFound : Error()
        object PermissionDenied : Error()
    }

    override fun run(): Flow<Result> = flow {
        // The picker opens on the main thread; the picked files are copied off it.
        withContext(Dispatchers.Main, DocumentsSelectCallback(this@DocumentsSelectWorker))
        UriListResultFlow().collect(UrisCopyOnSelectedCallback(this@DocumentsSelectWorker, this))
    }.flowOn(Dispatchers.IO)

    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is DocumentsSelectWorker
}
