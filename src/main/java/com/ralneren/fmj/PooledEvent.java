/*
 * Reusable object tied to a fixed-capacity ArrayBlockingQueue pool; RenderThread creates these
 * objects and moves them between its pool and its queue.
 */
package com.ralneren.fmj;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import java.util.concurrent.ArrayBlockingQueue;

public final class PooledEvent {
    private int bufferIndex;

    private int generation;

    private ArrayBlockingQueue pool;

    public PooledEvent()
    {
    }
    PooledEvent(ArrayBlockingQueue pool)
    {
    	this.pool = pool;
    }
    private boolean recycle()
    {
    	// Objects built with the public constructor have no pool, so they are never returned.
    	if (this.pool == null) {
    		return false;
    	}
    	// add throws IllegalStateException when the pool is already full.
    	return this.pool.add(this);
    }
    private static boolean sendEvent(ViewParent parent, View view, AccessibilityEvent event)
    {
        return parent.requestSendAccessibilityEvent(view, event);
    }
    private static void reset()
    {
    }
}
