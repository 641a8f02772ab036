package com.valsafen.android.internal.formmodel

import java.time.ZonedDateTime

/** A form answered with one or more of its choices. */
data class MultiSelectForm(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val date: ZonedDateTime,
    override val answered: Boolean,
    override val choices: List<FormChoice>,
) : Form()
