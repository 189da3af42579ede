/*
 * Wires a screen's views to click handling and fixed text. Construction resolves the views into a
 * 30-slot array with mapBindings and passes the slots to GeneratorLayoutBinding. It then creates
 * six click listeners, each built with a source id, and calls invalidateAll, which sets dirty flag
 * 0x4 and requests a rebind. The next executeBindings takes the flags under the lock and clears
 * them. On 0x4 it attaches the listeners, sets the length label and links the scroll arrow. A
 * click then reaches handleClick, which maps the source id to a method of whatever
 * DateTimeFilterFragment is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import app.filter.datetime.DateTimeFilterFragment;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

import com.meldatro.apps.charactergenerator.BR;

/**
 * Implements ClickCallback so one handleClick method serves all six listeners, told apart by the
 * id each listener was built with.
 */
public class GeneratorLayoutBindingImpl extends GeneratorLayoutBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps view ids to slots 9 through 29 of the bindings array; slots 0 through 8 are the views
     * whose tags the constructor clears afterwards. Static and filled once when the class loads,
     * so every instance shares it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296805, 9);
        sViewsWithIds.put(2131296443, 10);
        sViewsWithIds.put(2131296441, 11);
        sViewsWithIds.put(2131296442, 12);
        sViewsWithIds.put(2131296439, 13);
        sViewsWithIds.put(2131296787, 14);
        sViewsWithIds.put(2131296519, 15);
        sViewsWithIds.put(2131296520, 16);
        sViewsWithIds.put(2131296790, 17);
        sViewsWithIds.put(2131296910, 18);
        sViewsWithIds.put(2131296911, 19);
        sViewsWithIds.put(2131296902, 20);
        sViewsWithIds.put(2131296788, 21);
        sViewsWithIds.put(2131296522, 22);
        sViewsWithIds.put(2131296523, 23);
        sViewsWithIds.put(2131296791, 24);
        sViewsWithIds.put(2131296913, 25);
        sViewsWithIds.put(2131296914, 26);
        sViewsWithIds.put(2131296706, 27);
        sViewsWithIds.put(2131296779, 28);
        sViewsWithIds.put(2131296527, 29);
    }

    /**
     * Bit set of pending work: 0x4 means the one-time bindings are due and 0x1 records a new
     * action handler. Read and written only inside blocks synchronized on this object.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback41;
    public final View.OnClickListener mCallback39;
    public final View.OnClickListener mCallback42;
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback44;
    public final View.OnClickListener mCallback37;

    /**
     * mapBindings walks the inflated view tree and fills a 30-element array, indexes 0 to 29,
     * using sViewsWithIds for the views found by id.
     */
    public GeneratorLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    /**
     * Slot indexes decide which view becomes which field: for example slot 6 becomes
     * generateButton, and slot 9, the scroll view, comes from the id table.
     */
    public GeneratorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (com.google.android.material.slider.Slider) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.meldatro.apps.charactergenerator.view.ScrollArrowView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // These are the views from slots 0 through 8; their tags are cleared once they are in the
        // array.
        this.generateButton.setTag(null);
        this.sectionOne.setTag(null);
        this.sectionTwo.setTag(null);
        this.sectionThree.setTag(null);
        this.lengthLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        this.footerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback41 = new BindingClickListener(this, 5);
        // The numbers in the listener names do not follow their ids: mCallback41 carries id 5,
        // mCallback37 id 1, mCallback39 id 3, mCallback42 id 6, mCallback44 id 2 and mCallback40
        // id 4.
        mCallback39 = new BindingClickListener(this, 3);
        mCallback42 = new BindingClickListener(this, 6);
        mCallback40 = new BindingClickListener(this, 4);
        mCallback44 = new BindingClickListener(this, 2);
        mCallback37 = new BindingClickListener(this, 1);
        // Queues the first binding pass; without it no listener or text would ever be applied,
        // because executeBindings acts only on flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost because
                // executeBindings reads only 0x4.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a later executeBindings pass rather than running the bindings
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including 0x1 from setGeneratorActions, even though that
            // flag alone applies no bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setGeneratorActions((DateTimeFilterFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, notifies observers of BR.fragment and requests a rebind. The listeners need no
     * rebinding, because handleClick reads mGeneratorActions on each click. A handler swapped in
     * later, or set to null, therefore takes effect on the next click.
     */
    public void setGeneratorActions(@Nullable DateTimeFilterFragment GeneratorActions) {
        this.mGeneratorActions = GeneratorActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Only stores the model: no dirty flag, notification or rebind follows, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x4 is set by invalidateAll: apply the one-time bindings
        if ((dirtyFlags & 0x4L) != 0) {
            // generateButton carries id 5, so a click on it goes to copyToClipboard. sectionOne
            // (id 1) goes to onFromDateClick, sectionTwo (id 3) to onFromTimeClick and
            // sectionThree (id 6) to showSelectedValues.
            this.generateButton.setOnClickListener(mCallback41);
            this.sectionOne.setOnClickListener(mCallback37);
            this.sectionTwo.setOnClickListener(mCallback39);
            this.sectionThree.setOnClickListener(mCallback42);
            // The text is a string resource followed by " : 1", so a resource reading S becomes "S
            // : 1"; it is set only on the 0x4 pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lengthLabel, this.lengthLabel.getResources().getString(2131820878) + " : 1");
            // Passes the arrow and the scroll view to ViewBindings.bindScrollToTop, which decides
            // what the pairing does.
            ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
            // footerLayout carries id 2, leading to onToDateClick, and bottomLayout carries id 4,
            // leading to onToTimeClick.
            this.footerLayout.setOnClickListener(mCallback44);
            this.bottomLayout.setOnClickListener(mCallback40);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.onFromDateClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.onToDateClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.onFromTimeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.onToTimeClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 6: {
                DateTimeFilterFragment generatorActions = mGeneratorActions;
                if (generatorActions != null) {
                    generatorActions.showSelectedValues(callbackArg_0);
                }
                break;
            }
        }
    }
}
