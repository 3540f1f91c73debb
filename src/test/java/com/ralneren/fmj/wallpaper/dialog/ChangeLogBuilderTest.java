package com.ralneren.fmj.wallpaper.dialog;

import static org.junit.Assert.assertEquals;

import com.ralneren.vangogh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on the app's own res/raw/change_log (one version, 1.0): the app's resources cannot be
 * given another raw text here, so the stop after five versions is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLogBuilderTest {

    private String build(String storedVersion) {
        ChangeLogBuilder builder = new ChangeLogBuilder();
        builder.setContext(RuntimeEnvironment.getApplication());
        return builder.buildChangeLog(R.raw.change_log, storedVersion);
    }

    @Test
    public void newerEntriesGiveTheHeadingWithItsVersionAndOneClosedList() {
        assertEquals("<div class=\"h1\"> Version 1.0</div><div class=\"list\"><ul>"
                + "<li>A night landscape with stars, moon, clouds, hills and cypress trees.</li>"
                + "<li>The layers pan at different speeds as the home screen scrolls.</li>"
                + "<li>Settings for auto-scroll and scroll fix.</li></ul></div>", build("0.9"));
    }

    @Test
    public void readingStopsAtTheStoredVersion() {
        assertEquals("", build("1.0"));
    }
}
