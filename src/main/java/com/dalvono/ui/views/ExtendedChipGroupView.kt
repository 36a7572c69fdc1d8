/*
 * Lays out chips in wrapping rows, limits how many rows stay visible and reports whether any chip
 * was hidden. The constructor reads the row limit, the more and hide titles, the chipFix flag and
 * the line and item spacing from styled attributes. On each layout pass, onLayout places every
 * visible chip, tags it with its zero-based row under R.id.row_index_key, and sets GONE any chip
 * whose row is above maxRow. Every child must be a Chip, and setShowGroupListener must be called
 * before the first layout that has children.
 */
package com.dalvono.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dalvono.R

class ExtendedChipGroupView: ChipGroup {


    private val DEF_STYLE_RES = R.style.Widget_MaterialComponents_ChipGroup

    private var maxRow:Int = Int.MAX_VALUE
    var maxRowDef:Int = Int.MAX_VALUE

    private var chipMoreTitle = ""
    private var chipHideTitle = ""
    private var chipFix = false
    var showMore = false
        private set
    private var spacingLine = 0
    private var spacingItem = 0

    /**
     * The shorter constructors pass through to the three-argument one with chipGroupStyle as the
     * default style attribute. A null context throws at context!!.
     */
    constructor(context: Context?):this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(
            context,
            attrs,
            R.attr.chipGroupStyle
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ){

        val attributes =
                context!!.obtainStyledAttributes(
                        attrs,
                        R.styleable.ChipGroup,
                        defStyleAttr,
                        DEF_STYLE_RES
                )

        // A positive value read here turns on multi-line layout. The same value is copied into
        // both maxRowDef and maxRow.
        if (attributes.getColor(
                        12,
                        maxRow
                ).also { maxRowDef = it } > 0){
            setSingleLine(false)
        }
        maxRow = maxRowDef

        chipMoreTitle = attributes.getString(4) ?: ""
        chipHideTitle = attributes.getString(3) ?: ""
        chipFix = attributes.getBoolean(2, false)

        val flowAttributes = context.theme
                .obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0)

        spacingLine = flowAttributes.getDimensionPixelSize(1, 0)
        spacingItem = flowAttributes.getDimensionPixelSize(0, 0)



    }

    private lateinit var onShowViewListener:(show:Boolean) -> Unit

    private var row = 0



    override fun onLayout(sizeChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) {
            row = 0
            return
        }
        row = 1

        val isLayoutRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingLeft = if (isLayoutRtl) paddingRight else paddingLeft
        val paddingRight = if (isLayoutRtl) this.paddingLeft else this.paddingRight

        var x = paddingLeft
        var y = paddingTop
        var bottom_ = paddingTop


        val childRight = right - left - paddingRight

        var count: Int = childCount
        for (j in 0 until count) {
            if (getChildAt(j) == null) continue
            val child: Chip = getChildAt(j) as Chip


            // A chip that is already GONE gets the tag -1 and is skipped. This includes a chip
            // hidden by an earlier pass, so it stays out of layout until its visibility is changed
            // from outside.
            if (child.visibility == View.GONE) {
                child.setTag(R.id.row_index_key, -1)
                continue
            }



            val lp = child.layoutParams

            val start: Int
            val end: Int
            if (lp is ViewGroup.MarginLayoutParams) {
                start = MarginLayoutParamsCompat.getMarginStart(lp)
                end = MarginLayoutParamsCompat.getMarginEnd(lp)
            } else {
                end = 0
                start = end
            }
            val nextX = x + start + child.measuredWidth

            // With chipFix set, a chip placed after the chip titled chipHideTitle always starts a
            // new row. For j = 0, getChildAt(-1) returns null.
            val previousChild: Chip? = if (getChildAt(j - 1) != null && getChildAt(j - 1) is Chip && chipFix) getChildAt(j - 1) as Chip else null

            // Worked example: a width of 300 with right padding 16 gives childRight 284. A 100px
            // chip at x 200 would end at 300, so it moves to paddingLeft on a new row placed at
            // the last chip's bottom plus spacingLine. Single-line mode never wraps.
            if (!isSingleLine && (nextX > childRight || previousChild != null && previousChild.text == chipHideTitle)) {
                x = paddingLeft
                y = bottom_ + spacingLine
                row++
            }
            //hide item
            showMore = row > maxRow

            // Rows only go up during a pass, so once one row passes maxRow, every later chip is
            // hidden too and showMore ends true.
            child.visibility = if(showMore) View.GONE else View.VISIBLE

            child.setTag(R.id.row_index_key, row - 1)
            val left_ = x + start
            val right_ = x + start + child.measuredWidth
            bottom_ = y + child.measuredHeight
            // In RTL each chip is mirrored against childRight: with childRight 284, left_ 16 and
            // right_ 116, the chip spans 168 to 268.
            if (isLayoutRtl) {
                child.layout(childRight - right_, y, childRight - left_, bottom_)
            } else {

                    child.layout(left_,
                            y,
                            right_,
                            bottom_)

            }
            x += start + end + child.measuredWidth + spacingItem
         


        }

        // The listener gets each pass's result until the first pass that hides chips. After that
        // it is swapped for a no-op, so later passes report nothing.
        onShowViewListener.invoke(showMore)
        if(showMore)
            onShowViewListener = { _-> }
    }




    /**
     * A null value removes the limit by restoring Int.MAX_VALUE. The new limit is used on the next
     * layout pass.
     */
    fun setMaxRow (max:Int?) {
        maxRow = max ?: Int.MAX_VALUE
        maxRowDef = max ?: Int.MAX_VALUE
    }


    fun setShowGroupListener(listener: (Boolean) -> Unit){
        onShowViewListener = listener
    }

}
