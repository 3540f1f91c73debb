package com.ralneren.fmj.core;

/**
 * {@link Node} that doesn't have any children, ie a leaf.
 */
public final class LeafNode extends Node
{
	/**
	 * Create a new leaf--without instance name and translation set to the origin.
	 */
	public LeafNode() {
		super("Leaf");
	}

    /**
     * Starts with its local translation already set to the given offset.
     */
    private LeafNode(float dX, float dY) {
        super("Leaf");
        localTransform.setTranslationXY(dX, dY);
    }	

	/**
	 * Create a new leaf.
	 * @param name Name of the leaf used for identification.
	 */
	public LeafNode(String name) { super(name); }

	/**
	 * Combine local with parent's world transform.
	 */
	@Override
	public final void update() {
		if (parent != null) {
			// Parent world first, then local applied in parent space. Without a parent, world
			// equals local.
			worldTransform.combineInto(parent.worldTransform, localTransform);
		} else {
			worldTransform.copyFrom(localTransform);
		}
	}
}
