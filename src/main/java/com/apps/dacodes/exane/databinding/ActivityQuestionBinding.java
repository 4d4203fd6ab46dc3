/*
 * Abstract binding for activity_question that exposes one LinearLayout, fragmentContainer. Every
 * static inflate and bind overload reaches ViewDataBinding with the activity_question layout id,
 * and the short forms fill in the default component from DataBindingUtil.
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

public abstract class ActivityQuestionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fragmentContainer;

    /**
     * Only subclasses call this, after looking up the container view.
     */
    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that lets the caller pick the binding component; the overload above
     * passes the default.
     */
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQuestionBinding)ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it.
     */
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityQuestionBinding)ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_question instead of inflating a new one.
     */
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityQuestionBinding)bind(bindingComponent, view, R.layout.activity_question);
    }
}
