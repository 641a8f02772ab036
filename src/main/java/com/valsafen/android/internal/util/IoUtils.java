package com.valsafen.android.internal.util;

import android.os.ParcelFileDescriptor;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import androidx.annotation.NonNull;
import com.valsafen.android.internal.common.ClassMarker;
import com.valsafen.android.internal.common.Preconditions;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Provides util functions for input/output.
 *
 */
@Deprecated
@Keep
@ClassMarker
public final class IoUtils {

    private IoUtils() {
    }

    @Keep
    public static void closeQuietly(@Nullable ParcelFileDescriptor pfd) {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    /**
     * Closes the {@link Closeable}, ignoring any {@link IOException}.
     */
    @Keep
    public static void closeQuietly(@Nullable Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    /**
     * Copies bytes from {@code input} to {@code output} until EOF is reached.
     * Does not close either stream. To auto-close, see {@link #copy(InputStream, OutputStream, boolean, int)}.
     */
    @Deprecated
    @ResultIgnorabilityUnspecified
    @Keep
    public static long copy(@NonNull InputStream input, @NonNull OutputStream output)
        throws IOException {
        return copy(input, output, false, 1024);
    }

    /**
     * Copies bytes from {@code input} {@code output} with a configurable read buffer size.
     * Use this only when certain that you need a specific read buffer size; otherwise, see {@link #copy(InputStream,
     * OutputStream)}.
     *
     * @param bufferSize the read buffer size in bytes; must be a positive number
     */
    @Deprecated
    @ResultIgnorabilityUnspecified
    @Keep
    public static long copy(@NonNull InputStream input, @NonNull OutputStream output, boolean autoClose, int bufferSize)
        throws IOException {
        // A non-positive bufferSize makes this allocation throw before any byte is read, and
        // nothing is closed even when autoClose is set.
        final byte[] buffer = new byte[bufferSize];
        long count = 0L;

        try {
            int bytesRead;
            // Each read may return fewer than bufferSize bytes; only bytesRead bytes are written
            // and counted.
            while ((bytesRead = input.read(buffer, 0, bufferSize)) != -1) {
                count += bytesRead;
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            // Closing happens in finally, so with autoClose both streams are closed even when a
            // read or write throws.
            if (autoClose) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }

        return count;
    }

    /**
     * Returns {@code true} if the bytes represent the Gzip magic header; {@code false} otherwise.
     */
    @Keep
    public static boolean isGzip(@NonNull byte[] bytes) {
        // The two header bytes are combined little-endian to match GZIPInputStream.GZIP_MAGIC;
        // arrays shorter than two bytes always return false.
        return (bytes.length > 1)
            && (((bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8)) == GZIPInputStream.GZIP_MAGIC);
    }

    @Deprecated
    @Keep
    @NonNull
    public static byte[] readBytes(@NonNull final InputStream in) throws IOException {
        // This overload closes the stream after reading.
        return readBytes(in, true);
    }

    @Deprecated
    @Keep
    @NonNull
    public static byte[] readBytes(@NonNull final InputStream in, boolean autoClose) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Any IOException from the stream propagates; with autoClose the stream is still closed.
        copy(in, out, autoClose, 1024);
        return out.toByteArray();
    }

    /**
     * Reads all bytes from the stream with a 4 KB buffer, without closing it.
     */
    @Deprecated
    @Keep
    @NonNull
    public static byte[] readBytesUnbuffered(@NonNull InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(out);

        byte[] buffer = new byte[1024 * 4];
        int n;
        // The stream is never closed here, which differs from the readBytes overload taking only a
        // stream.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
