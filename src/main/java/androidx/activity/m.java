/*
 * A Runnable that carries a target, an int code and a data object, and runs one of three tasks
 * chosen by kind.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData;

public final class m implements Runnable {
    public final int b;
    public final Object d;
    public final int c;
    public final Object e;

    public m(Object target, int requestCode, Object data, int kind) {
        this.b = kind;
        this.d = target;
        this.c = requestCode;
        this.e = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                // Kind 0 reports a failed IntentSender launch. The exception travels as an intent
                // extra, and the intent goes to the target's a with request c and result code 0,
                // which is Activity.RESULT_CANCELED.
                Intent intentPutExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.e);
                ((ComponentActivity.f) this.d).a(this.c, 0, intentPutExtra);
                return;
            case 1:
                ((androidx.profileinstaller.b) this.d).b.a(this.c, this.e);
                return;
            default:
                int i = this.c;
                // Any kind other than 0 and 1 passes c and the tote data to the view holder's
                // notifyItemChangedAfterLayout.
                ScanOrderListItem.ViewHolder.notifyItemChangedAfterLayout((ScanOrderListItem.ViewHolder) this.d, i, (ToteSelectionData) this.e);
                return;
        }
    }
}
