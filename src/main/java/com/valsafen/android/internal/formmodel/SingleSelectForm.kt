package com.valsafen.android.internal.formmodel

import java.time.ZonedDateTime

/** A form answered with exactly one of its choices. */
data class SingleSelectForm(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val date: ZonedDateTime,
    override val answered: Boolean,
    override val choices: List<FormChoice>,
) : Form()
