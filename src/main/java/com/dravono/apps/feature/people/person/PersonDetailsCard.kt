package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.details.DetailItem
import com.valsafen.android.internal.social.SocialLink

/** The details card: social links, then email, phones, website and addresses. */
data class PersonDetailsCard(
    val socialLinks: List<SocialLink>?,
    val details: List<DetailItem>,
    val businessCardUrl: String?,
    val shouldDisplayCard: Boolean,
) : PersonSection() {
    override val sectionType: Int = 1

    fun isEmpty(): Boolean = socialLinks.isNullOrEmpty() && details.isEmpty() && businessCardUrl == null
}
