/*
 * Slides the owner's drawer partly onto the screen when DrawerDragCallback.schedulePeek posts it.
 * It reads the owner's dragHelper, edgeGravity and drawerLayout fields directly.
 */
package app.drawer;

import android.view.Gravity;
import android.view.View;

final class PeekRunnable implements Runnable {
    private DrawerDragCallback owner;

    PeekRunnable(DrawerDragCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int peekDistance = this.owner.dragHelper.getEdgeSize();
        boolean leftEdge = this.owner.edgeGravity == Gravity.LEFT;
        View target = leftEdge ? this.owner.drawerLayout.findDrawerWithGravity(Gravity.LEFT) : this.owner.drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
        if (target == null) return;
        // Peek position shows edge-size pixels of the drawer. With edge size 20 and drawer width
        // 300, a left drawer goes to left -280; in a 1080-wide layout a right drawer goes to 1060.
        int peekTarget = leftEdge ? peekDistance + (target == null ? 0 : -target.getWidth()) : this.owner.drawerLayout.getWidth() - peekDistance;
        // Stops when the drawer is already at least that far in, so an open drawer is not pulled
        // back to the peek position.
        if (((!leftEdge) || (target.getLeft() >= peekTarget)) && ((leftEdge) || (target.getLeft() <= peekTarget))) return;
        // A locked drawer, meaning any nonzero lock mode, is not peeked.
        if (this.owner.drawerLayout.getDrawerLockMode(target) != 0) return;
        DrawerLayoutParams params = (DrawerLayoutParams) target.getLayoutParams();
        this.owner.dragHelper.smoothSlideViewTo(target, peekTarget, target.getTop());
        params.isOpened = true;
        this.owner.drawerLayout.invalidate();
        this.owner.closeOtherDrawers();
        this.owner.drawerLayout.cancelChildViewTouch();
    }
}
