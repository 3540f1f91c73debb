/*
 * Checks the HTML that ChangeLogBuilder makes from a change log, read either from the app's raw
 * resource or from a given text served in its place. The stored version passed to buildChangeLog
 * decides where reading stops, and each case compares the exact markup.
 */
package com.ralneren.fmj.wallpaper.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.ralneren.vangogh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ChangeLogBuilderTest {

    /** A change log of seven versions, 1.6 down to 1.0, one item each. */
    private static final String SEVEN_VERSIONS =
            "% 1.6\n* six\n% 1.5\n* five\n% 1.4\n* four\n% 1.3\n* three\n% 1.2\n* two\n% 1.1\n* one\n% 1.0\n* zero\n";

    /**
     * A new builder for each call, so no state carries over between builds; the last test covers
     * reuse.
     */
    private static String build(Context context, String storedVersion) {
        ChangeLogBuilder builder = new ChangeLogBuilder();
        builder.setContext(context);
        return builder.buildChangeLog(R.raw.change_log, storedVersion);
    }

    /** The app's context with its change log replaced by the given text. */
    private static Context changeLog(final String text) {
        final Resources app = RuntimeEnvironment.getApplication().getResources();
        // Every raw resource id opens the given text, so R.raw.change_log reads it instead of the
        // app's file.
        final Resources resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(text.getBytes());
            }
        };
        // Only getResources is changed; everything else comes from the application.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void theAppsChangeLogGivesItsHeadingWithTheVersionAndOneClosedList() {
        assertEquals("<div class=\"h1\"> Version 1.0</div><div class=\"list\"><ul>"
                + "<li>A night landscape with stars, moon, clouds, hills and cypress trees.</li>"
                + "<li>The layers pan at different speeds as the home screen scrolls.</li>"
                + "<li>Settings for auto-scroll and scroll fix.</li></ul></div>",
                build(RuntimeEnvironment.getApplication(), "0.9"));
        // A stored version equal to the newest entry gives an empty string, not empty markup.
        assertEquals("", build(RuntimeEnvironment.getApplication(), "1.0"));
    }

    @Test
    public void headingsTextAndListsEachCloseTheListBeforeThem() {
        // Traced: '1Release $v' becomes an h1 with $v replaced by 2.1, both '* a' and '*b' become
        // items, '2 Fixes' becomes an h2 and the unmarked 'Thanks' becomes free text; the h2 and
        // the free text each close the open list first.
        assertEquals("<div class=\"h1\">Release 2.1</div><div class=\"list\"><ul><li>a</li><li>b</li></ul></div>"
                + "<div class=\"h2\">Fixes</div><div class=\"list\"><ul><li>c</li></ul></div>"
                + "<div class=\"freetext\">Thanks</div>",
                build(changeLog("% 2.1\n1Release $v\n* a\n*b\n2 Fixes\n* c\nThanks\n"), "2.0"));
    }

    @Test
    public void readingStopsAtTheStoredVersionOrAfterFiveVersions() {
        // With 1.4 stored, only the 1.6 and 1.5 sections appear; the 1.4 section itself is left
        // out.
        assertEquals("<div class=\"list\"><ul><li>six</li></ul></div><div class=\"list\"><ul><li>five</li></ul></div>",
                build(changeLog(SEVEN_VERSIONS), "1.4"));
        // An empty stored version reads five sections, 1.6 down to 1.2, so 'two' is the last item
        // and 'one' and 'zero' are dropped.
        String fromScratch = build(changeLog(SEVEN_VERSIONS), "");
        assertEquals(5, fromScratch.split("<li>").length - 1);
        assertEquals("<li>two</li></ul></div>", fromScratch.substring(fromScratch.lastIndexOf("<li>")));
    }

    @Test
    public void theSameBuilderBuildsAgainForTheSameOrAnotherStoredVersion() {
        ChangeLogBuilder builder = new ChangeLogBuilder();
        builder.setContext(changeLog(SEVEN_VERSIONS));
        // Building again for 1.4 repeats the result, and building for 1.5 afterwards drops the 1.5
        // section, so each build starts afresh.
        String sinceOneFour = builder.buildChangeLog(R.raw.change_log, "1.4");
        assertEquals(sinceOneFour, builder.buildChangeLog(R.raw.change_log, "1.4"));
        assertEquals("<div class=\"list\"><ul><li>six</li></ul></div>",
                builder.buildChangeLog(R.raw.change_log, "1.5"));
    }
}
