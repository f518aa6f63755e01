/*
 * ChipGroup that builds its chips from a list of strings, shows them in all caps with animated
 * layout changes, and reports the checked chips' texts to a listener. The chip layout comes from
 * the first styleable attribute and falls back to category_chip. updateItems rebuilds all chips
 * and pushes each chip's check change into a BehaviorSubject. setOnSelectionChangeListener
 * subscribes to that subject and gets the current list at once; detaching from the window disposes
 * the subscription.
 */
package com.miroro.sparkdriver.features.bugReport.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.extensions.inflate
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class AllCapsChipGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ChipGroup(
        context,
        attrs,
        defStyle
) {

    private var chipLayout: Int = R.layout.category_chip

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AllCapsChipGroup,
                0,
                0
        ).apply {
            try {
                // Index 0 is the first attribute declared in the AllCapsChipGroup styleable.
                chipLayout = getResourceId(
                        0,
                        R.layout.category_chip
                )
                layoutTransition = LayoutTransition()
            } finally {
                recycle()
            }
        }
    }

    /**
     * Sets isSelected, not isChecked, so these chips are not counted in checkedChips and no
     * selection event is emitted. A null list marks every chip.
     */
    fun checkAll(namesToSelect: List<String>? = null) {
        children.filterIsInstance<Chip>()
                .filter { chip ->
                    namesToSelect?.contains<CharSequence>(chip.text) ?: true
                }
                .forEach {
                    it.isSelected = true
                }
    }

    val checkedChip: Chip?
        get() = children.firstOrNull { it.id == checkedChipId } as? Chip

    val checkedChipText: String?
        get() = checkedChip?.text?.toString()

    val checkedChips: List<Chip>
        get() = children.filterIsInstance<Chip>().filter { it.isChecked }.toList()

    val checkedChipsText: List<String>
        get() = checkedChips.map { it.text.toString() }

    private var disposable: Disposable? = null

    // Starts with an empty selection so new subscribers get a value right away
    private val selectedChipsSubject = BehaviorSubject.createDefault<List<String>>(emptyList())

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun setOnSelectionChangeListener(listener: (List<String>) -> Unit) {
        disposable = selectedChipsSubject.subscribe { listener(it) }
    }

    fun updateItems(itemList: List<String>) {
        removeAllViews()
        itemList.forEach { item ->
            (inflate(
                    chipLayout
            ) as Chip).apply {
                setOnCheckedChangeListener { _, _ ->
                    selectedChipsSubject.onNext(checkedChipsText)
                }
                isAllCaps = true
                text = item
                // Ids come from the text's hashCode, so two equal items get the same id, and
                // checkedChip returns the first child with that id.
                id = item.hashCode()
            }.also {
                addView(it)
            }
        }
    }
}
