package com.valsafen.android.internal.social

/** The social networks a profile can link, as the edit screen lists them. */
enum class SocialNetworkType {
    FACEBOOK, TWITTER, LINKEDIN, INSTAGRAM, YOUTUBE;

    fun toDomainModel(): SocialNetwork = SocialNetwork.valueOf(name)
}
