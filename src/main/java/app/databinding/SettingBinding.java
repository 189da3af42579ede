/*
 * Binds the settings screen: nine clickable rows forwarded to a SettingActivity, a language label,
 * a version line, and a title observed from SettingViewModel's LiveData. Setters and the LiveData
 * callback set bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits and
 * updates only what they cover. handleClick dispatches each tap by source id to the activity set
 * at click time. Unlike the other bindings here, this one observes a field: slot 0 holds the title
 * LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.BindingClickListener;
import common.utils.AppUtils;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.setting.SettingActivity;
import app.viewmodel.SettingViewModel;
import app.settings.AppSettings;
import app.util.ViewBindings;

public class SettingBinding extends SettingBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Slots 13 to 17 come from this id map and slots 0 to 12 from tagged views, which makes the 18
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sSettingViewIds = new SparseIntArray();

    static {
        sSettingViewIds.put(2131296916, 13);
        sSettingViewIds.put(2131296917, 14);
        sSettingViewIds.put(2131296805, 15);
        sSettingViewIds.put(2131296858, 16);
        sSettingViewIds.put(2131296940, 17);
    }

    // bit 0: title LiveData, bit 1: activity, bit 2: view model, bit 3: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener removeAdsClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener sendEmailClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener moreAppsClickListener;
    public final View.OnClickListener themeClickListener;
    public final View.OnClickListener blogClickListener;
    public final View.OnClickListener ratingClickListener;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sSettingViewIds));
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // the view model's title LiveData.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[3]
                , (CustomToolbar) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[12]
        );
        // The mboundView fields are tagged views that have no field in the base class and are
        // named by their slot number. Each one's tag is cleared once the view has been taken.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The base-class views that came from tagged slots have their tags cleared too.
        this.settingLayout.setTag(null);
        this.title.setTag(null);
        this.versionName.setTag(null);
        setRootTag(root);
        // Source ids 1 to 9 must match the cases in handleClick; for example, the blog listener
        // reports 8, which ends up in onClickBlog.
        this.languageClickListener = new BindingClickListener(this, 3);
        this.removeAdsClickListener = new BindingClickListener(this, 1);
        this.privacyClickListener = new BindingClickListener(this, 9);
        this.sendEmailClickListener = new BindingClickListener(this, 7);
        this.shareClickListener = new BindingClickListener(this, 6);
        this.moreAppsClickListener = new BindingClickListener(this, 4);
        this.themeClickListener = new BindingClickListener(this, 2);
        this.blogClickListener = new BindingClickListener(this, 8);
        this.ratingClickListener = new BindingClickListener(this, 5);
        // Runs after all nine listeners exist, so the full rebind can attach every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (0x8) is the full-rebind bit here, because bits 0 to 2 are used by the title,
            // the activity and the view model.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id matching neither BR.activity nor BR.viewModel leaves variableSet false, so the
        // caller knows the layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot passed to updateLiveDataRegistration; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleLiveData(LiveData<?> liveData, int fieldId) {
        // A LiveData value change arrives with BR._all. Only then is bit 0 set and true returned,
        // which asks the library for a rebind; other field ids return false and leave the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setActivity(@Nullable SettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 2 lies inside the 0xd mask, so the next pass moves the title observation to the new
        // view model's LiveData.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is copied to a local, so the whole pass uses a single view model even if
        // setViewModel runs concurrently.
        SettingViewModel viewModel = this.viewModel;
        long rebindAll = dirtyFlags & 0x8L;
        String viewModelTitleLiveDataGetValue = null;
        // The language is only looked up on a full rebind. Otherwise it stays null, but it is then
        // never used, because the code that writes it also requires rebindAll.
        String language = rebindAll != 0L ? AppSettings.AppSettingsHolder.language() : null;
        // 0xd is bits 0, 2 and 3: a new title value, a new view model or a full rebind. Bit 1
        // (activity) is left out, since clicks read activity at click time.
        long titleFlags = dirtyFlags & 0xdL;
        // For example, a title change gives dirtyFlags of 0x1: 0x1 & 0x8 = 0, so the rows are
        // skipped, while 0x1 & 0xd = 0x1, so the title is read again.
        if (titleFlags != 0L) {
            LiveData<String> viewModelTitleLiveData;
            if (viewModel != null) {
                viewModelTitleLiveData = viewModel.getTitleLiveData();
            } else {
                viewModelTitleLiveData = null;
            }
            // Slot 0 then tracks this LiveData, or nothing when it is null, in place of whatever
            // it tracked before. As a result, only the current view model's title triggers
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelTitleLiveData);
            if (viewModelTitleLiveData != null) {
                // getValue can return null before any value has been set; the title label then
                // receives null.
                viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
            }
        }
        // The listener objects are fixed for the binding's lifetime, so attaching them on a full
        // rebind is enough.
        if (rebindAll != 0L) {
            this.mboundView1.setOnClickListener(this.removeAdsClickListener);
            this.mboundView10.setOnClickListener(this.blogClickListener);
            this.mboundView11.setOnClickListener(this.privacyClickListener);
            this.mboundView2.setOnClickListener(this.themeClickListener);
            this.mboundView4.setOnClickListener(this.languageClickListener);
            ViewBindings.setLanguageLabel(this.mboundView5, language);
            this.mboundView6.setOnClickListener(this.moreAppsClickListener);
            this.mboundView7.setOnClickListener(this.ratingClickListener);
            this.mboundView8.setOnClickListener(this.shareClickListener);
            this.mboundView9.setOnClickListener(this.sendEmailClickListener);
            // The version text is "ver " followed by the version name, which AppUtils looks up
            // using the root view's context.
            TextViewBindingAdapter.setText(this.versionName, "ver " + AppUtils.getVersionName(getRoot().getContext()));
        }
        if (titleFlags != 0L) {
            // The title label gets null when there is no view model, no LiveData or no value yet.
            ViewBindings.setThemeLabel(this.title, viewModelTitleLiveDataGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // For example, tapping mboundView10 reports 8, which calls onClickBlog. Each case reads
        // the activity once into a local and skips the call when it is null; unknown ids fall to
        // default and are ignored.
        switch (sourceId) {
            case 1: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
            case 2: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickTheme(callbackArg_0);
                }
                break;
            }
            case 3: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickLanguage(callbackArg_0);
                }
                break;
            }
            case 4: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickMoreApps(callbackArg_0);
                }
                break;
            }
            case 5: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickRating(callbackArg_0);
                }
                break;
            }
            case 6: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickShare(callbackArg_0);
                }
                break;
            }
            case 7: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickSendEmail(callbackArg_0);
                }
                break;
            }
            case 8: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickBlog(callbackArg_0);
                }
                break;
            }
            case 9: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
