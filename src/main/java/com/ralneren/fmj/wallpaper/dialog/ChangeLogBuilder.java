/*
 * Turns a raw text resource into change-log HTML one trimmed line at a time, chosen by its first
 * character: '1' and '2' headings, '*' list items, '%' version markers, anything else free text.
 * Consecutive items share one list, closed before any other line and at the end. Reading stops at
 * a version not newer than the given one or before a sixth version, and the result is cached by
 * resource id and version. With the public constructor, setContext must be called before
 * buildChangeLog.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ChangeLogBuilder {

  private static final char VERSION_MARK = 'v';
  private static final char COMMENT_PREFIX = '%';
  private static final char HEADING1_PREFIX = '1';
  private static final char HEADING2_PREFIX = '2';
  private static final char BULLET_PREFIX = '*';

  private ListState listState;
  private Context context;
  private int loadedResId;
  private String loadedVersion;
  private String loadedHtml;

  public ChangeLogBuilder() {
  }

  private ChangeLogBuilder(Context context) {
    this.context = context;
  }

  /**
   * Packs up to three dot-separated numbers into one int, e.g. 1.2.3 gives 10000 + 200 + 3 =
   * 10203; null or empty gives 0, and a non-numeric part throws NumberFormatException.
   */
  private static int parseVersion(String str) {
    int intVersion = 0;
    if (str != null && !"".equals(str)) {
      int curMul = 10000;


      String[] arr = str.split("\\.");
      int curVal;
      int len = (arr.length > 3) ? 3 : arr.length;

      for (int i = 0; i < len; ++i) {
        curVal = Integer.parseInt(arr[i]);
        intVersion += curVal * curMul;
        curMul /= 100;
      }
    }

    return intVersion;
  }

  private static String formatVersion(int version) {
    int major = version / 10000;
    int minor = (version / 100) % 100;
    int patch = version % 10000;

    return String.format("%d.%d.%d", major, minor, patch);
  }

  private void openList(StringBuffer sb) {
    if (listState != ListState.LM_OPEN) {
      sb.append("<div class=\"list\"><ul>"); //$NON-NLS-1$
      listState = ListState.LM_OPEN;
    }
  }

  private void closeList(StringBuffer sb) {
    if (listState == ListState.LM_OPEN) {
      sb.append("</ul></div>"); //$NON-NLS-1$
      listState = ListState.LM_CLOSED;
    }
  }

  public String buildChangeLog(int resId, String currentVersion) {
    String html = loadedHtml;
    // Rebuilds only when the resource or version differs or nothing is cached yet; currentVersion
    // must not be null.
    if (resId != loadedResId || html == null || !currentVersion.equals(loadedVersion)) {
      StringBuffer sb = new StringBuffer();
      final int myVersion = parseVersion(currentVersion);
      int count = 0;
      String version = "";

      try {
        InputStream fis = context.getResources().openRawResource(resId);
        BufferedReader in = new BufferedReader(new InputStreamReader(fis));

        String s;

        readLoop:
        while ((s = in.readLine()) != null) {
          s = s.trim();

          int length = s.length();
          // An empty line gets prefix 0 and so falls to the default case as an empty free-text
          // block.
          char pfx = (length > 0) ? s.charAt(0) : 0;

          switch (pfx) {
            case HEADING1_PREFIX:
              closeList(sb);
              // $v becomes the version from the latest '%' line read, or nothing before the first
              // one.
              sb.append("<div class=\"h1\">" + s.substring(1).replace("$v", version) + "</div>");
              break;

            case HEADING2_PREFIX:
              closeList(sb);
              sb.append("<div class=\"h2\">" + s.substring(1).trim() + "</div>");
              break;

            case BULLET_PREFIX:
              if (listState != ListState.LM_OPEN) {
                sb.append("<div class=\"list\"><ul>"); //$NON-NLS-1$
                listState = ListState.LM_OPEN;
              }
              sb.append("<li>").append(s.substring(1).trim()).append("</li>");
              break;

            case COMMENT_PREFIX: {
              // Stop reading after five versions or at the first version that is not newer
              if (count >= 5)
                break readLoop;
              closeList(sb);
              version = s.substring(1).trim();
              int v = parseVersion(version);
              if (v <= myVersion)
                break readLoop;
              ++count;
            }
            break;

            default:
              closeList(sb);
              sb.append("<div class=\"freetext\">" + s.trim() + "</div>");
              break;
          }
        }

        closeList(sb);
        in.close();
      }
      catch (IOException e) {
        e.printStackTrace();
      }

      // The cache is filled even after an IOException, so a partly read log is returned again on
      // later calls.
      loadedResId = resId;
      loadedVersion = currentVersion;
      html = loadedHtml = sb.toString();
    }

    return html;
  }

  public void setContext(Context context) {
    this.context = context;
  }
}
