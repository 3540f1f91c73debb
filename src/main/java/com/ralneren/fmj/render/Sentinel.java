package com.ralneren.fmj.render;

/**
 * The monitor that every GLView render thread and the threads calling into it share. Every
 * field of RenderThread that more than one thread touches is guarded by it, and each side waits
 * on it for the other's answer.
 */
final class Sentinel {

	/**
	 * Marks the thread as exited and wakes everyone waiting for an answer from it.
	 */
	synchronized void threadExiting(RenderThread thread) {
		thread.exited = true;
		notifyAll();
	}
}
