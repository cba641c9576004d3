/*
 * Draws freehand strokes as Path objects. A touch-down starts a new Path and appends it to
 * strokes, each move extends it, and any other action ends it. onDraw paints every stroke in order
 * with one shared paint. undo and redo move the last Path between strokes and undone, which act as
 * two stacks. Starting a new stroke empties undone, so redo can only bring back strokes taken back
 * since the last drawing.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scratch paper: the finger draws strokes; undo takes back the last stroke, redo puts it back,
 * clear wipes the page.
 */
public class PaletteView extends View {

    /**
     * One Paint for all strokes: black, round caps and joins, outline only, so a path is drawn as
     * a line and not a filled shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    /**
     * Stack of strokes taken back by undo, with the newest at the end of the list; redo pops from
     * there.
     */
    private final List<Path> undone = new ArrayList<>();
    /**
     * The stroke being drawn. It is null between gestures, so a stray MOVE event adds nothing.
     */
    private Path current;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 3dp in pixels: with a density of 2.0 the stroke is 6 pixels wide.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                // The stroke is added at touch-down, so it shows while it is still being drawn.
                strokes.add(current);
                // Drawing again discards the redo history, so redo cannot bring back a stroke that
                // was undone before this one.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            // UP, CANCEL and every other action end the stroke.
            default:
                current = null;
                break;
        }
        invalidate();
        // Returns true so this view keeps getting the MOVE events of the gesture it started.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // With strokes [A, B, C], undo leaves [A, B] and pushes C onto undone; redo then
            // restores [A, B, C].
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        invalidate();
    }
}
