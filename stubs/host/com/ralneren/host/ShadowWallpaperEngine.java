/*
 * Test stand-in for the wallpaper host's attach step: on a device the host attaches each
 * WallpaperService.Engine and tells it whether it runs as a preview; under Robolectric nothing
 * attaches it and the platform's isPreview() throws NullPointerException.
 */
package com.ralneren.host;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of {@link WallpaperService.Engine} whose isPreview() answers the flag the
 * test sets. Use with {@code @Config(shadows = ShadowWallpaperEngine.class)} and
 * {@code ((ShadowWallpaperEngine) Shadow.extract(engine)).setPreview(true)}; engines not set are
 * not previews.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	private boolean preview;

	public void setPreview(boolean preview) {
		this.preview = preview;
	}

	@Implementation
	protected boolean isPreview() {
		return preview;
	}
}
