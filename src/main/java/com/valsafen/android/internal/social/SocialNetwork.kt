package com.valsafen.android.internal.social

/** A social network as the profile's domain model names it. */
enum class SocialNetwork { FACEBOOK, TWITTER, LINKEDIN, INSTAGRAM, YOUTUBE }
