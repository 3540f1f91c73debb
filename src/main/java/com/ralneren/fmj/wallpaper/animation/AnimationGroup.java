/*
 * Keeps a list of Animation objects and forwards each tick's time step to every one, in the order
 * they were added. The lifecycle overrides do nothing and createBinding returns null.
 */
package com.ralneren.fmj.wallpaper.animation;

import app.drawer.PairHolder;

import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;

import java.util.ArrayList;
import java.util.List;

public final class AnimationGroup extends Controller {

  private List animations;

  public AnimationGroup() {
    animations = new ArrayList();
  }

  private boolean detachFrom(Animation animation) {
    return animations.remove(animation);
  }

  public final boolean addAnimation(Animation animation) {
    return animations.add(animation);
  }

  @Override
  public final void pause() {
  }

  @Override
  public final void resume() {
  }

  @Override
  public final void start() {
  }

  @Override
  public final void stop() {
  }

  @Override
  public final void tick(float delay) {
    // The size is read once, so an animation added during a tick is first updated on the next
    // tick.
    int numAnims = animations.size();
    for (int i = 0; i < numAnims; ++i) {
      ((Animation) animations.get(i)).update(delay);
    }
  }

  @Override
  public final PairHolder createBinding(Node node) {
    return null;
  }
}
