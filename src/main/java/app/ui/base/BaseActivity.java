/*
 * Generic activity base that inflates a data-binding layout, obtains a view model of the class
 * given at construction, and binds both into the layout. onCreate runs the subclass's onPreCreate
 * before super.onCreate, then initBinding, then onCreateContent, so binding and viewModel are
 * still null inside onPreCreate. The base context is wrapped by LocaleWrapper, falling back to the
 * unwrapped context when the wrapper yields an empty value. Toolbar clicks go to an optional
 * BackClickCallback, and its back clicks go to onBackPressed. The activity registers itself with
 * AppSettings at construction and again on every resume.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.settings.AppSettings;
import app.settings.LocaleWrapper;
import app.util.ValueChecks;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;

import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity{
    public final int layoutId;
    public final KClass<?> viewModelClass;

    public B binding;
    public BackClickCallback callback;
    public VM viewModel;
    public CustomToolbar toolbar;
    public TextView titleView;

    public interface BackClickCallback{
        void onClick();
    }


    /**
     * Registration with AppSettings happens here, before any base context has been attached.
     */
    public BaseActivity(@LayoutRes final int layoutId, @NonNull KClass<?> clazz) {
        this.layoutId = layoutId;
        this.viewModelClass = clazz;

        AppSettings.INSTANCE.register(this);
    }

    @Override
    public void attachBaseContext(Context base){
        // A null base fails here with a NullPointerException before the wrapper is consulted.
        Context context = LocaleWrapper.INSTANCE.wrap(Objects.requireNonNull(base));
        // If ValueChecks treats the wrapped context as empty, the original base is attached
        // instead.
        if(ValueChecks.isEmptyValue(context)) {
            super.attachBaseContext(base);
        }else{
            super.attachBaseContext(context);
        }

    }

    public final B getBinding() {
        return binding;
    }

    public final B getViewBinding() {
        return getBinding();
    }

    public final VM getViewModel() {
        return viewModel;
    }

    public abstract void onPreCreate(@Nullable Bundle savedInstanceState);

    public abstract void onCreateContent(@Nullable Bundle savedInstanceState);

    public void onAttachReady(){

    }

    public final void initBinding() {
        // ViewModelProvider(this) scopes the view model to this activity, and the KClass is
        // converted to its Java class for the lookup, so the cast to VM is unchecked.
        viewModel = (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) JvmClassMappingKt.getJavaClass(viewModelClass));

        // Must run after super.onCreate, because setContentView needs the activity to be created.
        binding = DataBindingUtil.setContentView(this, layoutId);

        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        getBinding().setLifecycleOwner(this);
        getBinding().setVariable(BR.viewModel, getViewModel());
        getBinding().setVariable(BR.activity, BaseActivity.this);
        // Applies the two variables immediately rather than on the next frame, so onCreateContent
        // sees a bound layout.
        getBinding().executePendingBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        initBinding();

        onCreateContent(savedInstanceState);
    }

    @Override
    public void onResume(){
        super.onResume();
        AppSettings.INSTANCE.register(this);
    }

    public final void setBinding(B binding) {
        this.binding = binding;
    }

    public final void setCallback(BackClickCallback callback) {
        this.callback = callback;
    }

    public final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public final void initToolbar(CustomToolbar toolbar) {
        initToolbar(toolbar, null);
    }

    public final void initToolbar(CustomToolbar toolbar, TextView titleView) {
        this.toolbar = toolbar;
        if(toolbar != null) {
            // A whole-toolbar click is a no-op while no callback is set.
            toolbar.setOnClickListener(view -> notifyCallback(view));
            toolbar.setOnBackClickListener(view -> onBackClick(view));
        }
        // A null titleView keeps any previously stored title view instead of clearing it.
        if(titleView != null) this.titleView = titleView;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void notifyCallback(View v) {
        if(callback != null) callback.onClick();
    }

    // Default-argument entry point: bit 2 of the mask means titleView was omitted.
    public static void initToolbar$default(
            BaseActivity baseActivity,
            CustomToolbar customToolbar,
            TextView textView,
            int mask,
            Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: initToolbar");
        }
        // For example, a mask of 2 discards whatever textView was passed and uses null, while a
        // mask of 0 keeps the argument.
        if ((mask & 2) != 0) {
            textView = null;
        }
        baseActivity.initToolbar(customToolbar, textView);
    }
}
