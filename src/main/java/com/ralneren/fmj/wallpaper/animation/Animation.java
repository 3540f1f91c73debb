/*
 * Base type for animations that advance their own state by the time step given to update.
 */
package com.ralneren.fmj.wallpaper.animation;

public abstract class Animation {
  public abstract void update(float delay);
}
