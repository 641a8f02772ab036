/*
 * Combines the program and meeting holder callbacks into the one interface that
 * ConflictItemAdapter forwards every click to.
 */
package com.valsafen.android.internal.p60

import com.valsafen.android.internal.program.ui.ProgramViewHolder
import com.valsafen.android.internal.x40.MeetingViewHolder

internal interface TimeConflictCallback : ProgramViewHolder.Callbacks, MeetingViewHolder.Callbacks
