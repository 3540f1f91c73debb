/*
 * Callbacks for reporting a drawer's slide progress, its opening and closing, and changes of its
 * drag state.
 */
package app.drawer;

public interface DrawerListener {

    public abstract void onDrawerSlide(float slideOffset);

    public abstract void onDrawerOpened();

    public abstract void onDrawerClosed();

    public abstract void onDrawerStateChanged();
}
