/*
 * Moves touch input from the UI thread into the frame loop. handleMotion takes a TouchEvent from a
 * fixed pool, fills it from a MotionEvent, and puts it on a bounded queue. tick drains that queue
 * under its lock. Each event is mapped to normalized device coordinates, hit-tested against every
 * bound node, routed to a GestureHandler by pointer id, and then recycled back to the pool. Nodes
 * get their GestureHandler through createBinding, and hit-testing and the coordinate mapping need
 * setTouchCamera and setViewport to have been called first.
 */
package com.ralneren.fmj.touch;

import app.drawer.PairHolder;

import android.util.Log;
import android.view.MotionEvent;

import com.ralneren.fmj.core.Camera;
import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.Node;
import com.ralneren.fmj.math.Point2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Class to handle touch events.
 */
public class TouchDispatcher extends Controller {

    private static String TAG = TouchDispatcher.class.getSimpleName();
    /**
     * Caps both the pool and the queue, so at most 25 events can be pending at once. Any further
     * take in handleMotion blocks until tick recycles an event.
     */
    private static int POOL_SIZE = 25;
    private static boolean active;
    private float height;
    private float width;
    private Camera touchCamera;
    private float scaleX;
    private float scaleY;
    /**
     * Maps each pointer id that is currently down to the handler it landed on; boxed Integer keys
     * are used.
     */
    private HashMap activeTargets;
    /**
     * Holds each handler that at least one active pointer still maps to, without duplicates.
     */
    private final List hitTargets;
    private Point2 tempTransform;
    private Point2 touchTransform;
    private final ArrayBlockingQueue eventQueue;
    private final ArrayBlockingQueue eventPool;
    private GroupNode camera;

    public TouchDispatcher() {
        touchTransform = new Point2();
        tempTransform = new Point2();
        activeTargets = new HashMap();
        hitTargets = new ArrayList();
        eventQueue = new ArrayBlockingQueue(POOL_SIZE);
        eventPool = new ArrayBlockingQueue(POOL_SIZE);

        // Fills the pool up front, and each event keeps a reference to this pool so that recycle
        // can return it.
        for (int i = 0; i < POOL_SIZE; i++) {
            eventPool.add(new TouchEvent(eventPool));
        }
    }

    /**
     * Stores the factors that tick uses to map pixels to the range -1 to 1. For a width of 1080,
     * scaleX is 2/1080. A zero width or height gives an infinite scale.
     */
    private void setViewport(float width, float height) {
        this.width = width;
        this.scaleX = 2 / this.width;
        this.height = height;
        this.scaleY = 2 / this.height;
    }

    private void enqueue(TouchEvent touchEvent) {
        synchronized (eventQueue) {
            try {
                // put blocks while the queue is full, and this happens while holding the same lock
                // that tick holds while draining.
                eventQueue.put(touchEvent);
            } catch (InterruptedException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    private void setTouchCamera(Camera camera) {
        this.touchCamera = camera;
    }

    private boolean handleMotion(MotionEvent motionEvent) {
        try {

            // Masking removes the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match their cases whichever finger caused them.
            final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_DOWN: {
                    // take blocks until tick has recycled an event if all 25 are in use.
                    final TouchEvent touchEvent = (TouchEvent) eventPool.take();
                    // 1: down
                    touchEvent.set(motionEvent, 1, TouchEvent.getPointerIndex(motionEvent));
                    enqueue(touchEvent);
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP: {
                    final TouchEvent touchEvent = (TouchEvent) eventPool.take();
                    // 2: up
                    touchEvent.set(motionEvent, 2, TouchEvent.getPointerIndex(motionEvent));
                    enqueue(touchEvent);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A MOVE batches every pointer into one MotionEvent, so one event is queued
                    // for each pointer.
                    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                        final TouchEvent touchEvent = (TouchEvent) eventPool.take();
                        // 3: move
                        touchEvent.set(motionEvent, 3, i);
                        enqueue(touchEvent);
                    }
                    break;
                }
            }

        } catch (InterruptedException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // Always reports the motion as consumed, even if an interrupt cut the loop short.
        return true;
    }

    private static void noop() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void start() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void tick(float dt) {
        synchronized (eventQueue) {
            TouchEvent event = (TouchEvent) eventQueue.poll();
            while (event != null) {
                // Converts pixels to normalized coordinates with y flipped. With a width of 1080
                // and a height of 1920, the point (810, 480) becomes (0.5, 0.5).
                tempTransform.set(scaleX * event.x - 1.f, -(scaleY * event.y - 1.f));
                touchCamera.setOrigin(tempTransform);
                GestureHandler target;
                switch (event.action) {
                    case 1: // down
                        // Every bound handler whose node contains the point is notified. When
                        // several contain it, the last one in component order is the one kept for
                        // this pointer id.
                        final int size = components.size();
                        for (int i = 0; i < size; i++) {

                            target = (GestureHandler) components.get(i);

                            // Maps the normalized point through the node's world matrix into
                            // touchTransform before containsPoint tests it.
                            target.getNode().worldTransform.getMatrix().transform(tempTransform, touchTransform);

                            if (target.getNode().containsPoint(touchTransform)) {

                                if (!hitTargets.contains(target)) {
                                    hitTargets.add(target);
                                }

                                activeTargets.put(event.pointerId, target);

                                // Zeroes the scratch point so that later handlers start from a
                                // cleared value.
                                touchTransform.set(0f, 0f);
                                target.notifyDown();
                            }
                        }
                        break;

                    case 2: // up
                        // Only the handler that took this pointer on down is told about its
                        // release.
                        target = (GestureHandler) activeTargets.get(event.pointerId);
                        if (target != null) {
                            target.getNode().worldTransform.getMatrix().transform(tempTransform, touchTransform);
                            touchTransform.set(0f, 0f);
                            target.notifyDown();
                            activeTargets.remove(Integer.valueOf(event.pointerId));

                            // notifyUp fires only when no other pointer still maps to this
                            // handler. In a two-finger press on one node, the first lift leaves
                            // the handler in hitTargets and the second lift ends it.
                            if (!activeTargets.containsValue(target)) {
                                hitTargets.remove(target);
                                target.notifyUp();
                            }
                        }
                        break;
                    case 3: // move
                        target = (GestureHandler) activeTargets.get(event.pointerId);

                        if (target != null) {
                            target.getNode().worldTransform.getMatrix().transform(tempTransform, touchTransform);
                            touchTransform.set(0f, 0f);
                            target.notifyDown();
                        }
                        break;
                }

                // The event goes back to the pool only after its fields have been read, because
                // handleMotion may refill it straight away.
                event.recycle();
                event = (TouchEvent) eventQueue.poll();
            }
        }

        // After the queue is drained, every handler that still has a pointer down gets notifyDown
        // once on each tick.
        synchronized (hitTargets) {
            final int size = hitTargets.size();
            for (int i = 0; i < size; i++) {
                ((GestureHandler) hitTargets.get(i)).notifyDown();
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void stop() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void pause() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void resume() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final PairHolder createBinding(Node node) {
        // Reuses an existing binding, so each node has at most one GestureHandler for this
        // dispatcher and components never holds the same node twice.
        PairHolder holder = node.getController(this);
        if (holder == null) {
            holder = new GestureHandler(this, node);
            node.addController(this, holder);
            components.add(holder);
        }
        return holder;
    }

}
