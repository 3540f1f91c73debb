/*
 * Holds a mutable, poolable record of one pointer's action code, id and position in view pixels.
 * set fills it from a MotionEvent, and recycle puts it back on the pool it was built with.
 */
package com.ralneren.fmj.touch;

import android.view.MotionEvent;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Represents a touch event.
 */
public final class TouchEvent {

    private ArrayBlockingQueue pool;

    public float x;
    public float y;
    public int action;
    public int pointerId;

    private static int ACTION_NONE;
    /**
     * These codes match the literals 1, 2 and 3 that the dispatcher writes into action.
     */
    private static int ACTION_DOWN = 1;
    private static int ACTION_UP = 2;
    private static int ACTION_MOVE = 3;

    public TouchEvent() {
    }

    TouchEvent(ArrayBlockingQueue pool) {
        this.pool = pool;
    }

    public static int getPointerIndex(MotionEvent motionEvent) {
        // For the second finger's ACTION_POINTER_DOWN, getAction gives 0x0105. Masking that with
        // 0xff00 gives 0x0100, and shifting it by 8 gives index 1.
        return (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    public final void set(MotionEvent motionEvent, int eventType, int pointerIndex) {
        action = eventType;
        // Stores the id rather than the index because the id stays stable across events while
        // indices can shift.
        pointerId = motionEvent.getPointerId(pointerIndex);
        x = motionEvent.getX(pointerIndex);
        y = motionEvent.getY(pointerIndex);
    }

    public final boolean recycle() {
        // Returns false for an event built without a pool. ArrayBlockingQueue.add throws
        // IllegalStateException if the pool is already full.
        return this.pool != null && pool.add(this);
    }

}
