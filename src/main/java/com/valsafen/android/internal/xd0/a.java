package com.valsafen.android.internal.xd0;

/** The pages of the legacy sign-up onboarding, by the order in which they are shown. */
public enum a {
    PASSWORD_SET(0),
    PROFILE_SET(1),
    PHOTO_SET(2);

    private final int order;

    a(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
