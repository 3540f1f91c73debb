/*
 * Holds the ordered list of Controllers for a game and owns the RenderThread that ticks them. Each
 * added Controller gets its list position as its layer index and this scene as its engine; removal
 * clears the engine and renumbers the rest. start replaces a finished thread with a new one, since
 * a Thread cannot be started twice.
 */
package com.ralneren.fmj;

import com.ralneren.fmj.core.Controller;

import java.util.ArrayList;
import java.util.List;

public abstract class Scene {

    private RenderThread renderThread;

    private static int defaultIndex = -1;

    private ArrayList items = new ArrayList();

    private FrameListener frameCallback;

    public Scene() {
        renderThread = new RenderThread(this);
    }

    public final int addItem(Controller entity) {
        int index = -1;
        // A Controller already in the list is not added again, and -1 is returned.
        if (!this.items.contains(entity)) {
        	index = this.items.size();
        	this.items.add(entity);
        	entity.setLayerIndex(index);
        	entity.setEngine(this);
        }
        return index;
    }

    private Controller removeItem(int itemIndex) {
        Controller removed = null;
        // Only the upper bound is checked; a negative index throws from ArrayList.remove.
        if (itemIndex < this.items.size()) {
        	removed = (Controller) this.items.remove(itemIndex);
        	removed.setEngine(null);
        	// Keeps each layer index equal to its list position; removing index 1 of three moves
        	// the former index 2 to 1.
        	for (int i = 0; i < this.items.size(); i++) {
                ((Controller) this.items.get(i)).setLayerIndex(i);
            }
        }
        return removed;
    }

    private Controller getItem(int itemIndex) {
        return (Controller) this.items.get(itemIndex);
    }

    public final List getItems()
    {
    	return this.items;
    }

    private void setFrameCallback(FrameListener frameCallback) {
        this.frameCallback = frameCallback;
    }

    public final FrameListener getFrameCallback() {
        return this.frameCallback;
    }

    public final void start() {
    	// A thread that was told to stop but is still finishing its last pass is joined first, so
    	// the check below sees it dead and a fresh thread starts.
    	if ((this.renderThread.isAlive()) && (!this.renderThread.isRunning()))
    	{
    		try
    		{
    			this.renderThread.join();
    		}
    		catch (InterruptedException ex)
    		{
    		}
    	}
    	if (!this.renderThread.isAlive())
    	{
        	this.renderThread = new RenderThread(this);
    		this.renderThread.setRunning(true);
    		renderThread.start();
    	}
    }

    public final void stop() {
    	// Only clears the flag; the thread ends after its current pass, not immediately.
    	if (this.renderThread.isAlive())
        {
    		this.renderThread.setRunning(false);
        }
    }

    private RenderThread getRenderThread() {
        return renderThread;
    }
}
