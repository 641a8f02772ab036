package com.valsafen.android.internal.links;

import com.valsafen.android.internal.e70.b0;

import javax.inject.Inject;

/** The link handler as the screen injectors name it; it opens links like its base. */
public class PersonDataSource extends b0 {
    @Inject
    public PersonDataSource() {
    }
}
