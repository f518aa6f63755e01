/*
 * Collects touches into one Path that onDraw and getBitmap both render with the same paint, so the
 * screen and the exported bitmap match. The clear flag tells whether any line has been drawn since
 * the view was created or since the last clear(), and the optional listener hears when a stroke
 * starts, when it ends and when the drawing is cleared. Strokes add up until clear() resets the
 * path.
 */
package com.miroro.sparkdriver.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Signature pad: the finger draws a line; the drawing can be read as a bitmap or cleared. */
public class SimpleDrawingView extends View {

    /** Told when writing starts and ends, and when the drawing is cleared. */
    public interface DrawingLister {
        void onStartWritingBitmap();

        void onFinishWritingBitmap();

        void onClearBitmap();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private DrawingLister listener;
    /**
     * Stays true after a bare touch-down, which only moves the pen. It turns false on the first
     * move or lift, which add a line.
     */
    private boolean clear = true;

    public SimpleDrawingView(Context context) {
        this(context, null);
    }

    public SimpleDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 4 dp stroke: on a screen with density 2 it is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setListener(DrawingLister listener) {
        this.listener = listener;
    }

    public boolean isClear() {
        return clear;
    }

    public void clear() {
        path.reset();
        clear = true;
        invalidate();
        if (listener != null) {
            listener.onClearBitmap();
        }
    }

    /** The drawing on a white background, at the view's size. */
    public Bitmap getBitmap() {
        // Each side is floored at 1 px because createBitmap rejects zero sizes, which a view that
        // has not been laid out would pass.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so white is filled first to put the black
        // stroke on a solid background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Each new touch-down starts a separate subpath, so earlier strokes are kept.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStartWritingBitmap();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                clear = false;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                clear = false;
                if (listener != null) {
                    listener.onFinishWritingBitmap();
                }
                break;
            // Other actions, such as a cancel, return false and skip the redraw below.
            default:
                return false;
        }
        // One redraw serves all three handled actions.
        invalidate();
        return true;
    }
}
