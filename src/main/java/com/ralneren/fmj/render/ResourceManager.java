/*
 * Keeps a list of GL resources so they can be handled together: invalidateAll zeroes each handle
 * so a GlTexture generates a new one on its next bind, and releaseAll recycles each resource's
 * source bitmap.
 */
package com.ralneren.fmj.render;

import java.util.ArrayList;
import java.util.List;

public final class ResourceManager {
    private List resources;

    public ResourceManager() {
        super();
        resources = new ArrayList();
    }

    /**
     * Relies on List.remove(Object); returns false when the resource is absent.
     */
    private boolean removeResource(GlResource resource) {
        return resources.remove(resource);
    }

    /**
     * Invalidate all resources so they can be recreated.
     */
    public final void invalidateAll() {
        int cnt = resources.size();
        for (int i = 0; i < cnt; ++i) {
            ((GlResource) resources.get(i)).invalidate();
        }
    }

    public final void addResource(GlResource resource) {
        resources.add(resource);
    }

    /**
     * Releases the source of every resource.
     */
    public final void releaseAll() {
        int cnt = resources.size();
        for (int i = 0; i < cnt; ++i) {
            ((GlResource) resources.get(i)).releaseSource();
        }
    }
}
