// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ih0;

import com.valsafen.android.api.source.TypedSource;
import java.util.Locale;

/** What kind of media a source is. */
public final class n {
    private n() {
    }

    /** A single file (MP4, WebM, MP3) rather than a segmented stream (HLS, DASH). */
    public static boolean isProgressiveSource(TypedSource source) {
        String type = source.getType() == null ? "" : source.getType().toLowerCase(Locale.ROOT);
        String path = source.getSrc().toLowerCase(Locale.ROOT).split("\\?")[0];
        if (type.contains("mpegurl") || type.contains("dash")) {
            return false;
        }
        return type.startsWith("video/") || type.startsWith("audio/")
                || path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".mp3");
    }
}
