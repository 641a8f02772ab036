package com.dravono.apps.android

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every semantics node of the compose views under [view], each tree laid out and walked whole, parents first. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun composeNodes(view: View): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    fun find(child: View) {
        // Robolectric draws no window, and Compose measures a change that cannot resize the view only
        // when drawing; like the compose test rule, each root is measured and laid out before it is read.
        if (child is ViewRootForTest) walk(child.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        if (child is ViewGroup) (0 until child.childCount).forEach { find(child.getChildAt(it)) }
    }
    find(view)
    return all
}

/** The texts the compose views under [view] show, in order. */
fun composeTexts(view: View): List<String> =
    composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The first node under [view] that shows [text]. */
fun nodeShowing(view: View, text: String): SemanticsNode? =
    composeNodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** Clicks [node], or the nearest of its parents that takes clicks, as a tap on it does. */
fun clickNode(node: SemanticsNode) {
    var clickable: SemanticsNode? = node
    while (clickable != null && !clickable.config.contains(SemanticsActions.OnClick)) clickable = clickable.parent
    requireNotNull(clickable) { "${node.config.getOrNull(SemanticsProperties.Text)} is not clickable" }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the compose text field inside [field], as the keyboard would. */
fun typeInto(field: View, text: String) {
    val node = requireNotNull(composeNodes(field).firstOrNull { SemanticsActions.SetText in it.config }) { "no text field" }
    node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}
