/*
 * Sends a TextView editor action to one of two static handlers, chosen by classId: 0 calls
 * EditTextKt.onEditorAction$lambda$0 with target cast to a_2, and any other value calls
 * EnterCodeActivity.onEditorAction$lambda$0 with target cast to EnterCodeActivity.
 */
package com.miroro.sparkdriver.extensions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;

import kotlin.jvm.functions.a_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int classId;
    public final Object target;

    public EditorActionListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return EditTextKt.onEditorAction$lambda$0((a_2) obj, view, actionId, event);
            // Every non-zero classId lands here, so target must then be an EnterCodeActivity or
            // the cast throws ClassCastException.
            default:
                return EnterCodeActivity.onEditorAction$lambda$0((EnterCodeActivity) obj, view, actionId, event);
        }
    }
}
