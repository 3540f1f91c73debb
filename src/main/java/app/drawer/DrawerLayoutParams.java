/*
 * Layout parameters for DrawerLayout children. They carry margins, a gravity that marks which edge
 * a drawer belongs to, and per-drawer state flags and an on-screen value used while a drawer
 * moves.
 */
package app.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
   public int gravity = 0;
   boolean isOpened;
   boolean isPeeking;
   float onScreen;

   private DrawerLayoutParams(int width, int height, int gravity) {
      this(width, height);
      this.gravity = gravity;
   }

   public DrawerLayoutParams(int width, int height) {
      super(width,height);
   }

   public DrawerLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray a = context.obtainStyledAttributes(attrs, DrawerLayout.LAYOUT_ATTRS);
      // Gravity is read from index 0 of DrawerLayout.LAYOUT_ATTRS and defaults to 0 when the
      // attribute is absent; the TypedArray is recycled right after.
      this.gravity = a.getInt(0, 0);
      a.recycle();
   }

   public DrawerLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }

   public DrawerLayoutParams(DrawerLayoutParams source) {
      super(source);
      // Only gravity is copied from the source; isOpened, isPeeking and onScreen start at their
      // defaults.
      this.gravity = source.gravity;
   }
}
