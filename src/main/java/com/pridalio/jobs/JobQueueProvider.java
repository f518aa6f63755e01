package com.pridalio.jobs;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.talbemex.dms.internal.payload.a_2;

import java.util.List;

/**
 * Tells whether a job for an entry id is waiting in WorkManager's queue; jobs carry the entry id as a tag
 */
public class JobQueueProvider {

    private static volatile JobQueueProvider instance;

    private final Context context;

    private JobQueueProvider(Context context) {
        this.context = context;
    }

    public static JobQueueProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (JobQueueProvider.class) {
                if (instance == null) {
                    instance = new JobQueueProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static String tagFor(long id) {
        return "pridalio:" + id;
    }

    /**
     * True while a job tagged with the query's id waits to run (enqueued or blocked); a running one is not queued
     */
    public boolean isQueued(a_2 query) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosByTag(tagFor(query.a())).get();
        for (WorkInfo info : infos) {
            if (info.getState() == WorkInfo.State.ENQUEUED || info.getState() == WorkInfo.State.BLOCKED) {
                return true;
            }
        }
        return false;
    }
}
