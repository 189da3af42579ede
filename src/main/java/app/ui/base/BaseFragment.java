/*
 * Generic fragment base that creates a view model in onCreate, inflates its data-binding layout
 * once and caches the root view so later view creations reuse it. onViewCreated binds the view
 * model and the fragment into the layout and calls onInitView only the first time, guarded by
 * bindingInitialized. When the host is a BaseActivity, it is kept in activity and told through
 * onAttachReady, and the reference is cleared in onDetach.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.logging.Logger;
import app.settings.AppTracking;

import com.meldatro.apps.charactergenerator.BR;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {


    public VM viewModel;
    public final KClass<?> viewModelClass;

    public boolean loading;
    public BaseActivity activity;
    public Intent resultIntent;
    public B binding;
    public final int layoutId;

    public View rootView;

    public boolean trackingEnabled;
    public boolean bindingInitialized;

    public BaseFragment(final int layoutId, @NonNull KClass<?> clazz) {
        this.layoutId = layoutId;
        this.viewModelClass = clazz;
        // resultIntent starts as an empty Intent, so it is non-null from construction onward.
        resultIntent = new Intent();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.Companion.log("FRAGMENT NAME : " + getClass().getSimpleName());
        initDefaults();
    }

    public abstract void onInitView(Bundle savedInstanceState);

    public final boolean isLoading() {
        return loading;
    }

    public final B getBinding() {
        return binding;
    }

    public final VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Hosts that are not a BaseActivity leave activity null and get no onAttachReady call.
        if(context instanceof BaseActivity){
            activity = (BaseActivity) context;
            if(activity != null) activity.onAttachReady();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity, so it is not shared with it.
        viewModel = (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) JvmClassMappingKt.getJavaClass(viewModelClass));
        setHasOptionsMenu(true);

    }

    public final void initDefaults() {
        new Bundle();
        TextUtils.isEmpty("");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflation returns null, rootView stays null and this method returns null.
        if (rootView == null) {
            this.binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            if(binding != null) {
                rootView = getBinding().getRoot();
            }
        } else {
            // A cached root may still belong to its previous container, and a view can have only
            // one parent, so it is removed before being returned for reattachment.
            ViewParent parent = rootView != null ? rootView.getParent() : null;
            ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            if (parentView != null) {
                parentView.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    public final void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once per fragment instance; later view creations reuse the cached root whose
        // bindings were already set.
        if(!bindingInitialized) {
            if (getBinding() != null) {
                getBinding().setLifecycleOwner(this);
                getBinding().setVariable(BR.viewModel, getViewModel());
                getBinding().setVariable(BR.fragment, BaseFragment.this);
                getBinding().executePendingBindings();
            }

            onInitView(savedInstanceState);
            // Set only after onInitView returns, so an exception there leaves the flag false and a
            // later onViewCreated retries.
            bindingInitialized = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // track() is called on every start while trackingEnabled is false.
        if(!trackingEnabled)
        AppTracking.INSTANCE.track();
    }
}
