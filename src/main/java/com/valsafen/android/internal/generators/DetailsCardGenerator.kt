/*
 * Turns a person's contact data into a PersonDetailsCard. toCard and toVisibleCard unpack a
 * PersonDetails and pass its parts to buildCard, which keeps social links apart from a flat list
 * of detail rows. Rows always come in the same order: email, phones, website, then addresses. Each
 * row type has its own private helper, and a helper returns null to leave its rows out. Phone and
 * address rows carry dial or directions intents from IntentCreator. Social links go through
 * SocialNetworkConverter, and a bare handle then gets its network's field prefix back.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.PersonDetailsCard
import com.valsafen.android.internal.addresses.Address
import com.valsafen.android.internal.contacts.AddressFormatter
import com.valsafen.android.internal.socialnetwork.SocialNetwork
import com.valsafen.android.internal.details.DetailItem
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.intents.IntentCreator
import com.valsafen.android.internal.people.PersonDetails
import com.valsafen.android.internal.social.SocialLink
import com.valsafen.android.internal.social.SocialNetwork as SocialPlatform
import javax.inject.Inject

class DetailsCardGenerator @Inject constructor(
    private val intentCreator: IntentCreator,
    private val socialMediaGenerator: SocialNetworkConverter,
    private val addressFormatter: AddressFormatter
) {
    fun toCard(
        detailsData: PersonDetails,
        businessCardUrl: String?,
        editMode: Boolean
    ): PersonDetailsCard {
        // Blank numbers are already dropped here, so the blank filter in createPhoneDetails only
        // takes effect when buildCard is called directly.
        return buildCard(
            socialNetworks = detailsData.socialNetworks,
            email = detailsData.email,
            numbers = detailsData.phoneNumbers?.mapNotNull { it.number.nullIfBlank() },
            website = detailsData.website,
            addresses = detailsData.addresses,
            businessCard = businessCardUrl,
            editMode = editMode
        )
    }

    /**
     * Returns the card, or null when it has nothing to show.
     */
    fun toVisibleCard(
        detailsData: PersonDetails,
        businessCardUrl: String?
    ) = toCard(
        detailsData = detailsData,
        businessCardUrl = businessCardUrl,
        editMode = false
    ).takeUnless { it.isEmpty() }

    /**
     * Being public, it takes raw values rather than a PersonDetails; editMode goes straight into
     * shouldDisplayCard.
     */
    fun buildCard(
        socialNetworks: List<SocialNetwork>?,
        email: String?,
        numbers: List<String>?,
        website: String?,
        addresses: List<Address>?,
        businessCard: String?,
        editMode: Boolean
    ): PersonDetailsCard {
        return PersonDetailsCard(
            socialLinks = socialNetworks?.mapNotNull { createSocialLinkDetails(it) },
            details = mutableListOf<DetailItem>().apply {
                createEmailDetail(email)?.let {
                    this.add(it)
                }
                createPhoneDetails(numbers)?.let {
                    this.addAll(it)
                }
                createWebSiteDetail(website)?.let {
                    this.add(it)
                }
                createAddressesDetails(addresses)?.let {
                    this.addAll(it)
                }
            },
            businessCardUrl = businessCard,
            shouldDisplayCard = editMode
        )
    }

    /**
     * Only a null email is left out; the text is used as given.
     */
    private fun createEmailDetail(email: String?): DetailItem? {
        return email?.let {
            DetailItem(
                field = R.drawable.ic_email,
                text = it
            )
        }
    }

    private fun createPhoneDetails(phones: List<String>?): List<DetailItem>? {
        return phones?.filter {
            !it.isBlank()
        }?.map {
            // Each kept number gets its own dial intent, and phoneType is the same fixed value for
            // every phone row.
            val intent = intentCreator.createDialIntent(it)
            DetailItem(
                field = R.drawable.ic_phone,
                text = it,
                phoneType = 3,
                openActionIntent = intent
            )
        }
    }

    private fun createWebSiteDetail(websiteUrl: String?): DetailItem? {
        // nullIfBlank turns a blank address into null here, so a blank website adds no row.
        return websiteUrl?.nullIfBlank()?.let {
            DetailItem(
                field = R.drawable.ic_website,
                text = it
            )
        }
    }

    private fun createAddressesDetails(
        addresses: List<Address>?
    ): List<DetailItem>? = addresses?.mapNotNull { address ->
        addressFormatter.format(
            address
        ).nullIfBlank()?.let {
            // The formatted text, not the Address object, becomes the directions destination. An
            // address that formats to blank is dropped by mapNotNull.
            DetailItem(
                field = R.drawable.ic_address,
                text = it,
                openActionIntent = intentCreator.createDirectionsIntent(
                    destinationAddress = it
                )
            )
        }
    }

    /**
     * A handle, as the edit profile screen saves it (what follows its field's prefix), gets that
     * prefix back, so that it opens the network's page; a full address stays as it is.
     */
    private fun createSocialLinkDetails(
        socialNetwork: SocialNetwork?
    ): SocialLink? = socialNetwork?.let {
        socialMediaGenerator.toSocialLink(it)
    }?.let { link ->
        val prefix = fieldPrefix(link.network)
        if (prefix != null && link.url?.contains(':') == false) link.copy(url = prefix + link.url) else link
    }

    /** The prefix of the network's field in fragment_edit_social_media.xml, as an address; none for a network without a field. */
    private fun fieldPrefix(network: SocialPlatform): String? = when (network) {
        SocialPlatform.SKYPE -> "skype:"
        SocialPlatform.LINKED_IN_PERSONAL -> "https://linkedin.com/in/"
        SocialPlatform.GOOGLE_PLUS, SocialPlatform.LINKED_IN_COMPANY -> null
        else -> "https://${network.name.lowercase()}.com/"
    }
}
