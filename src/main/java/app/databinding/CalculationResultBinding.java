/*
 * Abstract base for the calculation result row binding: it holds final references to the row's
 * views, handed in once by the subclass constructor, plus the two bound variables that the
 * subclass setters fill in. The implementation subclass locates the views, passes them up here,
 * and later reads the viewHolder field whenever one of the row's buttons is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.ui.viewholder.CalculationResultHistoryViewHolder;

import model.CalculationResultModel;

public abstract class CalculationResultBinding extends ViewDataBinding {

    public final LinearLayout result_layout;
    public final TextView result_text;
    public final ImageButton share;
    public final TextView result_date;
    public final View result_line;

    public final LinearLayout regen_layout;
    public final ImageButton delete;
    public final TextView result_label;
    public final RelativeLayout item_layout;
    public final ImageButton copy;

    /**
     * Set by setResultModel in the subclass; the subclass's executeBindings does not read it, so
     * changing it alters no view.
     */
    public CalculationResultModel resultModel;
    /**
     * Target of the delete, share and copy clicks; it is read at click time, so while it is null
     * those clicks do nothing.
     */
    public CalculationResultHistoryViewHolder viewHolder;

    public CalculationResultBinding(Object component, View root, int layoutId,
                                       LinearLayout result_layout,
                                       TextView result_text,
                                       ImageButton share,
                                       TextView result_date,
                                       View result_line,
                                       LinearLayout regen_layout,
                                       ImageButton delete,
                                       TextView result_label,
                                       RelativeLayout item_layout,
                                       ImageButton copy) {

        super(component, root, layoutId);

        this.result_layout = result_layout;
        this.result_text = result_text;
        this.share = share;
        this.result_date = result_date;
        this.result_line = result_line;
        this.regen_layout = regen_layout;
        this.delete = delete;
        this.result_label = result_label;
        this.item_layout = item_layout;
        this.copy = copy;
    }
}
