package com.valsafen.android.internal.domain

import android.util.Base64
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.cq0.r0
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

/** UseCaseModule's binding for [FileUseCase]: uploads the user's files to the backend. */
class FileRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val contentResolver: android.content.ContentResolver? = null,
) : FileUseCase {

    /** Uploads [file]; the answer names the stored file and where it is served from. */
    fun uploadFile(file: File): r0<UploadedFile> = r0.wrap(Single.fromCallable { upload(file.name, bytes(file)) })

    /** Uploads [content] as the file [name]. */
    fun upload(name: String, content: ByteArray): UploadedFile {
        val variables = JSONObject()
            .put("name", name)
            .put("content", Base64.encodeToString(content, Base64.NO_WRAP))
        val uploaded = apiClient.execute("UploadFile", UPLOAD_FILE_MUTATION, variables).getJSONObject("uploadFile")
        return UploadedFile(uploaded.getString("id"), uploaded.getString("url"))
    }

    /** A picked document's bytes come through the content resolver, a local file's from the file. */
    private fun bytes(file: File): ByteArray =
        if (file is com.valsafen.android.internal.io.PickedDocument) {
            requireNotNull(contentResolver?.openInputStream(file.uri)) { "Cannot read ${file.uri}" }.use { it.readBytes() }
        } else {
            file.readBytes()
        }

    data class UploadedFile(val id: String, val source: String)

    private companion object {
        const val UPLOAD_FILE_MUTATION =
            "mutation UploadFile(\$name: String!, \$content: String!) { uploadFile(name: \$name, content: \$content) { id url } }"
    }
}
