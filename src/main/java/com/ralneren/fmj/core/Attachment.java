package com.ralneren.fmj.core;

/**
 * Ties a Node to the Controller that drives it. Both are fixed at construction and exposed
 * read-only.
 */
public abstract class Attachment
{
	private Controller controller;
	private Node node;

	private Attachment(Controller controller, Node target) {
		this.controller = controller;
		this.node = target;
	}

	private static void onAttached() {}

	private static void onDetached() {}

	/**
	 * 
	 * @return target {@link Node} bound to the controller
	 */
	public final Node getNode()
	{
		return node;
	}

	/**
	 * 
	 * @return {@link Controller} responsible for this attachment
	 */
	public final Controller getController()
	{
		return controller;
	}
}
