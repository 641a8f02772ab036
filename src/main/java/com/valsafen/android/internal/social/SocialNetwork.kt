package com.valsafen.android.internal.social

/** The social networks a profile can link. */
enum class SocialNetwork {
    DRIBBBLE, FACEBOOK, FLICKR, FOURSQUARE, GITHUB, GOOGLE_PLUS, INSTAGRAM, LINKED_IN_COMPANY, LINKED_IN_PERSONAL,
    PINTEREST, SKYPE, SOUNDCLOUD, TUMBLR, TWITTER, VIMEO, YOUTUBE,
}
