/*
 * Abstract binding for the activity_faq layout that holds final references to four of its views,
 * so callers reach them without findViewById. Every static inflate and bind method ends in
 * ViewDataBinding, which is given the layout id and, in the short forms, the default component
 * from DataBindingUtil. The concrete subclass is what actually gets returned.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;

public abstract class ActivityFaqBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Only the subclass calls this, passing the views it looked up. The parent constructor runs
     * first, and then each field is set once.
     */
    protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backArrow
        , RecyclerView mRecycler
        , TextView textView2
        , ConstraintLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.mRecycler = mRecycler;
        this.textView2 = textView2;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFaqBinding)ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFaqBinding)ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_faq. The layout id tells the lookup which
     * binding to build for that view.
     */
    @NonNull
    public static ActivityFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityFaqBinding)bind(bindingComponent, view, R.layout.activity_faq);
    }
}
