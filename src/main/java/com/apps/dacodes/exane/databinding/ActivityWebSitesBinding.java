/*
 * Base type for the activity_web_sites binding. The inflate and bind factories route the layout
 * through ViewDataBinding and cast the result to this type. ActivityWebSitesBindingImpl finds the
 * logo and the list by id and passes them to the protected constructor. Callers then reach them
 * through the public fields.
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
 * View holder for R.layout.activity_web_sites: the header logo and the list of sites.
 */
public abstract class ActivityWebSitesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final RecyclerView rvWebsites;

    /**
     * The logo comes first and the list second, matching slots 1 and 2 in
     * ActivityWebSitesBindingImpl.
     */
    protected ActivityWebSitesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , RecyclerView rvWebsites
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rvWebsites = rvWebsites;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityWebSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWebSitesBinding)ViewDataBinding.<ActivityWebSitesBinding>inflateInternal(inflater, R.layout.activity_web_sites, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebSitesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebSitesBinding)ViewDataBinding.<ActivityWebSitesBinding>inflateInternal(inflater, R.layout.activity_web_sites, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated activity_web_sites layout.
     */
    @NonNull
    public static ActivityWebSitesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebSitesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the activity_web_sites layout id through ViewDataBinding, then
        // casts it.
        return (ActivityWebSitesBinding)bind(bindingComponent, view, R.layout.activity_web_sites);
    }
}
