/*
 * Toolbar whose back (navigation) icon is picked from a style string, read from the
 * backButtonBackground XML attribute at construction. The constructor clears the content insets,
 * sets the elevation, reads the style and maps it to a drawable id in backKeyResId.
 * setDisplayHomeAsUpEnabled then shows that drawable as the navigation icon and finds the
 * ImageButton displaying it. The click listener can be set before or after that call: it is kept
 * in onBackClickListener and attached to backIb once both exist.
 */
package com.meldatro.apps.charactergenerator.custom.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.meldatro.apps.charactergenerator.R
import app.util.ValueChecks

/**
 * 백키 스타일을 지정할 수 있는 커스텀 툴바
 */
class CustomToolbar(
    private var context: Context,
    attrs: AttributeSet?
) :
    Toolbar(context, attrs) {

    /**
     * Starts as the plain back arrow and is replaced by updateBackKeyResId during init; because it
     * is public, a value set before setDisplayHomeAsUpEnabled decides the icon shown there.
     */
    var backKeyResId: Int = R.drawable.ic_arrow_back_px_1
    private var isBackEnabled = true
    /**
     * Style key compared against the ToolbarBackStyle strings; defaults to the plain back style.
     */
    private var backButtonBackground = ToolbarBackStyle.backKey
    /**
     * Null until setDisplayHomeAsUpEnabled(true) finds the button.
     */
    var backIb: ImageButton? = null
        private set
    private var onBackClickListener: View.OnClickListener? = null

    init {
        setContentInsetsRelative(0, 0)
        setContentInsetStartWithNavigation(0)
        // The dimension is truncated to whole pixels, e.g. 5.25 px gives an elevation of 5.0.
        elevation = resources.getDimension(R.dimen.size_2).toInt().toFloat()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        try {
            // An empty or missing value leaves the default "back" style.
            if (!ValueChecks.isEmptyValue(a.getString(R.styleable.CustomToolbar_backButtonBackground))) {
                backButtonBackground = a.getString(R.styleable.CustomToolbar_backButtonBackground)!!
            }
        } finally {
            a.recycle()
        }
        // Must run after the attribute is read so that the icon id follows the XML style.
        updateBackKeyResId(context)
    }

    fun getOnBackClickListener(): View.OnClickListener? {
        return onBackClickListener
    }

    /**
     * 뒤로 [ImageButton] 의 onClickListener
     */
    fun setOnBackClickListener(onBackClickListener: View.OnClickListener?) {
        this.onBackClickListener = onBackClickListener
        // backIb is assigned by setDisplayHomeAsUpEnabled; until then the listener is only kept
        // (for getOnBackClickListener and for that call).
        backIb?.setOnClickListener(onBackClickListener)
    }

    fun setBack(isBackEnabled: Boolean) {
        this.isBackEnabled = isBackEnabled
    }

    fun setBackButtonBackground(mBackButtonBackground: String) {
        backButtonBackground = mBackButtonBackground
    }

    private fun updateBackKeyResId(context: Context) {
        // 백키 스타일에 맞는 리소스로 지정
        backKeyResId = when (backButtonBackground) {
            ToolbarBackStyle.backKey -> R.drawable.ic_arrow_back_px_1
            ToolbarBackStyle.blackBackKey -> R.drawable.ic_arrow_back_px_1_black
            ToolbarBackStyle.whiteBackKey -> R.drawable.ic_arrow_back_px_1_white
            ToolbarBackStyle.whiteBgBlackBackKey -> R.drawable.ic_arrow_back_px_1_white_black
            ToolbarBackStyle.blackBgWhiteBackKey -> R.drawable.ic_arrow_back_px_1_black_white
            ToolbarBackStyle.closeKey -> R.drawable.ic_action_close_px
            ToolbarBackStyle.blackCloseKey -> R.drawable.ic_action_close_px_black
            ToolbarBackStyle.whiteCloseKey -> R.drawable.ic_action_close_px_white
            ToolbarBackStyle.whiteBgBlackCloseKey -> R.drawable.ic_action_close_px_white_black
            // An unknown style keeps the current id, e.g. "blue" leaves the default back arrow,
            // while "black_close" selects ic_action_close_px_black.
            ToolbarBackStyle.blackBgWhiteCloseKey -> R.drawable.ic_action_close_px_black_white
            else -> backKeyResId
        }
    }

    /**
     * [ToolbarBackStyle] 에 따라 정해진 백키를 네비게이션 아이콘으로 설정한다.
     *
     * @param showHomeAsUp 백키 표시 여부
     */
    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        if (showHomeAsUp) {
            val a = this.context.obtainStyledAttributes(
                null as AttributeSet?,
                intArrayOf(android.R.attr.homeAsUpIndicator),
                android.R.attr.actionBarStyle,
                0
            )

            var upDrawable: Drawable?
            try {
                // The icon comes from backKeyResId, not from the theme attribute; the finally
                // block recycles the array even if loading the drawable throws.
                upDrawable = ContextCompat.getDrawable(context, backKeyResId)
            } finally {
                a.recycle()
            }

            // Must come before the search below, which matches the button by this same Drawable
            // instance.
            this.navigationIcon = upDrawable
            // The Toolbar builds an ImageButton to show the navigation icon: that is the back button.
            backIb = (0 until childCount).map { getChildAt(it) }
                .firstOrNull { it is ImageButton && it.drawable === upDrawable } as ImageButton?
            if (onBackClickListener != null) backIb?.setOnClickListener(onBackClickListener)
        } else {
            // Hiding the icon leaves backIb and the stored listener as they were.
            navigationIcon = null
        }
    }

    /**
     * Marker annotation with no members; its companion's strings are the accepted values of
     * backButtonBackground.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ToolbarBackStyle {

        companion object ToolbarBackStyleValues {
            var backKey = "back"
            var closeKey = "close"
            var blackBackKey = "black_back"
            var whiteBackKey = "white_back"
            var whiteBgBlackBackKey = "white_bg_black_back"
            var blackBgWhiteBackKey = "black_bg_white_back"
            var blackCloseKey = "black_close"
            var whiteCloseKey = "white_close"
            var whiteBgBlackCloseKey = "white_bg_black_close"
            var blackBgWhiteCloseKey = "black_bg_white_close"
        }
    }
}
