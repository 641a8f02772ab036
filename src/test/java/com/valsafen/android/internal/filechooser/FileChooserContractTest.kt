/*
 * Checks how FileChooserContract turns a file request into a picker intent and turns the picker's
 * result back into a list of URIs.
 */
package com.valsafen.android.internal.filechooser

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileChooserContractTest {

    private val contract = FileChooserContract()

    @Test
    fun asksThePickerForTheInputsTypes() {
        val context = RuntimeEnvironment.getApplication()
        val intent = contract.createIntent(context, FileChooserRequest(listOf("image/png, image/jpeg"), allowMultiple = true))
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        assertEquals("*/*", intent.type)
        assertArrayEquals(arrayOf("image/png", "image/jpeg"), intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertTrue(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val single = contract.createIntent(context, FileChooserRequest(emptyList(), allowMultiple = false))
        assertEquals("*/*", single.type)
    }

    @Test
    fun returnsThePickedFilesOrNothing() {
        val one = Uri.parse("content://files/1")
        val two = Uri.parse("content://files/2")
        assertEquals(listOf(one), contract.parseResult(Activity.RESULT_OK, Intent().setData(one)))

        // Several picks arrive as ClipData; the first item comes from newRawUri and the second is
        // added, and the result keeps that order.
        val clip = ClipData.newRawUri("files", one).apply { addItem(ClipData.Item(two)) }
        assertEquals(listOf(one, two), contract.parseResult(Activity.RESULT_OK, Intent().apply { clipData = clip }))

        // A cancelled result yields an empty list even though the intent carries a URI.
        assertEquals(emptyList<Uri>(), contract.parseResult(Activity.RESULT_CANCELED, Intent().setData(one)))
    }
}
