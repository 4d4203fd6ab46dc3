/*
 * Abstract binding for activity_tuto that exposes one LinearLayout, fragmentContainerTuto. Every
 * inflate and bind overload ends in ViewDataBinding with the activity_tuto layout id, and
 * overloads without a component use DataBindingUtil's default.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.apps.dacodes.exane.R;

public abstract class ActivityTutoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fragmentContainerTuto;

    /**
     * The subclass calls this with the container view it found in the mapped array.
     */
    protected ActivityTutoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentContainerTuto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerTuto = fragmentContainerTuto;
    }

    @NonNull
    public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component parameter is passed through unchanged; the overload above supplies the
     * default.
     */
    @NonNull
    @Deprecated
    public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityTutoBinding)ViewDataBinding.<ActivityTutoBinding>inflateInternal(inflater, R.layout.activity_tuto, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller has to add the returned root.
     */
    @NonNull
    @Deprecated
    public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityTutoBinding)ViewDataBinding.<ActivityTutoBinding>inflateInternal(inflater, R.layout.activity_tuto, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTutoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses a view already inflated from activity_tuto instead of inflating again.
     */
    @NonNull
    @Deprecated
    public static ActivityTutoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityTutoBinding)bind(bindingComponent, view, R.layout.activity_tuto);
    }
}
