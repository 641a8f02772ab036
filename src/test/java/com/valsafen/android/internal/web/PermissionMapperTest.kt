/*
 * Checks that PermissionMapper turns web resource names into Android permission names, and grants
 * a resource only when all of its permissions were granted.
 */
package com.valsafen.android.internal.web

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class PermissionMapperTest {

    private val mapper = PermissionMapper(
        mapOf(
            "video" to listOf("camera"),
            "audio" to listOf("record_audio", "modify_audio"),
        ),
    )

    @Test
    fun asksForEachNeededPermissionOnce() {
        // video repeats and midi has no mapping, so the expected list holds each permission once,
        // in first-seen order, and nothing for midi.
        assertArrayEquals(
            arrayOf("camera", "record_audio", "modify_audio"),
            mapper.requiredPermissions(arrayOf("video", "audio", "video", "midi")),
        )
    }

    @Test
    fun grantsOnlyResourcesWhosePermissionsWereAllGranted() {
        val granted = mapOf("camera" to true, "record_audio" to true, "modify_audio" to false)
        // audio is refused because modify_audio is false, and midi has no mapping, so only video
        // is granted.
        assertArrayEquals(arrayOf("video"), mapper.grantedResources(arrayOf("video", "audio", "midi"), granted))
    }
}
