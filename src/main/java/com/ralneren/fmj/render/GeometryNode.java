/*
 * Holds what SceneRenderer needs to draw one mesh: vertex and index buffers, the vertex layout, a
 * render state and the primitive type, each set through a plain setter and read back during
 * drawFrame. None of them is checked, so all five must be set before the node is drawn.
 * attachToGroup ties the node to a RenderObject found through the controller, which must be a
 * RenderQueue.
 */
package com.ralneren.fmj.render;

import app.drawer.PairHolder;

import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;

public class GeometryNode extends PairHolder {
	private static String logTag = GeometryNode.class.getSimpleName();
	private static final boolean debugEnabled = false;
	private IndexBuffer indexBuffer;
	private VertexBuffer vertexBuffer;
	private VertexLayout vertexFormat;
	private RenderState2 renderState;
	private PrimitiveType primitive;
	private RenderObject group;

	public GeometryNode(Controller controller, Node node) {
		super(controller, node);
	}

	/**
	 * Moves the node into the group with the given id: it is removed from its previous group's
	 * handles and added to the new one, so through this method it is listed only in the group it
	 * joined last. An unknown id leaves membership unchanged.
	 */
	public final void attachToGroup(int groupId) {
		// getController must return a RenderQueue, or this cast throws.
		final RenderObject group = ((RenderQueue) this.getController())
				.findObject(groupId);
		if (group != null) {
			if (this.group != null)
				this.group.handles.remove(this);
			this.group = group;
			group.handles.add(this);
		}
	}
	
	public final void setIndexBuffer(IndexBuffer indexBuffer) {
		this.indexBuffer = indexBuffer;
	}
	
	public final void setVertexBuffer(VertexBuffer vertexBuffer) {
		this.vertexBuffer = vertexBuffer;
	}
	
	public final void setVertexFormat(VertexLayout layout) {
		vertexFormat = layout;
	}
	
	public final void setLayer(RenderState2 state) {
		renderState = state;
	}
	
	public final void setPrimitive(PrimitiveType type) {
		primitive = type;
	}
	
	public final RenderState2 getRenderState() {
		return renderState;
	}
	
	public final VertexLayout getVertexLayout() {
		return vertexFormat;
	}
	
	public final VertexBuffer getVertexBuffer() {
		return vertexBuffer;
	}
	
	public final IndexBuffer getIndexBuffer() {
		return indexBuffer;
	}
	
	public final PrimitiveType getPrimitive() {
		return primitive;
	}

}
