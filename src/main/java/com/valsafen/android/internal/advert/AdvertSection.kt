/*
 * Lets this package refer to the adverts package's AdvertSection by the same name.
 */
package com.valsafen.android.internal.advert

typealias AdvertSection = com.valsafen.android.internal.adverts.AdvertSection
