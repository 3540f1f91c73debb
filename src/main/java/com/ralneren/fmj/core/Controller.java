/*
 * Abstract base for behaviours that bind to scene nodes. Subclasses create a binding per node and
 * run the start, stop, pause, resume and tick lifecycle.
 */
package com.ralneren.fmj.core;

import app.drawer.PairHolder;

import com.ralneren.fmj.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class to handle behavior.
 */
public abstract class Controller
{
	private Scene engine;
	private int layerIndex;
	protected List components = new ArrayList();
	
	public abstract PairHolder createBinding(Node target);

	public final void setLayerIndex(int layerIndex) {
		this.layerIndex = layerIndex;
	}

	public final void setEngine(Scene engine) {
		this.engine = engine;
	}

	private Scene getEngine() {return engine;}
	private int getLayerIndex() {return layerIndex;}

	public abstract void start();
	public abstract void stop();
	public abstract void pause();
	public abstract void resume();
	public abstract void tick(float dt);

	/**
	 * Returns false when the node holds no binding for this controller; otherwise drops the
	 * binding from both the node and components.
	 */
	private boolean detachFrom(Node target) {
		boolean result = false;
		
		PairHolder b = target.getController(this);
		
		if (b != null) {
			target.removeController(this);
			components.remove(b);
			result = true;
		}
		
		return result;
	}
}
