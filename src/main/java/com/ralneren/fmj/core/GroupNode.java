package com.ralneren.fmj.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * {@link Node} that has child {@link Node}'s.
 */
public class GroupNode extends Node
{
	private static String TAG = GroupNode.class.getSimpleName();
	/**
	 * Each node is stored at most once, because addChild checks contains first.
	 */
	private List children = new ArrayList();

	/**
	 * Create a new node.
	 * @param name Name used for identifying the node.
	 */
	public GroupNode(String name){	super(name); }

	/**
	 * Update {@link GroupNode} including its {@link #worldTransform} and all
	 * its children.
	 */
	@Override
	public final void update() {
		// Combine parent transform with local
		if (parent != null) {
			worldTransform.copyFrom(parent.worldTransform);
			// multiply writes into worldTransform, the same object that now holds the parent's
			// world transform.
			worldTransform.multiply(localTransform, worldTransform);
		} else {
			worldTransform.copyFrom(localTransform);
		}

		// Update all children
		int count = children.size();

		// This node's world transform is final before any child runs, so each child combines with
		// the current value.
		for (int i = 0; i < count; i++) {
			((Node)children.get(i)).update();
		}
	}

	private Node getChild(int index) {
		Node result = null;
		
		// An index past the end returns null; a negative index reaches List.get.
		if (index < children.size()) {
			result = (Node)children.get(index);
		}
		
		return result;
	}

	/**
	 * Add a child node to the scene graph.
	 * @param node Child node.
	 * @return True if the node was successfully added, false otherwise.
	 */
	public final boolean addChild(Node node) {
		boolean result = false;

		if (!children.contains(node)) {
			// parent must be set before update so the child's world transform includes this
			// group's. A node that already belongs to another group is not removed from it.
			node.parent = this;
			
			node.update();
			
			result = children.add(node);
		}
		
		return result;
	}

	private StringBuilder appendTree(StringBuilder sb, int level) {
		String indent = "";

		for (int i = 0; i < level; i++) {
			indent += " ";
		}

		sb.append(indent).append(getName()).append("\n");
		
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Node child = (Node)iter.next();
			
			if (child instanceof GroupNode) {
				((GroupNode) child).appendTree(sb, level + 1);
			} else {
				// Leaf children reuse this group's indent, while nested groups get one more space.
				sb.append(indent).append(child.getName()).append("\n");
			}
			
		}

		return sb;
	}

	private boolean removeChild(Node node) {
		boolean result = false;

		if (children.remove(node)) {
			// Only the link is cleared; the node keeps its last world transform.
			node.parent = null;

			result = true;
		}

		return result;
	}

	private List getChildren()
	{
		return children;
	}
		
	private void logTree() {
		StringBuilder sb = new StringBuilder();
		
		appendTree(sb, 0);
		
		Log.v(TAG, sb.toString());
	}
}
