/*
 * Shows a single TreeFilter in a RecyclerView through TreeFilterAdapter and drives its view
 * holder's expand and check handlers. The tests read back the nested list's rows and each filter
 * reported to the callback. The tree's root is not shown: its children appear at level one, and a
 * branch's children appear only while it is expanded. Each action is followed by the idle helper,
 * which drains the looper and lays out the list so nested rows are rebound before they are read.
 */
package com.valsafen.android.internal.treefilter

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.filtermodel.ExpandState
import com.valsafen.android.internal.filtermodel.TreeFilter
import com.valsafen.android.internal.filtermodel.TreeFilterValue
import com.valsafen.android.internal.tree.TreeNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tree filter in its list: opening branches, and choosing a branch or a value. */
@RunWith(RobolectricTestRunner::class)
class TreeFilterTest {

    /**
     * The title is the id with its first letter upper-cased, so "music" gets the title "Music"
     * that the tap test searches for.
     */
    private fun node(id: String, vararg children: TreeNode<TreeFilterValue>) =
        TreeNode(TreeFilterValue(id, id.replaceFirstChar { it.uppercase() })).apply { children.forEach { add(it) } }

    private fun topics() = TreeFilter(
        "topic", "Topic",
        node("topics", node("science", node("physics"), node("biology")), node("arts", node("music"))),
    )

    /**
     * Pairs the list with every TreeFilter the adapter has reported through its callback.
     */
    private class Screen(val list: RecyclerView, val reported: MutableList<TreeFilter>)

    private fun open(): Screen {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the list and its rows are created, so their views resolve attributes from
        // this theme.
        activity.setTheme(R.style.Theme_Dravono)
        val reported = mutableListOf<TreeFilter>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The last constructor argument is the change callback. Each report is appended, so
            // reported.last() is the newest choice.
            adapter = TreeFilterAdapter(ProductColoring(0xFF262F3D.toInt(), 0xFF00CC88.toInt(), 0xFF262F3D.toInt())) { reported += it }
                .apply { submit(listOf(topics())) }
        }
        activity.setContentView(list)
        val screen = Screen(list, reported)
        idle(screen)
        return screen
    }

    private fun idle(screen: Screen) {
        // Two rounds are needed because the inner list's rows exist only once the outer row has
        // been bound and laid out in the first round.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exact width and up to 4000 pixels of height leave room for every row, so position
            // 0 keeps a holder and no row is recycled off screen.
            screen.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            screen.list.layout(0, 0, 1080, 4000)
        }
    }

    /**
     * The adapter holds one filter, so its only holder is at position 0.
     */
    private fun Screen.holder() = list.findViewHolderForAdapterPosition(0) as TreeFilterViewHolder

    /**
     * Rows come from the nested list's adapter, so only rows currently shown are listed: the
     * root's children and the children of expanded branches.
     */
    private fun Screen.rows(): List<TreeFilterItem> =
        (holder().itemView.requireViewById<RecyclerView>(R.id.recyclerView).adapter as TreeFilterRecyclerAdapter).currentItems

    /**
     * Throws NoSuchElementException for a row that is not shown, such as a child of a collapsed
     * branch.
     */
    private fun Screen.row(id: String) = rows().first { it.id == id }

    /**
     * Prefixes one dash per level, so a child of the root reads "-science" and its child reads
     * "--physics".
     */
    private fun Screen.shown() = rows().map { "${"-".repeat(it.level)}${it.id}" }

    @Test
    fun branchesOpenOneAtATimeUnderTheirParent() {
        val screen = open()
        assertEquals(listOf("-science", "-arts"), screen.shown())
        assertEquals(ExpandState.COLLAPSED, screen.row("science").state)

        screen.holder().onItemExpandToggled(screen.row("science"))
        idle(screen)
        assertEquals(listOf("-science", "--physics", "--biology", "-arts"), screen.shown())
        assertEquals(ExpandState.EXPANDED, screen.row("science").state)
        // A leaf reports NOT_EXPANDABLE rather than COLLAPSED.
        assertEquals(ExpandState.NOT_EXPANDABLE, screen.row("physics").state)

        // Opening a sibling closes the open branch.
        screen.holder().onItemExpandToggled(screen.row("arts"))
        idle(screen)
        assertEquals(listOf("-science", "-arts", "--music"), screen.shown())

        // Toggling the open branch again closes it and leaves only the top level.
        screen.holder().onItemExpandToggled(screen.row("arts"))
        idle(screen)
        assertEquals(listOf("-science", "-arts"), screen.shown())
        assertEquals("opening and closing changes no choice", emptyList<TreeFilter>(), screen.reported)
    }

    @Test
    fun choosingABranchChoosesItsValuesAndAPartChoiceShowsAsPartial() {
        val screen = open()
        screen.holder().onItemChecked(screen.row("science"), true)
        idle(screen)
        // The hidden root "topics" is not among the checked values, and the branch comes before
        // its children in the expected order.
        val chosen = screen.reported.last().tree.nodes().filter { it.value.checked }.map { it.value.id }
        assertEquals(listOf("science", "physics", "biology"), chosen)
        assertEquals(CheckState.CHECKED, screen.row("science").checkState)
        assertEquals(CheckState.UNCHECKED, screen.row("arts").checkState)

        // physics must be shown before row("physics") can find it, so science is expanded first.
        screen.holder().onItemExpandToggled(screen.row("science"))
        idle(screen)
        screen.holder().onItemChecked(screen.row("physics"), false)
        idle(screen)
        // With one of its two children unchecked the branch reports INDETERMINATE, while the
        // remaining child stays CHECKED.
        assertEquals(CheckState.INDETERMINATE, screen.row("science").checkState)
        assertEquals(CheckState.CHECKED, screen.row("biology").checkState)
    }

    @Test
    fun tappingALeafTitleChoosesIt() {
        val screen = open()
        screen.holder().onItemExpandToggled(screen.row("arts"))
        idle(screen)
        val inner = screen.holder().itemView.requireViewById<RecyclerView>(R.id.recyclerView)
        val musicRow = (0 until inner.childCount).map { inner.getChildAt(it) }
            .first { it.requireViewById<android.widget.TextView>(R.id.titleText).text.toString() == "Music" }
        // Clicking the title text is the path under test, not the check handler called directly.
        musicRow.requireViewById<View>(R.id.titleText).performClick()
        idle(screen)
        assertEquals(CheckState.CHECKED, screen.row("music").checkState)
        // Arts shows CHECKED because its only child is checked. Yet the reported tree marks only
        // music, whereas choosing science also marked the branch itself.
        assertEquals(CheckState.CHECKED, screen.row("arts").checkState)
        assertEquals(listOf("music"), screen.reported.last().tree.nodes().filter { it.value.checked }.map { it.value.id })
    }
}
