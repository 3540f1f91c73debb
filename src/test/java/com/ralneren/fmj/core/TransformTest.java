/*
 * Checks how positions and rotations combine down the scene graph, that a rotation matrix inverts
 * to the reverse turn, and that a new camera origin shows up in the camera's matrix array with no
 * further call.
 */
package com.ralneren.fmj.core;

import static org.junit.Assert.assertEquals;

import com.ralneren.fmj.math.Matrix3;
import com.ralneren.fmj.math.Point2;

import org.junit.Test;

/**
 * The scene graph's transforms, rotations and camera matrix.
 */
public class TransformTest {

    @Test
    public void aRotatedChildSitsAtItsTranslationTurnedByTheParent() {
        // Worked through: the parent's quarter turn maps the child's position (1, 0) to (0, 1),
        // and adding the parent's (5, 0) gives (5, 1); the child's own turn does not move its
        // origin.
        GroupNode parent = new GroupNode("parent");
        parent.localTransform.setLinearMatrix(new Matrix3(true).setRotation((float) Math.PI / 2));
        parent.setPosition(5f, 0f);
        LeafNode child = new LeafNode("child");
        child.localTransform.setLinearMatrix(new Matrix3(true).setRotation((float) Math.PI / 2));
        child.setPosition(1f, 0f);
        parent.addChild(child);

        Point2 world = child.worldTransform.getTranslation();
        assertEquals(5f, world.getX(), 0.0001f);
        assertEquals(1f, world.getY(), 0.0001f);
    }

    @Test
    public void aRotationInvertsToTheOppositeTurn() {
        Matrix3 inverse = new Matrix3(true).setRotation((float) Math.PI / 2).inverseInto(new Matrix3());
        assertEquals(1f, inverse.getElementAt(0, 1), 0.0001f);
        assertEquals(-1f, inverse.getElementAt(1, 0), 0.0001f);
        assertEquals(1f, inverse.getElementAt(2, 2), 0.0001f);
    }

    @Test
    public void aNewCameraOriginMovesTheCombinedMatrixAtOnce() {
        Camera camera = new Camera();
        camera.setOrigin(new Point2(3f, 0f));
        // The view is 15 wide, so x = 3 lands at 3 * 2 / 15 in clip space.
        assertEquals(0.4f, camera.getMatrixArray()[12], 0.0001f);
    }
}
