package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [ProductUseCase]; no caller in the tree uses a member of it yet. */
class ProductRepository @Inject constructor() : ProductUseCase
