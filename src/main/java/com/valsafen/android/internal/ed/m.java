package com.valsafen.android.internal.ed;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import com.valsafen.android.internal.pd.e;

/** Room's DatabaseConfiguration as hand-kept _Impl classes read it: a = context, b = name, c = factory. */
public final class m {
    public final DatabaseConfiguration real;

    public final Context a;

    public final String b;

    public final e.c c;

    public m(DatabaseConfiguration real) {
        this.real = real;
        this.a = real.context;
        this.b = real.name;
        this.c = new e.c(real.sqliteOpenHelperFactory);
    }
}
