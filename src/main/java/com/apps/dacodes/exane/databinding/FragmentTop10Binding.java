/*
 * Wraps the fragment_top10 layout in a binding that has no view fields, so its only use is the
 * root view it holds. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default, pass R.layout.fragment_top10 to ViewDataBinding, and cast the result.
 * FragmentTop10BindingImpl maps just the root FrameLayout and calls the constructor here.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.dacodes.exane.R;

/**
 * View holder for R.layout.fragment_top10. The layout has no views with ids, so there are no
 * fields.
 */
public abstract class FragmentTop10Binding extends ViewDataBinding {

    /**
     * Takes only the base-class arguments; the subclass passes 0 for _localFieldCount because
     * nothing is observed.
     */
    protected FragmentTop10Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentTop10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root there is no container, so attachToRoot has nothing to attach to and the
        // view comes back unparented.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTop10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTop10Binding)ViewDataBinding.<FragmentTop10Binding>inflateInternal(inflater, R.layout.fragment_top10, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTop10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTop10Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as passing a null root and false to the four-argument overload.
        return (FragmentTop10Binding)ViewDataBinding.<FragmentTop10Binding>inflateInternal(inflater, R.layout.fragment_top10, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_top10 layout.
     */
    @NonNull
    public static FragmentTop10Binding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTop10Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTop10Binding)bind(bindingComponent, view, R.layout.fragment_top10);
    }
}
