package com.valsafen.android.internal.domain

import android.util.Base64
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.cq0.r0
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

/** UseCaseModule's binding for [FileUseCase]: uploads the user's files to the backend. */
class FileRepository @Inject constructor(private val apiClient: ApiClient) : FileUseCase {

    /** Uploads [file]; the answer names the stored file and where it is served from. */
    fun uploadFile(file: File): r0<UploadedFile> = r0.wrap(Single.fromCallable { upload(file.name, file.readBytes()) })

    /** Uploads [content] as the file [name]. */
    fun upload(name: String, content: ByteArray): UploadedFile {
        val variables = JSONObject()
            .put("name", name)
            .put("content", Base64.encodeToString(content, Base64.NO_WRAP))
        val uploaded = apiClient.execute("UploadFile", UPLOAD_FILE_MUTATION, variables).getJSONObject("uploadFile")
        return UploadedFile(uploaded.getString("id"), uploaded.getString("url"))
    }

    data class UploadedFile(val id: String, val source: String)

    private companion object {
        const val UPLOAD_FILE_MUTATION =
            "mutation UploadFile(\$name: String!, \$content: String!) { uploadFile(name: \$name, content: \$content) { id url } }"
    }
}
