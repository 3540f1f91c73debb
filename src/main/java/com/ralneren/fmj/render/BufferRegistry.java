/*
 * Keeps a list of GpuBuffer objects so that resetAll can set every registered buffer's stored GL
 * name back to 0, as SceneRenderer.onDestroy does.
 */
package com.ralneren.fmj.render;

import java.util.ArrayList;
import java.util.List;

public final class BufferRegistry {
	@SuppressWarnings("rawtypes")
	private List buffers = new ArrayList();

	private boolean unregister(GpuBuffer buffer) {
		return buffers.remove(buffer);
	}

	public final void resetAll() {
		int n = buffers.size();
		for (int i = 0; i < n; i++) {
			((GpuBuffer) buffers.get(i)).resetHandle();
		}
	}

	public final void register(GpuBuffer buffer) {
		buffers.add(buffer);
	}
}
