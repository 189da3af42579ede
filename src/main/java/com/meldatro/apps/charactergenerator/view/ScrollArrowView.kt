/*
 * A compound arrow view that inflates view_scroll_arrow into itself and styles it from
 * ScrollArrowView XML attributes. These set leftLayout's background, the badge's tint, and whether
 * the badge is turned upside down. Callers reach the children through getMBinding and show or hide
 * leftLayout with setVisibleArrow.
 */
package com.meldatro.apps.charactergenerator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.meldatro.apps.charactergenerator.R
import app.databinding.PairItemBinding
import app.util.ValueChecks

class ScrollArrowView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var binding: PairItemBinding? = null
    /**
     * Holds DIRECTION_DOWN unless the arrowDirection attribute sets it.
     */
    private var direction = 0

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // attachToRoot true adds the inflated layout as this view's child.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_scroll_arrow, this, true
            )

        if (!ValueChecks.isEmptyValue(attrs)) {
            // 설정한 속성 값 받아오기
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollArrowView)
            try {
                val bgRes = a.getResourceId(
                    R.styleable.ScrollArrowView_arrowBackground,
                    R.drawable.border_eeeeee_1dp_ffffff_00000000_radius_15dp
                )
                binding?.leftLayout?.setBackgroundResource(bgRes)
                val tintRes = a.getResourceId(R.styleable.ScrollArrowView_arrowTint, android.R.color.transparent)

                binding?.badge?.let {
                    ViewCompat.setBackgroundTintList(it, ContextCompat.getColorStateList(this.context, tintRes))
                }

                // arrowDirection 1 turns the badge 180 degrees; any other value leaves it
                // unrotated.
                direction = a.getInt(R.styleable.ScrollArrowView_arrowDirection, DIRECTION_DOWN)

                if (direction == DIRECTION_UP) {
                    binding?.badge?.let {
                        it.rotation = 180f
                    }
                }
            } finally {
                // 반드시 리소스 해제
                a.recycle()
            }
        }

        setupListeners()
        bindViews()
    }

    private fun setupListeners() {

    }

    private fun bindViews() {

    }

    /**
     * Gives callers the inflated children.
     */
    fun getMBinding(): PairItemBinding? {
        return binding
    }

    /**
     * Takes a View visibility constant such as View.GONE, and changes only leftLayout.
     */
    fun setVisibleArrow(visible: Int) {
        val leftLayout = binding?.leftLayout
        leftLayout?.visibility = visible
    }


    /**
     * These match the integers read from arrowDirection.
     */
    companion object {
        const val DIRECTION_DOWN = 0
        const val DIRECTION_UP = 1
    }
}
