/*
 * Holds a user's profile as five values fixed at construction, read back only through the
 * one-letter getters. k and m give the first and last name, which are marked non-null. n, j and l
 * give position, company and photo URL, each of which may be null. No other state is kept.
 */
package com.valsafen.android.internal.i30;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The signed-up user's profile as the onboarding reads it: names, position, company and photo. */
public final class a0 {
    @NonNull private final String firstName;
    @NonNull private final String lastName;
    @Nullable private final String position;
    @Nullable private final String company;
    @Nullable private final String photoUrl;

    /**
     * Stores each argument as given, with no checks or trimming, so every getter returns exactly
     * what was passed here.
     */
    public a0(@NonNull String firstName, @NonNull String lastName, @Nullable String position,
              @Nullable String company, @Nullable String photoUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
        this.photoUrl = photoUrl;
    }

    @NonNull
    public String k() {
        return firstName;
    }

    @NonNull
    public String m() {
        return lastName;
    }

    @Nullable
    public String n() {
        return position;
    }

    @Nullable
    public String j() {
        return company;
    }

    @Nullable
    public String l() {
        return photoUrl;
    }
}
