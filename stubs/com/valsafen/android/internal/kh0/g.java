// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.kh0;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTaskError;
import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.error.ErrorCode;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.core.cache.SourceCacher;
import com.valsafen.android.core.jsenv.AppContextHelper;
import com.valsafen.android.core.jsenv.http.HttpClientBridge;
import com.valsafen.android.internal.ai0.a;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Caches a single-file source: downloads it into the app's files, under cache/<task id>/, and
 * reports the bytes as they arrive. Pausing stops the download; starting again begins anew.
 */
public final class g implements SourceCacher {
    private static final int BUFFER_SIZE = 16 * 1024;

    private final a network;
    private String url;
    private File file;
    private EventsListener listener;
    private volatile Thread worker;
    private volatile boolean pausing;
    private volatile double bytes;
    private volatile double bytesCached;

    public g(a network) {
        this.network = network;
    }

    @Override
    public void init(String id, SourceDescription source, CachingParameters parameters, HttpClientBridge httpClientBridge) {
        url = source.getSources().get(0).getSrc();
        String name = url.substring(url.lastIndexOf('/') + 1).split("\\?")[0];
        file = new File(new File(AppContextHelper.getSingleTon().getContext().getFilesDir(), "cache/" + id), name);
    }

    @Override
    public void setEventsListener(EventsListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start() {
        if (worker != null) {
            return;
        }
        pausing = false;
        listener.onStateChange(CachingTaskStatus.LOADING);
        worker = new Thread(this::download, "cache-" + file.getParentFile().getName());
        worker.start();
    }

    private void download() {
        try {
            HttpURLConnection connection = network.open(url);
            try {
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                bytes = connection.getContentLengthLong();
                bytesCached = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while (!pausing && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        bytesCached += read;
                        listener.onProgress();
                    }
                }
            } finally {
                connection.disconnect();
            }
            worker = null;
            if (pausing) {
                listener.onStateChange(CachingTaskStatus.IDLE);
            } else {
                bytes = bytesCached;
                listener.onProgress();
                listener.onStateChange(CachingTaskStatus.DONE);
            }
        } catch (IOException e) {
            worker = null;
            removeFiles();
            listener.onError(new CachingTaskError(ErrorCode.NETWORK_ERROR, e.getMessage()));
        }
    }

    @Override
    public synchronized void pause() {
        pausing = true;
        if (worker == null) {
            listener.onStateChange(CachingTaskStatus.IDLE);
        }
    }

    @Override
    public void renew(DRMConfiguration drmConfiguration) {
    }

    @Override
    public void removeFiles() {
        File dir = file.getParentFile();
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        dir.delete();
        bytesCached = 0;
    }

    @Override
    public void removeAll() {
        pausing = true;
        removeFiles();
    }

    @Override
    public double getDuration() {
        return 0;
    }

    @Override
    public double getBytes() {
        return bytes;
    }

    @Override
    public double getBytesCached() {
        return bytesCached;
    }

    @Override
    public TimeRanges getCached() {
        return new TimeRanges(new double[0][]);
    }

    @Override
    public double getSecondsCached() {
        return 0;
    }

    @Override
    public double getPercentageCached() {
        return bytes > 0 ? Math.min(1.0, bytesCached / bytes) : 0;
    }
}
