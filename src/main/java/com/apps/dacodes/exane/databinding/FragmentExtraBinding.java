/*
 * Base type for the fragment_extra binding. The inflate and bind factories pass the layout id to
 * ViewDataBinding and cast what comes back to this type. FragmentExtraBindingImpl maps the play
 * button to slot 1 and hands it to the constructor. Callers then reach the button through the
 * public field.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.apps.dacodes.exane.R;

/**
 * View holder for R.layout.fragment_extra. Its only field is play, assigned once in the
 * constructor.
 */
public abstract class FragmentExtraBinding extends ViewDataBinding {

    @NonNull
    public final Button play;

    /**
     * FragmentExtraBindingImpl passes 0 as the local field count, since it observes no fields.
     */
    protected FragmentExtraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button play
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.play = play;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentExtraBinding)ViewDataBinding.<FragmentExtraBinding>inflateInternal(inflater, R.layout.fragment_extra, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExtraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentExtraBinding)ViewDataBinding.<FragmentExtraBinding>inflateInternal(inflater, R.layout.fragment_extra, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_extra layout.
     */
    @NonNull
    public static FragmentExtraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExtraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the fragment_extra layout id through ViewDataBinding, then
        // casts it.
        return (FragmentExtraBinding)bind(bindingComponent, view, R.layout.fragment_extra);
    }
}
