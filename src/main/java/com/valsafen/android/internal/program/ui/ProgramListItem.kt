package com.valsafen.android.internal.program.ui

/** A row of the program list. */
sealed interface ProgramListItem

/** A placeholder row while a page loads. */
object LoadingItem : ProgramListItem

/** The title of a group of programs (a time slot, a track). */
data class ProgramHeaderItem(val id: String, val title: String) : ProgramListItem

/** A titled block of programs at the top of the list. */
data class ProgramSection(val title: String, val programs: List<Program>) : ProgramListItem

/** The list with every row of [program]'s id replaced by [program]. */
fun List<ProgramListItem>.withReplacedProgram(program: Program): List<ProgramListItem> =
    map { if (it is Program && it.id == program.id) program else it }
