package com.valsafen.android.internal.documents

/** A document attached to a session or a product. */
data class Document(val id: String, val title: String, val url: String)
