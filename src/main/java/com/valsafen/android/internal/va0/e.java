package com.valsafen.android.internal.va0;

import android.content.Context;
import android.content.Intent;
import com.valsafen.android.internal.program.ui.Program;
import java.util.List;

/** Opens the program carousel of a videos list at one of its programs. */
public interface e {
    Intent c(Context context, List<Program> programs, int index);
}
