/*
 * Hosts a content fragment above a bottom sheet of filters whose collapsed "peak" bar morphs as
 * the sheet slides between collapsed and expanded. Three streams from filterCommunicator drive the
 * screen: the eventFilters list chooses between hiding and revealing the sheet, selectedLabels
 * sets the peak text, and search feeds the reset-button rule. The sheet's slide offset is turned
 * by applySlideProgress into colors, alphas, corner radius and peak height. onCreateView must set
 * the binding before onViewCreated creates the behavior, and every other method reads both.
 * onDestroyView records whether the sheet was hidden and clears the binding for the next view.
 */
package com.dravono.apps.core.ui.base.filter

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.MvvmFragment
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.databinding.FragmentAbstractFilterBinding
import com.valsafen.android.internal.dq0.e
import com.valsafen.android.internal.filter.FilterScreenViews
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.model.EventFilter
import com.valsafen.android.internal.n.g1
import com.valsafen.android.internal.r8.h
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.utils.applyTint
import com.valsafen.android.internal.utils.dpToPx
import com.valsafen.android.internal.utils.getColorFromAttr
import com.valsafen.android.internal.utils.toColorStateList
import com.valsafen.android.internal.yq0.v
import com.valsafen.android.internal.yq0.w
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the content fragment through createContentFragment and may replace the binding
 * layout by overriding inflateBinding.
 */
abstract class AbstractFilterFragment<S : ErrorTextProvider, VM : BaseViewModel<S>> : MvvmFragment<S, VM>(), ToolbarProvider {
  /**
   * Holds 8dp converted to pixels, set in onViewCreated; applySlideProgress scales it as the sheet
   * opens.
   */
  private var peakCornerRadius = 0

  private lateinit var behavior: BottomSheetBehavior<*>

  /**
   * Both callbacks feed one progress value into applySlideProgress, where 0 means collapsed and 1
   * means expanded.
   */
  private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
      bottomSheet: View,
      slideOffset: Float
    ) {
      applySlideProgress(slideOffset)
    }

    override fun onStateChanged(
      bottomSheet: View,
      newState: Int
    ) {
      // Settled states snap to exactly 0 or 1, since the last onSlide offset need not land on
      // either end. Other states keep whatever progress was last applied.
      when (newState) {
        BottomSheetBehavior.STATE_COLLAPSED -> applySlideProgress(0f)
        BottomSheetBehavior.STATE_EXPANDED -> applySlideProgress(1f)
      }
    }
  }

  @com.valsafen.android.internal.tr0.a
  lateinit var filterCommunicator: FilterCommunicator

  private lateinit var filterFragment: FilterFragment

  private var contentFragment: Fragment? = null
  private var hasActiveFilters: Boolean = false

  private var _binding: FilterScreenViews? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so view work must stay within the
   * view's lifetime.
   */
  private val binding get() = requireNotNull(_binding)

  private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

  /**
   * Lazy colors resolve on first use and need an attached context, because requireContext throws
   * otherwise.
   */
  private val startTextColor: Int by lazy {
    requireContext().getColorFromAttr(R.attr.peakTextColor)
  }

  private val endTextColor: Int by lazy {
    requireContext().getColorFromAttr(R.attr.accentColor)
  }

  private val peakHeight: Int by lazy {
    resources.getDimensionPixelSize(R.dimen.filter_peak_height)
  }

  /**
   * Keeps the latest pending subscription so the next filter update can dispose it first.
   */
  private var filterSubscription: e? = null

  /**
   * Subclasses may override this to change the text shown when no label is selected. Null keeps
   * the default string.
   */
  @g1
  open val emptyTextResId: Int? = null

  private val sheetContainer get() = binding.contentScrollView

  private var searchText: String? = null

  /**
   * Subclasses can read this but only applyBackgroundColor sets it. It is the starting background
   * color that applySlideProgress interpolates from.
   */
  protected var currentBackgroundColor: Int = 0
    private set

  /**
   * Lives on the fragment instance, not the view, so it survives view destruction and tells
   * onViewCreated to hide the new sheet again.
   */
  private var wasHiddenBeforeDestroy = false

  /**
   * Read while sliding; it is 0 if the toolbar has not been laid out yet.
   */
  private val toolbarHeight: Int get() = getToolbar().height

  abstract fun createContentFragment(): Fragment?

  open fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): FilterScreenViews {
    return FragmentAbstractFilterBinding
      .inflate(inflater, container, false)
      .run {
        FilterScreenViews(
          root = root,
          toolbar = toolbarView,
          fragmentFilterContainer = filtersBottomSheetIncluded,
          viewTouchInterceptor = touchInterceptor,
          viewOverlay = shadow,
          contentScrollView = content,
        )
      }
  }

  /**
   * Open so subclasses can add their own reset steps on top of clearing the filter fragment.
   */
  open fun resetFilters() {
    filterFragment.clearFilters()
    binding.fragmentFilterContainer.peakFilters.text = getString(R.string.filters_none_selected)
  }

  /**
   * Does nothing when already hidden, so the padding animation is not restarted.
   */
  private fun hideSheet() {
    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
      return
    }

    // The behavior must be hideable before it is asked for STATE_HIDDEN.
    behavior.isHideable = true
    setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)

    val animation = object : Animation() {
      override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation?,
      ) {
        // Shrinks the content's bottom padding from peakHeight to 0. With a peakHeight of 120 px,
        // halfway through the animation the padding is 60 px.
        sheetContainer.setPadding(0, 0, 0, (peakHeight - peakHeight * interpolatedTime).toInt())
      }
    }

    animation.duration = ANIMATION_DURATION_MS

    sheetContainer.clearAnimation()
    sheetContainer.startAnimation(animation)
  }

  protected fun applyBackgroundColor(
    secondaryColor: Int,
  ) {
    val context = requireContext()
    // The result is stored because applySlideProgress starts its background interpolation from it
    // and ends at surfaceColor when fully expanded.
    currentBackgroundColor = h.j(
      context.getColorFromAttr(R.attr.surfaceColor),
      secondaryColor,
      0.02f,
    )
    binding
      .fragmentFilterContainer
      .peak
      .setBackgroundColor(currentBackgroundColor)
  }

  override fun applyColoring(coloring: ProductColoring) {
    super.applyColoring(coloring)

    binding
      .fragmentFilterContainer
      .resetButton
      .apply {
        applyTint(coloring.accentColor)
      }

    binding
      .fragmentFilterContainer
      .openButton
      .apply {
        backgroundTintList = coloring.accentColor.toColorStateList()
      }
  }

  private fun initFragments() {
    // A single transaction carries the adds for both children and is committed once at the end.
    val childFragments =
      childFragmentManager
        .beginTransaction()
        .apply {
          // Looks up the "filters" tag first, so a fragment restored by the manager is reused
          // rather than duplicated.
          if (!::filterFragment.isInitialized) {
            filterFragment =
              (childFragmentManager.findFragmentByTag("filters") as? FilterFragment)
                ?: FilterFragment.newInstance()
          }

          if (!filterFragment.isAdded) {
            add(
              R.id.filter_fragment_container,
              filterFragment,
              "filters",
            )
          }
        }

    // The listeners are set again on each new view so that they reach the current behavior and
    // binding.
    filterFragment
      .apply {
        setOnCollapseListener {
          setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        setOnBackPressedListener {
          (behavior.state == BottomSheetBehavior.STATE_EXPANDED).let { wasOpened ->
            if (wasOpened) {
              toggleSheet()
            }

            !wasOpened
          }
        }

        setOnFiltersChangedListener {
          binding.fragmentFilterContainer
            .resetButton
            .visibility = if (shouldShowResetButton()) VISIBLE else GONE
        }
      }

    // The content fragment is cached across view recreation. If createContentFragment returns
    // null, the check below is false for null, so nothing is added.
    if (contentFragment == null) {
      contentFragment =
        (childFragmentManager.findFragmentByTag("content")
          ?: createContentFragment())
    }

    if (contentFragment?.isAdded == false) {
      childFragments.add(
        R.id.content_fragment_container,
        contentFragment!!,
        "content",
      )
    }

    childFragments.commit()
  }

  // The reset button is only offered while the sheet is not collapsed and something is filtered or searched.
  private fun shouldShowResetButton(): Boolean =
    (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) && (hasActiveFilters || !searchText.isNullOrBlank())

  private fun onSelectedFilters(filters: List<String>) {
    // Must be updated before the reset rule is evaluated, because shouldShowResetButton reads it.
    // For example, ["Today", "Free"] shows as "Today, Free".
    hasActiveFilters = filters.isNotEmpty()
    binding.fragmentFilterContainer.resetButton.visibility = if (shouldShowResetButton()) VISIBLE else GONE
    if (filters.isEmpty()) {
      binding
        .fragmentFilterContainer
        .peakFilters
        .text = getString(emptyTextResId ?: R.string.filters_none_selected)
    } else {
      binding
        .fragmentFilterContainer
        .peakFilters
        .text = filters.joinToString(", ")
    }
  }

  private fun debounceFilterUpdate(filtersWithCount: List<EventFilter>) {
    // Each new list cancels the previous pending subscription, so only the latest list decides.
    // The 300 ms constant is passed in milliseconds.
    filterSubscription?.dispose()
    filterSubscription =
      bindToDestroyView(
        r0
          .g2(DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS)
          .h1(com.valsafen.android.internal.aq0.b.g())
          .w {
            if (filtersWithCount.isEmpty()) {
              hideSheet()
            } else {
              revealSheet()
            }
          },
      )
  }

  /**
   * When expanded, the sheet collapses and true is returned. Every other state returns false and
   * leaves the sheet unchanged.
   */
  override fun shouldShowToolbar() =
    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
      setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
      true
    } else {
      false
    }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = inflateBinding(inflater, container, savedInstanceState)

    return binding.root
  }

  override fun onDestroyView() {
    // Captured before the binding is cleared. The callback is removed so that later slides cannot
    // reach the null binding, which would throw.
    wasHiddenBeforeDestroy = behavior.state == BottomSheetBehavior.STATE_HIDDEN
    behavior.removeBottomSheetCallback(bottomSheetCallback)
    _binding = null
    super.onDestroyView()
  }

  /**
   * Acts only on a hidden sheet. It collapses the sheet first and then makes it non-hideable, so
   * the user cannot drag it away.
   */
  private fun revealSheet() {
    if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
      return
    }

    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    behavior.isHideable = false

    val animation = object : Animation() {
      override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation?,
      ) {
        // The reverse of hideSheet: the padding grows from 0 to peakHeight over
        // ANIMATION_DURATION_MS.
        sheetContainer.setPadding(0, 0, 0, (peakHeight * interpolatedTime).toInt())
      }
    }

    animation.duration = ANIMATION_DURATION_MS
    sheetContainer.clearAnimation()
    sheetContainer.startAnimation(animation)
  }

  /**
   * Switches only between collapsed and expanded. Hidden, dragging or settling states are ignored.
   */
  private fun toggleSheet() {
    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
      setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
      setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }
  }

  private fun setBottomSheetState(
    newState: Int,
  ) {
    behavior.state = newState
    // The overlay shows for every state except hidden. Its alpha is then driven by the slide
    // progress.
    binding.viewOverlay.visibility = if (newState == BottomSheetBehavior.STATE_HIDDEN) {
      GONE
    } else {
      VISIBLE
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    peakCornerRadius = view.context.dpToPx(8f)

    with(binding.fragmentFilterContainer) {
      // The behavior must exist before hideSheet and initFragments, since both read its state.
      behavior = BottomSheetBehavior.from(bottomSheet)

      if (wasHiddenBeforeDestroy) {
        hideSheet()
      }

      initFragments()

      // Returns false so the touch is not consumed after the filter fragment is notified.
      binding.viewTouchInterceptor.setOnTouchListener { _, _ ->
        filterFragment.onOutsideTouched()
        false
      }

      arrayOf(peak, peakTitle, peakFilters).forEach {
        it.setOnClickListener {
          toggleSheet()
        }
      }

      openButton.setOnClickListener {
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
      }

      resetButton.setOnClickListener {
        resetFilters()
      }

      peakTitle.text = getString(R.string.filters_title)
      peakFilters.text = getString(R.string.filters_none_selected)
    }

    applyBackgroundColor(view.context.getColorFromAttr(R.attr.accentColor))

    behavior.addBottomSheetCallback(bottomSheetCallback)

    bindToDestroyView(
      filterCommunicator.eventFilters
        .v { debounceFilterUpdate(it) },
    )

    bindToDestroyView(
      filterCommunicator.selectedLabels
        .v { onSelectedFilters(it) },
    )

    bindToDestroyView(
      filterCommunicator.search
        .v {
          searchText = it.searchText
          binding
            .fragmentFilterContainer
            .resetButton
            .visibility = if (shouldShowResetButton()) VISIBLE else GONE
        },
    )

    // Starts the content's bottom padding at the full peak height.
    sheetContainer.setPadding(0, 0, 0, peakHeight)
  }

  public override fun getToolbar(): Toolbar = binding.toolbar

  private fun applySlideProgress(progress: Float) {
    val textColor = argbEvaluator.evaluate(progress, startTextColor, endTextColor) as Int
    val backgroundColor =
      argbEvaluator.evaluate(
        progress,
        currentBackgroundColor,
        requireContext().getColorFromAttr(R.attr.surfaceColor),
      ) as Int

    with(binding.fragmentFilterContainer) {
      peakTitle.setTextColor(textColor)
      peakFilters.setTextColor(textColor)
      peak.setBackgroundColor(backgroundColor)
      filtersBackground.setBackgroundColor(backgroundColor)
      // Each element fades over half the range. At progress 0.25, peakFilters, peakIcon and
      // openButton sit at 0.5 while peakTitle and resetButton are at 0. At 0.75 this flips.
      peakTitle.alpha = (2 * progress - 1f).coerceAtLeast(0f)
      peakFilters.alpha = (1 - 2 * progress).coerceAtLeast(0f)
      binding.viewOverlay.alpha = (1 - progress).coerceAtLeast(0f)
      peakIcon.alpha = (1 - 2 * progress).coerceAtLeast(0f)
      openButton.alpha = (1 - 2 * progress).coerceAtLeast(0f)
      resetButton.alpha = (2 * progress - 1f).coerceAtLeast(0f)
      // A fully faded open button is also made GONE, so it takes no touches once the sheet is past
      // halfway.
      openButton.visibility = if (openButton.alpha > 0) VISIBLE else GONE
      resetButton.visibility = if (shouldShowResetButton() && resetButton.alpha > 0) VISIBLE else GONE
      peakCard.setRadius(peakCornerRadius * (1 - 2 * progress))

      if (peak.layoutParams is ViewGroup.LayoutParams) {
        // The peak shrinks linearly toward the toolbar height. With peakHeight 120 and a toolbar
        // of 56, progress 0.5 gives 120 - 64 * 0.5 = 88.
        val height: Int = (peakHeight - (peakHeight - toolbarHeight) * progress).toInt()
        (peak.layoutParams as ViewGroup.LayoutParams).height = height
      }

      peak.requestLayout()
    }
  }

  private companion object {
    /**
     * The debounce delay is in milliseconds, and the animation duration applies to both padding
     * animations.
     */
    private const val DEBOUNCE_DELAY_MS = 300L
    private const val ANIMATION_DURATION_MS = 100L
  }
}
