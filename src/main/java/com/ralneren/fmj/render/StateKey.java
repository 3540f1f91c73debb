package com.ralneren.fmj.render;

/**
 * A key for identifying unique pipeline states.
 *
 *
 */

public final class StateKey {
    public SrcFactor left;
    public DestFactor right;

    StateKey(SrcFactor from, DestFactor to) {
        left = from;
        right = to;
    }

    /**
     * Returns 0 when both factors match, 1 when other is null and -1 otherwise. This is a match
     * test, not an ordering.
     */
    public final int matches(StateKey other) {
        return other == null ? 1 : (left.compareTo(other.left) == 0 && right.compareTo(other.right) == 0 ? 0
                : -1);
    }
}
