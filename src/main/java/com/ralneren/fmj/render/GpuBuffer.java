/*
 * Base for GL buffer objects: it owns a direct ByteBuffer of capacity bytes for the data, plus a
 * one-element handles array holding the GL buffer name. resetHandle sets that stored name back to
 * 0, and BufferRegistry.resetAll calls it on every registered buffer.
 */
package com.ralneren.fmj.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GpuBuffer {
	protected int[] handles;
	protected int capacity;
	protected BufferUsage usage;
	protected ByteBuffer buffer;
	private int target;
	private int bytesPerFloat;

	public GpuBuffer() {
	}

	public GpuBuffer(int target, int capacity, BufferUsage usage) {
		handles = new int[1];
		bytesPerFloat = 4;
		this.target = target;
		this.capacity = capacity;
		this.usage = usage;
		// A direct buffer in native byte order is needed because GL reads these bytes as-is, with
		// no Java-side conversion.
		this.buffer = ByteBuffer.allocateDirect(capacity);
		buffer.order(ByteOrder.nativeOrder());
	}

	private int getTarget() {
		return target;
	}

	private int getCapacity() {
		return capacity;
	}

	public final ByteBuffer getBuffer() {
		return buffer;
	}

	public final int getBytesPerFloat() {
		return bytesPerFloat;
	}

	public final void resetHandle() {
		handles[0] = 0;
	}

}
