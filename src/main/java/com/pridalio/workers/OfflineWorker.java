package com.pridalio.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talbemex.dms.internal.payload.a_2;
import com.pridalio.dao.EntityDao;
import com.pridalio.databases.HttpApiDatabase;
import com.pridalio.entities.OfflineEntry;
import com.pridalio.jobs.JobQueueProvider;

/**
 * Checks whether the job of an OFFLINE entity stored in {@link HttpApiDatabase} is still queued;
 * if not and the entity isn't complete, increases its retry count and asks for a retry
 */
public class OfflineWorker extends Worker {

    public final JobQueueProvider jobQueueProvider;
    public final EntityDao entityDao;

    public OfflineWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.jobQueueProvider = JobQueueProvider.getInstance(context);
        HttpApiDatabase database = HttpApiDatabase.getInstance(context);
        entityDao = database.offlineDao();
    }

    /**
     * Checks the job of the entity whose id is given in the input data
     * @return SUCCESS or FAILURE or RETRY
     */
    public final ListenableWorker.Result doWork() {
        try {
            long id = getInputData().getLong("id", Long.MIN_VALUE);
            if (id == Long.MIN_VALUE) {
                return new ListenableWorker.Result.Failure();
            }

            a_2 query = new a_2();
            query.a(id);
            // A job still queued for this id means nothing is due yet.
            if(this.jobQueueProvider.isQueued(query)) {
                return new ListenableWorker.Result.Success();
            }

            OfflineEntry entry = this.entityDao.findById(id);
            // A missing entry counts as SUCCESS, since there is nothing left to retry.
            if(entry == null){
                return new ListenableWorker.Result.Success();
            }

            // A complete entry ends the retry cycle.
            if(entry.isComplete()){
                return new ListenableWorker.Result.Success();
            }

            // The count is saved before RETRY, so each rerun sees one more, e.g. 2 becomes 3.
            entry.retryCount = entry.retryCount + 1;
            this.entityDao.update(entry);

            return new ListenableWorker.Result.Retry();
        } catch (Exception e) {
            // Any exception ends as FAILURE, which WorkManager does not rerun.
            return new ListenableWorker.Result.Failure();
        }
    }
}
