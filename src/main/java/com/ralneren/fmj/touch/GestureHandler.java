/*
 * Serves as the per-node binding that the touch dispatcher creates in createBinding and then calls
 * through notifyDown and notifyUp. It stores an up and a down FrameListener, which are set only
 * through its private setters.
 */
package com.ralneren.fmj.touch;

import app.drawer.PairHolder;

import com.ralneren.fmj.FrameListener;
import com.ralneren.fmj.core.Node;

public final class GestureHandler extends PairHolder {

    /**
     * Either handler may stay null; the notify methods do not call them.
     */
    private FrameListener upHandler;
    private FrameListener downHandler;

    /**
     * The dispatcher reads the node back through getNode to hit-test touches, so the node passed
     * here decides which touches reach this handler.
     */
    public GestureHandler(com.ralneren.fmj.core.Controller controller, Node node) {
        super(controller, node);
    }

    private void setUpHandler(FrameListener upHandle) {
        this.upHandler = upHandle;
    }

    private void setDownHandler(FrameListener downHandle) {
        this.downHandler = downHandle;
    }

    public final void notifyUp() {
    }

    public final void notifyDown() {
    }

}
