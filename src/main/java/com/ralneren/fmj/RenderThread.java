/*
 * Runs a scene's update loop on its own thread at up to 60 passes per second. Each pass returns
 * queued events to the pool, ticks every Controller in the scene's item list with the seconds
 * since the previous pass, then sleeps for the rest of the frame. The loop continues while the
 * volatile running flag is true, so it must be set true before start or run returns at once.
 * Events move between two bounded queues of ten, guarded by synchronizing on queued.
 */
package com.ralneren.fmj;

import com.ralneren.fmj.core.Controller;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class RenderThread extends Thread {

    public RenderThread(Scene scene) {
    	setName(TAG);
        this.scene = scene;
        this.queued = new ArrayBlockingQueue(POOL_SIZE);
        this.pool = new ArrayBlockingQueue(POOL_SIZE);
        // The pool starts full with ten objects, each holding its pool so it can return itself.
        for (int i = 0; i < POOL_SIZE; i++) {
            this.pool.add(new PooledEvent(this.pool));
        }
    }

    private void enqueueEvent() {
    	synchronized (this.queued)
    	{
	        try
	        {
	            // take blocks while the pool is empty; an interrupt drops the request without
	            // queueing anything.
	            PooledEvent e = (PooledEvent)this.pool.take();

	            this.queued.add(e);
	        }
	        catch (InterruptedException ex) {
	        }
    	}
	}

    private void recycleEvents() {
    	synchronized (this.queued)
    	{
	    	for (PooledEvent queuedEvent = (PooledEvent)this.queued.poll(); queuedEvent != null; queuedEvent = (PooledEvent)this.queued.poll()) {
	            this.pool.add(queuedEvent);
	        }
    	}
    }
    @Override
    public void run()
    {
        long lastTime = System.nanoTime();
        float tpf = 0.0F;
        // The scene's live list is read on every pass, so items added later are also ticked.
        List items = this.scene.getItems();
        while (this.running)
        {
          synchronized (this.queued)
          {
	          for (PooledEvent queuedEvent = (PooledEvent)this.queued.poll(); queuedEvent != null; queuedEvent = (PooledEvent)this.queued.poll()) {
	        	this.pool.add(queuedEvent);
	          }
          }
          for (int i=0; i<items.size(); i++)
          {
              ((Controller)items.get(i)).tick(tpf);
          }
          // Example: a pass that took 5 ms leaves 16666666 - 5000000 = 11666666 ns, slept as 11
          // ms. Integer division drops the fraction, and a pass over budget does not sleep.
          long frameTime = FRAME_NANOS - (System.nanoTime() - lastTime);
          long millisToSleep = frameTime / 1000000;
          if (millisToSleep > 0L) {
              try {
                  Thread.sleep(millisToSleep);
              } catch (InterruptedException ex) {
              }
          }
          long currTime = System.nanoTime();
          // tpf covers both work and sleep, about 0.0167 s at full rate; the first pass ticks with
          // 0.
          tpf = (currTime-(lastTime)) * NANOS_TO_SECONDS;
          lastTime = currTime;
        }
    }
    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
    private Scene scene;

    /**
     * volatile, so a change made on another thread is seen at the loop's next check.
     */
    private volatile boolean running = false;
    private static final int POOL_SIZE = 10;

    private final ArrayBlockingQueue queued;

    private final ArrayBlockingQueue pool;

    private static String TAG = RenderThread.class.getSimpleName();

    private static final float NANOS_TO_SECONDS = 1e-9f;

    private static final int FRAMES_PER_SECOND = 60;

    private static final long FRAME_NANOS = 1000000000L /
            FRAMES_PER_SECOND;

    private static boolean DEBUG = false;
}
