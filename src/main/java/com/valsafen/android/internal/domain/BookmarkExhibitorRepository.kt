package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [BookmarkExhibitorUseCase]; no caller in the tree uses a member of it yet. */
class BookmarkExhibitorRepository @Inject constructor() : BookmarkExhibitorUseCase
