/*
 * Wraps the fragment_top layout in a binding without view fields, so only its root view is of use.
 * The inflate and bind overloads lacking a component substitute DataBindingUtil's default, hand
 * R.layout.fragment_top to ViewDataBinding, and cast the returned binding. FragmentTopBindingImpl
 * maps only the root FrameLayout, in slot 0, and then calls this constructor.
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
 * View holder for R.layout.fragment_top. The layout has no views with ids, so there are no fields.
 */
public abstract class FragmentTopBinding extends ViewDataBinding {

    /**
     * Only the base arguments are taken; the subclass passes 0 for _localFieldCount because
     * nothing is observed.
     */
    protected FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot has no container to act on and the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTopBinding)ViewDataBinding.<FragmentTopBinding>inflateInternal(inflater, R.layout.fragment_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument overload given a null root and false.
        return (FragmentTopBinding)ViewDataBinding.<FragmentTopBinding>inflateInternal(inflater, R.layout.fragment_top, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_top layout.
     */
    @NonNull
    public static FragmentTopBinding bind(@NonNull View view) {
        // Relies on the default component, matching the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTopBinding)bind(bindingComponent, view, R.layout.fragment_top);
    }
}
