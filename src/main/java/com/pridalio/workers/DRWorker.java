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
 * Checks whether the job of an offline entity stored in {@link HttpApiDatabase} is still queued;
 * if not, increases the entity's retry count and asks for a retry
 */
public class DRWorker extends Worker {

    public final JobQueueProvider jobQueueProvider;
    public final EntityDao entityDao;

    public DRWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.jobQueueProvider = JobQueueProvider.getInstance(context.getApplicationContext());
        HttpApiDatabase database = HttpApiDatabase.getInstance(context.getApplicationContext());
        entityDao = database.offlineDao();
    }

    /**
     * Checks the job of the entity whose id is given in the input data
     * @return SUCCESS or FAILURE or RETRY
     */
    public final ListenableWorker.Result doWork() {
        try {
            // Long.MIN_VALUE marks a missing id in the input data.
            long id = getInputData().getLong("id", Long.MIN_VALUE);
            if (id == Long.MIN_VALUE) {
                return new ListenableWorker.Result.Failure();
            }

            a_2 query = new a_2();
            query.a(id);
            // While the job for this id is still queued, nothing more is needed.
            if(this.jobQueueProvider.isQueued(query)) {
                return new ListenableWorker.Result.Success();
            }

            // If no entity has this id, the next line throws and the catch turns that into
            // FAILURE.
            OfflineEntry entity = this.entityDao.findById(id);
            entity.retryCount = entity.retryCount + 1;
            // The count is stored before RETRY so each rerun sees it raised by one.
            this.entityDao.update(entity);

            // RETRY makes WorkManager run this work again after its backoff.
            return new ListenableWorker.Result.Retry();
        } catch (Exception e) {
            return new ListenableWorker.Result.Failure();
        }
    }
}
