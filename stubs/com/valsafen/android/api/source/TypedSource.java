// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.source;

/** One source of a SourceDescription: its URL and MIME type. */
public final class TypedSource {
    private final String src;
    private final String type;

    public TypedSource(String src, String type) {
        this.src = src;
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }
}
