/*
 * Pager adapter with one page per tab title passed to the constructor. getItem builds a new
 * fragment by position: positions 0 and 1 have fixed fragments, and every later position gets a
 * MainTabFragment. Setting refreshPending before calling notifyDataSetChanged makes the pager
 * rebuild its pages once.
 */
package com.meldatro.apps.charactergenerator.ui.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentAdapter extends FragmentStatePagerAdapter {
    public boolean refreshPending;
    public final String[] tabTitles;
    public int lastPosition;

    public MainFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull String[] tabTitles) {
        // Only the visible page reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(tabTitles, "tabTitles");
        Intrinsics.checkNotNull(fragmentManager);
        this.tabTitles = tabTitles;
        // This is -1 at construction; nothing in this class reads or changes it after that.
        this.lastPosition = -1;
    }

    /**
     * The page count is the title count, so with five titles getItem's default branch serves
     * positions 2, 3 and 4.
     */
    public int getCount() {
        return tabTitles.length;
    }

    public int getItemPosition(@NonNull Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        int itemPosition;
        // While the flag is set every page held answers POSITION_NONE, so the pager drops and
        // recreates each of them; notifyDataSetChanged clears it once all were asked.
        if (this.refreshPending) {
            itemPosition = POSITION_NONE;
        } else {
            itemPosition = super.getItemPosition(o);
        }

        return itemPosition;
    }

    @Override
    public void notifyDataSetChanged() {
        // The flag is cleared after super rather than before, so POSITION_NONE stays in force
        // while the base call re-queries every page.
        super.notifyDataSetChanged();
        this.refreshPending = false;
    }

    @Nullable
    public CharSequence getPageTitle(int position) {
        // position must be a valid index into tabTitles; anything else throws
        // ArrayIndexOutOfBoundsException.
        return this.tabTitles[position];
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(o, "o");
        super.destroyItem(container, position, o);
    }

    @NonNull
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Each call creates a fresh fragment instance; the base adapter calls this when it needs a
        // new page for a position.
        switch(position) {
            case 0:
                fragment = CharacterGeneratorFragment.Companion.newInstance();
                Intrinsics.checkNotNull(fragment);
                break;
            case 1:
                fragment = HistoryFragment.Companion.newInstance();
                Intrinsics.checkNotNull(fragment);
                break;
            default:
                fragment = MainTabFragment.Companion.newInstance();
                Intrinsics.checkNotNull(fragment);
        }

        return fragment;
    }
}
