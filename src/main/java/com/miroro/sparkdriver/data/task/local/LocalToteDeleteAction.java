/*
 * Holds four values for one of two later calls. The e method passes them with its emitter to
 * LocalTaskData.emitUpdateTaskRejectStatus$lambda$28. The run method passes them to
 * ScanDeleteToteInteractor.reportDeleteContainerResult$lambda$31$lambda$30. There is no id, and
 * each method casts every field on entry, so the stored types must match whichever method is
 * called.
 */
package com.miroro.sparkdriver.data.task.local;

import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.data.model.reason.ReturnReason;
import com.miroro.sparkdriver.data.model.tote.Tote;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;

import io.reactivex.functions.Action;
import io.reactivex.u;

import java.io.Serializable;

public final class LocalToteDeleteAction
implements u,
Action {
    public final Object receiver;
    public final Object dataSource;
    public final Object barcode;
    public final Serializable tote;

    public LocalToteDeleteAction(Object receiver, Object dataSource, Object barcode, Serializable tote) {
        this.receiver = receiver;
        this.dataSource = dataSource;
        this.barcode = barcode;
        this.tote = tote;
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // On this path barcode must hold a TaskStatusType and tote a ReturnReason.
        LocalTaskData.emitUpdateTaskRejectStatus$lambda$28((Task) this.receiver, (LocalTaskData) this.dataSource, (TaskStatusType) this.barcode, (ReturnReason) this.tote, emitter);
    }

    @Override
    public void run() {
        String barcode = (String) this.barcode;
        Tote tote = (Tote) this.tote;
        // On this path receiver must hold a ScanDeleteToteInteractor and dataSource a String.
        ScanDeleteToteInteractor.reportDeleteContainerResult$lambda$31$lambda$30((ScanDeleteToteInteractor) this.receiver, (String) this.dataSource, barcode, tote);
    }
}
