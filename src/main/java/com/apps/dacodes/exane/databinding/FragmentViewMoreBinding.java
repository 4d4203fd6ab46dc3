/*
 * Gives typed access to the two views with ids in fragment_view_more, an ImageView and a
 * RecyclerView. The static inflate and bind overloads without a component supply DataBindingUtil's
 * default, pass R.layout.fragment_view_more to ViewDataBinding, and cast the result to this type.
 * A subclass passes the already cast views to the protected constructor, which stores them in
 * final fields.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apps.dacodes.exane.R;

/**
 * View holder for R.layout.fragment_view_more: the logo and the grid of menu entries.
 */
public abstract class FragmentViewMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    /**
     * Both fields are assigned once in the constructor and never reassigned, so callers may keep
     * references for as long as they hold the binding.
     */
    @NonNull
    public final RecyclerView mRecycler;

    /**
     * Views arrive already cast, and the order imageView then mRecycler must match what the
     * subclass passes.
     */
    protected FragmentViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView mRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.mRecycler = mRecycler;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is to this abstract type; the concrete binding that ViewDataBinding returns for
        // this layout id is a subclass of it.
        return (FragmentViewMoreBinding)ViewDataBinding.<FragmentViewMoreBinding>inflateInternal(inflater, R.layout.fragment_view_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return (FragmentViewMoreBinding)ViewDataBinding.<FragmentViewMoreBinding>inflateInternal(inflater, R.layout.fragment_view_more, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_view_more layout.
     */
    @NonNull
    public static FragmentViewMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViewMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentViewMoreBinding)bind(bindingComponent, view, R.layout.fragment_view_more);
    }
}
