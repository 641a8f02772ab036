package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [CatalogUseCase]; no caller in the tree uses a member of it yet. */
class CatalogRepository @Inject constructor() : CatalogUseCase
