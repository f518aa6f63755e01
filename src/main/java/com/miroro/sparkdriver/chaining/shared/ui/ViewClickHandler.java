/*
 * Dispatches a view click by handlerId, casting the stored target and argument to whatever that
 * branch needs. Id 0 passes the target cast to f, a String and the view to
 * StopDetailsView.emitButtonAction. Id 1 passes a DeliveryDetailsHeaderView and its Task to
 * onContactCustomerButtonClick. Any other id treats the target as a c0 holder: it crops the drawn
 * signature into a bitmap and gives it, with FALSE, to the holder's pending callback. It then
 * clears that callback and hides the bottom sheet held in argument.
 */
package com.miroro.sparkdriver.chaining.shared.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;
import com.jalrador.sdk2.inquiry.steps.ui.view.SignatureView;
import com.jalrador.sdk2.inquiry.ui.c0;

import io.reactivex.subjects.f;

import kotlin.jvm.functions.Function2;

public final class ViewClickHandler implements View.OnClickListener {
    public final int handlerId;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (handlerId) {
            case 0:
                StopDetailsView.emitButtonAction((f) this.target, (String) this.argument, view);
                return;
            case 1:
                DeliveryDetailsHeaderView.onContactCustomerButtonClick((DeliveryDetailsHeaderView) this.target, (Task) this.argument, view);
                return;
            default:
                c0 holder = (c0) this.target;
                Function2 callback = holder.d;
                // With no pending callback the crop is skipped, but the callback slot is still
                // cleared and the sheet is still hidden.
                if (callback != null) {
                    Boolean flag = Boolean.FALSE;
                    SignatureView signatureView = holder.a().g;
                    Bitmap source = signatureView.b;
                    Bitmap bitmap;
                    // Empty stroke bounds or a missing source bitmap give a null result instead of
                    // a zero-sized crop.
                    if (!signatureView.d.isEmpty() && source != null) {
                        signatureView.b();
                        // Crop the drawn signature to its bounds, padded by the stroke width.
                        float left = signatureView.d.left;
                        Paint paint = signatureView.g;
                        float paddedLeft = left - paint.getStrokeWidth();
                        float paddedTop = signatureView.d.top - paint.getStrokeWidth();
                        float right = signatureView.d.right;
                        float paddedRight = paint.getStrokeWidth() + right;
                        float bottom = signatureView.d.bottom;
                        float paddedBottom = paint.getStrokeWidth() + bottom;
                        RectF bounds = new RectF(paddedLeft, paddedTop, paddedRight, paddedBottom);
                        Rect sourceRect = new Rect();
                        // roundOut floors left and top and ceils right and bottom. For example,
                        // bounds (10,20,110,70) with a stroke width of 2.5 pad to
                        // (7.5,17.5,112.5,72.5) and round out to (7,17,113,73), which gives a 106
                        // by 56 bitmap.
                        bounds.roundOut(sourceRect);
                        int width = sourceRect.width();
                        int height = sourceRect.height();
                        Rect targetRect = new Rect(0, 0, width, height);
                        bitmap = Bitmap.createBitmap(sourceRect.width(), sourceRect.height(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(0);
                        // Copies only the cropped region, shifted so that its top-left corner
                        // lands at the bitmap origin.
                        canvas.drawBitmap(source, sourceRect, targetRect, null);
                    } else {
                        bitmap = null;
                    }
                    callback.invoke(flag, bitmap);
                }
                // Clearing d means a stored callback fires at most once; the next line sets state
                // 5, BottomSheetBehavior.STATE_HIDDEN, which hides the sheet.
                holder.d = null;
                ((BottomSheetBehavior) this.argument).setState(5);
                return;
        }
    }

    public ViewClickHandler(int handlerId, Object target, Object argument) {
        this.handlerId = handlerId;
        this.target = target;
        this.argument = argument;
    }
}
