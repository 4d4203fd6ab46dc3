/*
 * Gives typed access to the views of the fragment_home layout. Callers get an instance through
 * inflate or bind. The overloads without a component fill in DataBindingUtil's default, pass
 * R.layout.fragment_home to ViewDataBinding, and cast the result to this type.
 * FragmentHomeBindingImpl maps the root and the five views with ids into slots, casts them, and
 * hands them to the protected constructor. The constructor stores them in final fields that are
 * never reassigned.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;

/**
 * View holder for R.layout.fragment_home. HomeFragment also looks these views up by id, so the
 * fields and its findViewById calls reach the same views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Fields are declared and passed in alphabetical order, not layout order; catNum comes from
     * slot 2 of the mapping in FragmentHomeBindingImpl, imgUrl from slot 1.
     */
    @NonNull
    public final TextView catNum;
    @NonNull
    public final ViewPager hollyViewPager;
    @NonNull
    public final ImageView imgUrl;
    @NonNull
    public final ImageView racha;
    @NonNull
    public final TextView versionTv;

    /**
     * Parameter order must match the casts in FragmentHomeBindingImpl, or a view lands in the
     * wrong field or fails its cast; the subclass passes 0 for _localFieldCount because the layout
     * observes nothing.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView catNum
        , ViewPager hollyViewPager
        , ImageView imgUrl
        , ImageView racha
        , TextView versionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catNum = catNum;
        this.hollyViewPager = hollyViewPager;
        this.imgUrl = imgUrl;
        this.racha = racha;
        this.versionTv = versionTv;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers need not supply a component; the default one from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the inflated root gets no layout params from a container.
        return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_home layout.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
