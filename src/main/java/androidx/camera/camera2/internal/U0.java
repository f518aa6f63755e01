package androidx.camera.camera2.internal;

import androidx.fragment.app.FragmentManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.jalrador.sdk2.camera.camera2.Camera2Manager;
import com.jalrador.sdk2.camera.camera2.i$a;
import com.jalrador.sdk2.inquiry.governmentid.CameraScreenRunner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class U0
implements Runnable {
    public final int b;
    public final Object c;

    public U0(Object object, int n) {
        this.b = n;
        this.c = object;
    }

    // Runs the task selected by b against the target c.
    @Override
    public final void run() {
        Object object = this.c;
        switch (this.b) {
            default: {
                // The optional i_2 callback runs before runner.c(); a null callback is skipped
                // rather than causing a failure.
                CameraScreenRunner runner = (CameraScreenRunner)object;
                Function0<Unit> callback = runner.i_2;
                if (callback != null) {
                    callback.invoke();
                }
                runner.c();
                return;
            }
            case 6: {
                Camera2Manager manager = (Camera2Manager)object;
                kotlinx.coroutines.e.c(manager.j, null, null, new i$a(manager, null), 3);
                return;
            }
            case 5: {
                // Builds two actions, one wrapping a fresh state h and one wrapping SHOW_DOCTOR,
                // and passes them to d as a single list in that order.
                com.evreren.mobile_sdk.doctor_app.model.a_2[] actions = new com.evreren.mobile_sdk.doctor_app.model.a_2[]{new com.evreren.mobile_sdk.doctor_app.model.a_2(new com.evreren.mobile_sdk.doctor_app.state.h()), new com.evreren.mobile_sdk.doctor_app.model.a_2(com.evreren.mobile_sdk.doctor_app.g.SHOW_DOCTOR)};
                ((com.evreren.mobile_sdk.doctor_app.d)object).d(CollectionsKt.arrayListOf(actions));
                return;
            }
            case 4: {
                MaterialTimePicker.c((MaterialTimePicker)object);
                return;
            }
            case 3: {
                WorkInitializer.b((WorkInitializer)object);
                return;
            }
            case 2: {
                androidx.work.impl.background.systemalarm.d.b((androidx.work.impl.background.systemalarm.d)object);
                return;
            }
            case 1: {
                // getClass has no other effect here, so the loop only throws NullPointerException
                // if the listener list holds a null.
                for (FragmentManager.o listener : ((FragmentManager)object).n) {
                    listener.getClass();
                }
                return;
            }
            // Tag 0 has no body and falls out of the switch to the call on V0's e field.
            case 0: 
        }
        androidx.camera.core.impl.L.a(((V0)object).e);
    }
}
