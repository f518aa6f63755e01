/*
 * Background work that removes one offline entry from the app database, using an id passed in the
 * input data. The constructor gets the entity DAO from the shared database instance on the
 * application context, and doWork reads the id, loads the entry and deletes it.
 */
package com.pridalio.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pridalio.dao.EntityDao;
import com.pridalio.databases.HttpApiDatabase;
import com.pridalio.entities.OfflineEntry;

/**
 * Deletes a single offline entity by id
 */
public class OfflineDeleteWorker extends Worker {

    public final EntityDao entityDao;

    public OfflineDeleteWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        HttpApiDatabase database = HttpApiDatabase.getInstance(context.getApplicationContext());
        entityDao = database.offlineDao();
    }

    /**
     * Deletes an offline entity by id
     * @return SUCCESS or FAILURE
     */
    public final ListenableWorker.Result doWork() {
        try {
            // Long.MIN_VALUE marks a missing "id" key, so a stored id of that value would also
            // fail.
            long id = getInputData().getLong("id", Long.MIN_VALUE);

            if (id == Long.MIN_VALUE) {
                return new ListenableWorker.Result.Failure();
            }

            OfflineEntry entry = this.entityDao.findById(id);
            // An id with no matching row ends as Failure rather than Success.
            if(entry == null){
                return new ListenableWorker.Result.Failure();
            }
            
            this.entityDao.delete(entry);

            // Success
            return new ListenableWorker.Result.Success();
        } catch (Exception e) {
            return new ListenableWorker.Result.Failure();
        }
    }
}
