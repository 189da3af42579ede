/*
 * Runs a coin toss: a click asks kotlin-faker for a coin flip, writes the matching heads or tails
 * string into two text views and plays an animation on the coin container. The animation is an
 * AnimatorSet held in a field, and each click cancels the previous set before building a new one.
 * While the set plays, its listener greys the button. When it ends, the listener reveals the
 * second text and tints the button blue for heads or red for tails. A scroll listener shows the
 * arrow icon past a 300-pixel offset.
 */
package app.filter.datetime

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import app.databinding.ScrollBindingBase
import app.logging.Logger
import io.github.serpro69.kfaker.faker

class ScrollViewModel : BaseFragment<ScrollBindingBase, MainViewModel>(R.layout.fragment_coin_toss_generator, MainViewModel::class) {

    /**
     * Current animation; replaced on each click and set to null once a run ends, so the null-safe
     * calls in onClick do nothing when no animation is held.
     */
    var animatorSet: AnimatorSet? = AnimatorSet()
    val accelerateInterpolator = AccelerateInterpolator()
    /**
     * A tension of 4 overshoots further than the default of 2, so the coin swells past full size
     * before settling; both scale animations share this instance.
     */
    val overshootInterpolator = OvershootInterpolator(4f)

    private fun initBindings() {
    }

    private fun initState() {
    }


    private fun initPlaceholder() {

    }

    private fun initListeners() {
        bindScrollListener()
    }

    /**
     * Offsets above 300 show the arrow and 300 or less hide it, so scrollToTop, which targets
     * offset 1, ends with the arrow hidden.
     */
    private fun bindScrollListener() {
        // Scroll Listener
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, x, y, oldX, oldY ->
            if (y > 300) {
                binding?.iconArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.iconArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        if (!isAdded) {
            return
        }

        startCoinFlip()
    }

    /**
     * Reruns onResume when the fragment becomes visible while already resumed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        activity
        initState()
        initBindings()
        initPlaceholder()
        initListeners()
    }

    fun startCoinFlip() {
        // Only runs while isLoading from the base class is false; once it is set, later resumes
        // skip it.
        if (!isLoading) {
            isLoading = true
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ }, 0L)
        }
    }

    /**
     * Creates a new faker on each call and returns its flip string; onClick treats "Tails" as
     * tails and any other value as heads.
     */
    fun tossCoin(): String {
        val tossResult = faker { }.coin.flip()
        Logger.instance.log("coinToss : ${tossResult}")
        return tossResult
    }

    fun onClick(view: View) {
        val tossResult = tossCoin()

        var resultStr = getString(R.string.head_sub_str)
        if(tossResult == "Tails") {
            resultStr = getString(R.string.tails_sub_str)
        }

        binding?.textView?.text = resultStr
        binding?.textView2?.text = resultStr

        // Listeners are removed before cancel, because cancelling a running set calls
        // onAnimationEnd, which would otherwise reveal the text and tint the button for the old
        // result.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()

        animatorSet = AnimatorSet()

        val rotationAnim: ObjectAnimator = ObjectAnimator.ofFloat(binding?.container, "rotation", 0f, 360f)
        rotationAnim.duration = 300
        rotationAnim.interpolator = accelerateInterpolator

        val bounceAnimX: ObjectAnimator = ObjectAnimator.ofFloat(binding?.container, "scaleX", 0.2f, 1f)
        bounceAnimX.duration = 300
        bounceAnimX.interpolator = overshootInterpolator

        val bounceAnimY: ObjectAnimator = ObjectAnimator.ofFloat(binding?.container, "scaleY", 0.2f, 1f)
        bounceAnimY.duration = 300
        bounceAnimY.interpolator = overshootInterpolator

        val fadeAnim: ObjectAnimator = ObjectAnimator.ofFloat(binding?.footerLayout, "alpha", 0f, 1f)
        fadeAnim.duration = 300

        // The rotation plays first for 300 ms; then both scales and the footer fade run together
        // for another 300 ms, about 600 ms in all.
        animatorSet?.play(bounceAnimX)
            ?.with(bounceAnimY)
            ?.with(fadeAnim)
            ?.after(rotationAnim)

        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val handler = Handler(Looper.getMainLooper())
                // Runs on a later main-loop message, after the set's end callbacks have returned.
                handler.post {
                    animatorSet?.removeAllListeners()
                    animatorSet?.cancel()
                    animatorSet = null
                    // The screen may have been left while the coin was in the air; nothing is
                    // shown then.
                    if (context == null) return@post

                    // The second text, hidden in onAnimationStart, appears only now, showing the
                    // result that was written before the animation began.
                    binding?.textView2?.visibility = View.VISIBLE

                    var colorStateList = ContextCompat.getColorStateList(context!!, R.color.colorBlue)
                    if(tossResult == "Tails") {
                        colorStateList = ContextCompat.getColorStateList(context!!, R.color.colorRed)
                    }

                    ViewCompat.setBackgroundTintList(binding?.button!!, colorStateList)
                }
            }

            override fun onAnimationPause(animation: Animator) {
                super.onAnimationPause(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
            }

            override fun onAnimationResume(animation: Animator) {
                super.onAnimationResume(animation)
            }

            // Hides the second text and greys the button for the length of the run; onAnimationEnd
            // restores both.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding?.textView2?.visibility = View.INVISIBLE

                val colorStateList = ContextCompat.getColorStateList(context!!, R.color.colorGray)
                ViewCompat.setBackgroundTintList(binding?.button!!, colorStateList)
            }
        })

        animatorSet?.start()
    }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

}
