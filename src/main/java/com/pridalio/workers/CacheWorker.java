package com.pridalio.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pridalio.dao.CacheDao;
import com.pridalio.databases.HttpApiDatabase;
import com.pridalio.entities.CacheEntry;

/**
 * Deletes a single cache entry stored in {@link HttpApiDatabase} by id
 */
public class CacheWorker extends Worker {

    public final CacheDao cacheDao;

    public CacheWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        HttpApiDatabase database = HttpApiDatabase.getInstance(context.getApplicationContext());
        cacheDao = database.cacheDao();
    }

    /**
     * Deletes the cache entry whose id is given in the input data
     * @return SUCCESS or FAILURE
     */
    public final ListenableWorker.Result doWork() {
        try {
            // Long.MIN_VALUE marks a missing id, so an entry with that id can never be deleted
            // here.
            long id = getInputData().getLong("id", Long.MIN_VALUE);
            if (id == Long.MIN_VALUE) {
                return new ListenableWorker.Result.Failure();
            }

            CacheEntry cacheEntry = this.cacheDao.findById(id);
            // An id with no stored entry is reported as FAILURE, not as already deleted.
            if(cacheEntry == null){
                return new ListenableWorker.Result.Failure();
            }

            this.cacheDao.delete(cacheEntry);

            return new ListenableWorker.Result.Success();
        } catch (Exception e) {
            // Any DAO exception ends as FAILURE, so WorkManager does not rerun this work.
            return new ListenableWorker.Result.Failure();
        }
    }
}
