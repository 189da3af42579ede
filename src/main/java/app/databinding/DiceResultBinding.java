/*
 * Abstract base for the dice result card binding, holding final references to the card's button,
 * two layouts, value text and card view, each set once from the subclass constructor. The three
 * variable fields are filled by the subclass setters. Of these, only diceResult is used later, as
 * the target of the card's click.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.data.DiceData;

import app.filter.datetime.MainViewModel;
import app.ui.setting.DiceViewHolder;

public abstract class DiceResultBinding extends ViewDataBinding {

    public final AppCompatButton rollButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView valueText;
    public final CardView cardView;

    public DiceData diceData;
    /**
     * Read on each click of the card; while it is null the click is ignored.
     */
    public DiceViewHolder diceResult;
    public MainViewModel viewModel;

    public DiceResultBinding(Object component, View root, int layoutId,
                                AppCompatButton rollButton,
                                ConstraintLayout firstLayout,
                                ConstraintLayout secondLayout,
                                TextView valueText,
                                CardView cardView) {
        super(component, root, layoutId);
        this.rollButton = rollButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.valueText = valueText;
        this.cardView = cardView;
    }
}
