/*
 * Declares the Intent builders that the my-visits screens use to open meetings, programs, people,
 * exhibitors and products. Each method takes the Context and returns an Intent for the caller to
 * start. The carousel builders take a list plus the position to open first.
 */
package com.valsafen.android.internal.myvisits

import android.content.Context
import android.content.Intent

import com.valsafen.android.internal.domain.Person
import com.valsafen.android.internal.exhibitor.ExhibitorContext
import com.valsafen.android.internal.product.Product
import com.valsafen.android.internal.program.Program

interface IntentFactory {
    fun createMeetingActivityIntent(context: Context, eventId: String, meetingId: String, manageMeetingUrl: String?): Intent
    /**
     * With no position given, the carousel opens at the first program.
     */
    fun createProgramCarouselActivityIntent(context: Context, program: List<Program>, position: Int = 0): Intent
    fun createPeopleCarouselActivityIntent(context: Context, users: List<Person>, position: Int): Intent
    /**
     * The exhibitor screen gets ids rather than full objects, with index choosing the one to show
     * and color passed through as an int.
     */
    fun createExhibitorActivityIntent(context: Context, exhibitorContext: ExhibitorContext, ids: List<String>, index: Int, color: Int): Intent
    fun createProductCarouselActivityIntent(context: Context, products: List<Product>, position: Int = 0): Intent
    fun createProgramActivityIntent(context: Context, program: Program): Intent
}
