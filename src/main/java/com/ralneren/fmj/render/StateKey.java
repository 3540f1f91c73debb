/*
 * Pairs a source and destination factor as a pipeline-state key.
 */
package com.ralneren.fmj.render;

/**
 * A key for identifying unique pipeline states.
 *
 *
 */

public final class StateKey {
    public SrcFactor src;
    public DestFactor dest;

    StateKey(SrcFactor src, DestFactor dest) {
        this.src = src;
        this.dest = dest;
    }

    /**
     * Returns 1 for a null other, 0 when both factors match, and -1 otherwise.
     */
    public final int matches(StateKey other) {
        return other == null ? 1 : (src.compareTo(other.src) == 0 && dest.compareTo(other.dest) == 0 ? 0
                : -1);
    }
}
