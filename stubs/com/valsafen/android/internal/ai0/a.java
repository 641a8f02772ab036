// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ai0;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** The engine's network access: opens a GET to a media URL. */
public class a {
    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        return connection;
    }
}
