package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [BookmarkProductUseCase]; no caller in the tree uses a member of it yet. */
class BookmarkProductRepository @Inject constructor() : BookmarkProductUseCase
