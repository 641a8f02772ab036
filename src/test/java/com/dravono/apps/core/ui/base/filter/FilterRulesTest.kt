/*
 * Checks the filter state rules without any view. FlatFilterConverter turns a flat EventFilter
 * into a group whose values can be toggled and reset. EventFilterValueConverter and OptionTree
 * build a tree group from values that carry parent codes. Each test works on the group that
 * toggle, reset or a fresh conversion returns. The last two tests hand groups to a
 * FilterCommunicator, then check what its streams emit and the values it starts with.
 */
package com.dravono.apps.core.ui.base.filter

import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.EventFilterType
import com.valsafen.android.internal.eventfilter.EventFilterValue
import com.valsafen.android.internal.eventfilter.FilterItem
import com.valsafen.android.internal.filtering.EventFilterValueConverter
import com.valsafen.android.internal.filtering.FlatFilterConverter
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FilterTree
import com.valsafen.android.internal.tree.OptionTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules of the filter state: choosing, trees, resets, and what the lists receive. */
class FilterRulesTest {

    /**
     * The flat fixture lists workshop at index 0 and keynote at index 1, and the tests pick values
     * by those indices.
     */
    private val flat = EventFilter("format", "format", "Format", EventFilterType.LIST,
        listOf(EventFilterValue("workshop", "Workshop"), EventFilterValue("keynote", "Keynote")))

    /**
     * Builds a fresh tree on each call, so no test sees choices left by another.
     */
    private fun tree(): FilterTree {
        // Physics is listed before its parent science, so the conversion must place a child whose
        // parent has not been seen yet.
        val options = EventFilterValueConverter().convertValues(listOf(
            EventFilterValue("physics", "Physics", parentCode = "science"),
            EventFilterValue("science", "Science"),
            EventFilterValue("quantum", "Quantum", parentCode = "physics"),
            EventFilterValue("arts", "Arts"),
        ))
        // A root option with an empty value and no parent holds the converted options, which are
        // added in the order the converter returned them.
        val tree = OptionTree(FilterOption("", "root", parent = null)).apply { options.forEach(::add) }
        return FilterTree("topic", DisplayType.LIST_MULTIPLE_CHOICE, "topic", "Topic", tree)
    }

    @Test
    fun flatValuesToggleAndReset() {
        // An empty list of earlier groups means nothing starts chosen.
        val group = FlatFilterConverter().convert(flat, emptyList(), DisplayType.TAGS)
        val chosen = group.toggle(group.values[1])
        assertEquals(listOf("keynote"), chosen.options.map { it.value })
        // Toggling keynote a second time removes it, leaving no options.
        assertEquals(emptyList<FilterOption>(), chosen.toggle(chosen.values[1]).options)
        assertEquals(emptyList<FilterOption>(), chosen.reset().options)
    }

    @Test
    fun convertingAgainKeepsOnlyChoicesThatStillExist() {
        // Both values are chosen here, so only the later conversion can drop one.
        val chosen = FlatFilterConverter().convert(flat, emptyList(), DisplayType.TAGS).let { it.toggle(it.values[0]).toggle(it.values[1]) }
        val fewer = flat.copy(values = flat.values.take(1))
        // The earlier choices are workshop and keynote, but only workshop still exists in the
        // filter, so only workshop survives.
        assertEquals(setOf("workshop"), FlatFilterConverter().convert(fewer, listOf(chosen), DisplayType.TAGS).selected)
    }

    @Test
    fun treeValuesHangUnderTheirParents() {
        val values = tree().values
        // Values come out depth first, whatever the input order: science, then physics under it,
        // quantum under physics, then the root-level arts.
        assertEquals(listOf("science", "physics", "quantum", "arts"), values.map { it.value })
        assertEquals("physics", values.first { it.value == "quantum" }.parent?.value)
        assertNull(values.first { it.value == "arts" }.parent)
    }

    @Test
    fun choosingATreeValueChoosesItsBranchAndLeavingOneLeavesItsAncestors() {
        val group = tree()
        val science = group.values.first { it.value == "science" }
        val chosen = group.toggle(science)
        // Choosing science chooses its whole branch: physics as its child and quantum as its
        // grandchild.
        assertEquals(setOf("science", "physics", "quantum"), chosen.selected)
        val quantum = chosen.values.first { it.value == "quantum" }
        // Leaving quantum also leaves physics and science, because neither has its full branch
        // chosen any more, so nothing remains.
        assertEquals(emptySet<String>(), chosen.toggle(quantum).selected)
    }

    @Test
    fun listsReceiveOnlyFiltersWithAChoice() {
        val communicator = FilterCommunicator()
        // The observer subscribes before any groups arrive, so it sees every emission from the
        // first one on.
        val received = communicator.selectedFiltersAsEventFilters.test()
        val group = FlatFilterConverter().convert(flat, emptyList(), DisplayType.TAGS)
        communicator.filters.accept(listOf(group, tree()))
        communicator.filters.accept(listOf(group.toggle(group.values[0]), tree()))
        // Exactly two emissions are expected: an empty list while nothing is chosen, then only the
        // format item, because the tree group has no choice and is left out.
        received.assertValues(emptyList(), listOf(FilterItem("format", listOf("workshop"))))
    }

    @Test
    fun communicatorStartsWithNoCountAndCollapsed() {
        val communicator = FilterCommunicator()
        // A new communicator has a count of zero, a collapsed sheet and no search.
        assertEquals(0, communicator.filterCount.value)
        assertEquals(false, communicator.isExpanded.value)
        assertNull(communicator.search.value)
    }
}
