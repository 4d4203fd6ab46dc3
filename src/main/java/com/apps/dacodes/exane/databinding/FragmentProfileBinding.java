/*
 * Gives typed access to the eight views with ids in the fragment_profile layout, among them a
 * Fresco SimpleDraweeView, a CircularProgressBar and a Facebook ShareButton next to a plain
 * Button. Callers get an instance through inflate or bind. The overloads without a component fill
 * in DataBindingUtil's default, pass R.layout.fragment_profile to ViewDataBinding, and cast the
 * result. FragmentProfileBindingImpl maps the root ScrollView to slot 0 and the views with ids to
 * slots 1 to 8, then passes them to the protected constructor.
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
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.widget.ShareButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * View holder for R.layout.fragment_profile. It has eight views, each a final field assigned once
 * in the constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Fields follow alphabetical order while slots follow layout order: correctas is slot 4, email
     * 3, nombre 2, premio 1.
     */
    @NonNull
    public final TextView correctas;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView nombre;
    @NonNull
    public final SimpleDraweeView premio;
    @NonNull
    public final CircularProgressBar progressCircular;
    @NonNull
    public final TextView questions;
    /**
     * shareButton is a plain Button in slot 7, separate from the ShareButton in slot 8.
     */
    @NonNull
    public final Button shareButton;
    @NonNull
    public final ShareButton shareButtonFb;

    /**
     * Parameter order must match the casts in FragmentProfileBindingImpl, which passes slots 4, 3,
     * 2, 1, 5, 6, 7, 8 in that order; it gives 0 for _localFieldCount because nothing is observed.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView correctas
        , TextView email
        , TextView nombre
        , SimpleDraweeView premio
        , CircularProgressBar progressCircular
        , TextView questions
        , Button shareButton
        , ShareButton shareButtonFb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctas = correctas;
        this.email = email;
        this.nombre = nombre;
        this.premio = premio;
        this.progressCircular = progressCircular;
        this.questions = questions;
        this.shareButton = shareButton;
        this.shareButtonFb = shareButtonFb;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProfileBinding)ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated ScrollView with no parent and no
        // container layout params.
        return (FragmentProfileBinding)ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated fragment_profile layout.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id goes along with the view, so the binding that is built matches
        // fragment_profile.
        return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
    }
}
