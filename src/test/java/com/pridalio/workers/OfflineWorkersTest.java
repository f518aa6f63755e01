/*
 * Runs the offline workers' doWork directly against the real database, with WorkManager rebuilt
 * around inline executors. Rows are seeded with raw SQL; reads and doWork calls go through
 * inBackground, one single-thread executor, which keeps them off the test thread. Each test passes
 * an entry id as the "id" input and checks both the worker's Result and the rows it leaves. The
 * retry test also enqueues a delayed request tagged for one entry, since whether an entry's job is
 * still queued changes what OfflineWorker does.
 */
package com.pridalio.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.pridalio.databases.HttpApiDatabase;
import com.pridalio.entities.OfflineEntry;
import com.pridalio.jobs.JobQueueProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OfflineWorkersTest {

    private Context context;
    private HttpApiDatabase database;
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Inline executors keep WorkManager's own work on the calling thread. setDelegate then
        // makes WorkManager.getInstance return this instance, both for the test and for the
        // workers.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        database = HttpApiDatabase.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        // The database is a static singleton kept in a private field named instance. It is closed
        // and the field is nulled by reflection, so the next test's getInstance opens a new
        // database.
        database.close();
        Field instance = HttpApiDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        background.shutdown();
    }

    private <T> T inBackground(Callable<T> call) throws Exception {
        // Blocks until the call finishes on the background thread; a thrown exception comes back
        // wrapped in ExecutionException.
        return background.submit(call).get();
    }

    private void sql(String sql, Object... args) {
        database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    private WorkerParameters params(Data input) {
        // Gives the worker a random run id, the given input, no tags and the background executor,
        // with zeros, nulls and the default worker factory for the rest.
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, background, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    private WorkerParameters paramsFor(long id) {
        // The workers read the entry id from the "id" key as a long.
        return params(new Data.Builder().putLong("id", id).build());
    }

    private OfflineEntry offline(long id) throws Exception {
        return inBackground(() -> database.offlineDao().findById(id));
    }

    @Test
    public void offlineDeleteWorkerDeletesOnlyItsEntryThenFailsWhenItIsGone() throws Exception {
        // Two incomplete entries are seeded: the run for 1 must delete that row and leave 2 in
        // place.
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 1, 0, 0);
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 2, 0, 0);

        OfflineDeleteWorker worker = new OfflineDeleteWorker(context, paramsFor(1));
        assertEquals(ListenableWorker.Result.success(), inBackground(worker::doWork));
        assertNull(offline(1));
        assertNotNull(offline(2));

        // Running again for the deleted id, or with no id at all, ends in failure rather than
        // success.
        assertEquals(ListenableWorker.Result.failure(), inBackground(new OfflineDeleteWorker(context, paramsFor(1))::doWork));
        assertEquals(ListenableWorker.Result.failure(), inBackground(new OfflineDeleteWorker(context, params(Data.EMPTY))::doWork));
    }

    @Test
    public void cacheWorkerDeletesItsCacheEntryAndFailsWithoutId() throws Exception {
        sql("INSERT INTO cache_entry (id) VALUES (?)", 7);

        // Deletes cache row 7; the second run finds no row, and a run with no id fails too.
        assertEquals(ListenableWorker.Result.success(), inBackground(new CacheWorker(context, paramsFor(7))::doWork));
        assertNull(inBackground(() -> database.cacheDao().findById(7)));
        assertEquals(ListenableWorker.Result.failure(), inBackground(new CacheWorker(context, paramsFor(7))::doWork));
        assertEquals(ListenableWorker.Result.failure(), inBackground(new CacheWorker(context, params(Data.EMPTY))::doWork));
    }

    @Test
    public void offlineWorkerRaisesRetryCountOnlyForUnqueuedIncompleteEntries() throws Exception {
        // Entry 1 is incomplete with retryCount 2, entry 2 is complete, and entry 3 is incomplete
        // but gets a delete request queued an hour ahead under JobQueueProvider.tagFor(3).
        // getResult().get() waits until that request is stored.
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 1, 2, 0);
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 2, 0, 1);
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 3, 0, 0);
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(OfflineDeleteWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag(JobQueueProvider.tagFor(3)).build()).getResult().get();

        // Entry 1 is incomplete and has no queued job, so the worker asks to retry and raises
        // retryCount from 2 to 3. Entries 2 and 3 succeed with their counts left at 0.
        assertEquals(ListenableWorker.Result.retry(), inBackground(new OfflineWorker(context, paramsFor(1))::doWork));
        assertEquals(3, offline(1).retryCount);
        // complete entry: the retry cycle ends
        assertEquals(ListenableWorker.Result.success(), inBackground(new OfflineWorker(context, paramsFor(2))::doWork));
        assertEquals(0, offline(2).retryCount);
        // its job is still queued: nothing is due yet
        assertEquals(ListenableWorker.Result.success(), inBackground(new OfflineWorker(context, paramsFor(3))::doWork));
        assertEquals(0, offline(3).retryCount);
        // no entry: nothing left to retry
        assertEquals(ListenableWorker.Result.success(), inBackground(new OfflineWorker(context, paramsFor(9))::doWork));
    }

    @Test
    public void drWorkerRetriesUnqueuedEntryAndFailsOnMissingOne() throws Exception {
        // Entry 4 is complete, yet DRWorker still retries it when no job is queued, raising
        // retryCount from 0 to 1. OfflineWorker, by contrast, ends on a complete entry.
        sql("INSERT INTO offline_entry (id, retryCount, complete) VALUES (?, ?, ?)", 4, 0, 1);

        assertEquals(ListenableWorker.Result.retry(), inBackground(new DRWorker(context, paramsFor(4))::doWork));
        assertEquals(1, offline(4).retryCount);
        // Unlike OfflineWorker, which succeeds when the entry is missing, DRWorker fails for a
        // missing entry.
        assertEquals(ListenableWorker.Result.failure(), inBackground(new DRWorker(context, paramsFor(9))::doWork));
    }
}
