/*
 * RecyclerView row for one DiceData: a roll button tinted with the die's colour, a value text, and
 * two layouts animated during a roll. bindDiceData sets the binding variables, then picks a state
 * from isSelect: 0 shows the blank die, 1 shows the face image for number, and 2 starts rollDice.
 * rollDice sets isSelect to 1 before animating, so rebinding the same die later shows its face
 * instead of rolling again. When the animation ends, it reveals the value, bumps the view model's
 * refresh counter and sets the face image.
 */
package app.ui.setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiceResultBinding
import app.filter.datetime.MainViewModel
import app.ui.base.BaseViewHolder
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.charactergenerator.data.DiceData
import app.logging.Logger

class DiceViewHolder(parent: ViewGroup, itemView: View, viewHolderBinding: ViewDataBinding, private val viewModel: MainViewModel?) : BaseViewHolder<Any>(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Kept so the end-of-animation callback can tell whether the holder was rebound to a different
     * die.
     */
    var diceData: DiceData? = null

    var dataBinding: DiceResultBinding? = null

    var animatorSet: AnimatorSet? = null

    companion object Factory {
        fun create(parent: ViewGroup, viewModel: MainViewModel?): DiceViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131493022, parent, false)
            val view: View = binding.getRoot()
            return DiceViewHolder(parent, view, binding, viewModel)
        }
    }

    init {
        parentGroup = parent
        setContext(parent.getContext())
        setAdapter((parentGroup as RecyclerView).adapter as CustomMultiItemAdapter)

        dataBinding = viewHolderBinding as DiceResultBinding?
        animatorSet = AnimatorSet()

        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun onBindView(item: Any?) {
        bindDiceData(item as DiceData?)
    }

    fun bindDiceData(diceData: DiceData?) {
        this.diceData = diceData
        dataBinding!!.setVariable(BR.viewModel, viewModel)
        dataBinding!!.setVariable(BR.item, diceData)
        dataBinding!!.setVariable(BR.viewholder, this)
        dataBinding!!.executePendingBindings()

        val context = context
        if (context != null) {
            // diceData?.color!! throws when the item or its colour is null, so every bound die
            // needs a colour.
            ViewCompat.setBackgroundTintList(dataBinding!!.rollButton, ContextCompat.getColorStateList(context, diceData?.color!!))
        }

        dataBinding!!.valueText.text = diceData?.number.toString()
        dataBinding!!.valueText.visibility = View.GONE
        // Reset to a fixed image first, so a recycled holder never keeps a previous die's face;
        // the isSelect 1 branch below replaces it.
        dataBinding!!.rollButton.setBackgroundResource(2131230897)

        // On tab 0, an unrolled die (isSelect 0) is shown blank at full opacity and nothing
        // further is checked.
        if (viewModel?.selectedTab?.value != null && viewModel.selectedTab!!.value == 0) {
            if (this.diceData != null && this.diceData!!.isSelect === 0) {
                dataBinding!!.valueText.visibility = View.GONE
                dataBinding!!.firstLayout.alpha = 1f
                return
            }
        }
        if (this.diceData != null && this.diceData!!.isSelect === 0) {
            dataBinding!!.valueText.visibility = View.GONE
            dataBinding!!.firstLayout.alpha = 1f
        } else if (this.diceData != null && this.diceData!!.isSelect === 1) {
            dataBinding!!.valueText.visibility = View.VISIBLE
            dataBinding!!.firstLayout.alpha = 1f
            // Example: number 3 picks resultDice[2], the third face image. A null number, or one
            // outside 1..6, throws.
            dataBinding!!.rollButton.setBackgroundResource(resultDice[diceData!!.number!! - 1])
        } else if (this.diceData != null && this.diceData!!.isSelect === 2) {

            //변경된 정보 있을경우
            rollDice(dataBinding!!.cardView)
        }
    }

    private val accelerateInterpolator = AccelerateInterpolator()
    /**
     * A tension of 4 makes the scale swing past 1.0 before settling.
     */
    private val overshootInterpolator = OvershootInterpolator(4f)

    // Dice face images for the values 1 to 6
    private val resultDice = arrayListOf(
        2131230891,
        2131230892,
        2131230893,
        2131230894,
        2131230895,
        2131230896
    )

    override fun onClick(v: View) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }


    /**
     * Only isSelect 0 or 2 proceeds; any other value, or a null die, returns without animating.
     * The die is set to 1 before animating, which keeps a later bind from starting a second roll.
     */
    fun rollDice(view : View) {
        Logger.d("onClickDiceRoll : " + this.diceData?.toString())

        if (this.diceData != null && this.diceData!!.isSelect === 0) {
            //아직 생성 되지 않았을 경우 일 경우 초기화
        } else if (this.diceData != null && this.diceData!!.isSelect === 2) {
            //변경된 정보가 있는경우
        } else {
            //변경된 정보 없는경우
            return
        }

        diceData!!.isSelect = 1
        val rolledDice = diceData
        dataBinding!!.rollButton.setBackgroundResource(2131230897)
        // A fresh set per roll, so listeners from an earlier roll are not attached to this one.
        animatorSet = AnimatorSet()

        //animation
        val rotation = ObjectAnimator.ofFloat(dataBinding!!.secondLayout, "rotation", 0.0f, 360f).apply {
            duration = 300
            interpolator = accelerateInterpolator
        }

        val scaleX = ObjectAnimator.ofFloat(dataBinding!!.secondLayout, "scaleX", 0.2f, 1.0f).apply {
            duration = 300
            interpolator = overshootInterpolator
        }

        val scaleY = ObjectAnimator.ofFloat(dataBinding!!.secondLayout, "scaleY", 0.2f, 1.0f).apply {
            duration = 300
            interpolator = overshootInterpolator
        }

        // Animates alpha from 1 to 1, so firstLayout stays fully opaque for the 300 ms.
        val alpha = ObjectAnimator.ofFloat(dataBinding!!.firstLayout, "alpha", 1f, 1f).apply {
            duration = 300
        }

        // The 300 ms rotation runs first, then scale X, scale Y and alpha together, so a roll
        // lasts about 600 ms.
        animatorSet?.play(scaleX)?.with(scaleY)?.with(alpha)?.after(rotation)
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                //애니메이션 종료 해제
                val handler = Handler(Looper.getMainLooper())
                // Posted to the main looper, so the view updates run after this callback returns.
                handler.post {
                    // The holder may have been rebound to another die while this one rolled; that
                    // die's views, roll and count are then its own.
                    if (diceData !== rolledDice) return@post
                    // Detaches this listener and stops the set, so the finished roll leaves
                    // nothing attached.
                    animatorSet?.removeAllListeners()
                    animatorSet?.cancel()

                    dataBinding!!.valueText.visibility = View.VISIBLE
                    //주사위 보기 업데이트
                    viewModel?.incrementRefreshCounter()
                    // Same face lookup as in bindDiceData: number n maps to index n - 1.
                    dataBinding!!.rollButton.setBackgroundResource(resultDice[diceData!!.number!! - 1])
                }
            }

            override fun onAnimationPause(animation: Animator) {
                super.onAnimationPause(animation)
            }

            override fun onAnimationResume(animation: Animator) {
                super.onAnimationResume(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })
        animatorSet?.start()
    }
}
