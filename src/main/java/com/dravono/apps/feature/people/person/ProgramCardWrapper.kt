/*
 * Wraps a program card as a person section, keyed by the card id, and lets one program be replaced
 * in place when the card already holds it.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.program.ui.withReplacedProgram
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ProgramCard

data class ProgramCardWrapper(val wrapped: ProgramCard) : PersonSection() {

    override val stability: Int = 7

    override val id: String
        get() = wrapped.id.toString()

    fun containsProgram(programId: String): Boolean {
        for (item in wrapped.programs) {
            // Only Program items are compared; other entries are skipped, and an empty list yields
            // false.
            if (item is Program && item.id == programId) return true
        }
        return false
    }

    // Swaps in the given program only when the card already holds one with the same id.
    fun addProgram(program: Program): ProgramCardWrapper {
        if (!containsProgram(program.id)) return this

        return copy(wrapped = wrapped.copy(programs = wrapped.programs.withReplacedProgram(program)))
    }
}
