/*
 * Queues a URL with Android's system download service. The service saves the file in the downloads
 * folder of the app's external files directory, names it after the URL's last path segment, and
 * shows a notification that stays after completion.
 */
package com.valsafen.android.internal.download

import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads a file to the device's downloads through the system download service, with its notification. */
class DownloadManager(private val context: Context) {

    fun download(url: String, title: String, description: String): Long {
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDescription(description)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment)
        // Returns the id the service gives the queued download; requireNotNull throws if the
        // service is unavailable.
        return requireNotNull(context.getSystemService(android.app.DownloadManager::class.java)).enqueue(request)
    }
}
