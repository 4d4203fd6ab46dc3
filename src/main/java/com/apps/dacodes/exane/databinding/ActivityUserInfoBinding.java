/*
 * Base type for the activity_user_info binding. The static inflate and bind methods hand the
 * layout to ViewDataBinding, which builds the binding, and the result is cast to this type.
 * ActivityUserInfoBindingImpl finds the views by id and passes them to the protected constructor.
 * Callers then reach the views through the public fields.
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
import android.widget.EditText;
import android.widget.Spinner;

import com.apps.dacodes.exane.R;

/**
 * View holder for R.layout.activity_user_info: the four profile fields, the gender spinner and
 * the sign-up button, each a final field assigned once in the constructor.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final EditText age;
    @NonNull
    public final EditText city;
    @NonNull
    public final Spinner gender;
    @NonNull
    public final Button singup;
    @NonNull
    public final EditText specialty;
    @NonNull
    public final EditText university;

    /**
     * Views arrive in field-name order, not layout order: ActivityUserInfoBindingImpl passes slot
     * 4 as age, 1 as city, 5 as gender, 6 as singup, 3 as specialty and 2 as university.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText age
        , EditText city
        , Spinner gender
        , Button singup
        , EditText specialty
        , EditText university
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.city = city;
        this.gender = gender;
        this.singup = singup;
        this.specialty = specialty;
        this.university = university;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUserInfoBinding)ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the view gets no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUserInfoBinding)ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated activity_user_info layout.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the activity_user_info layout id through ViewDataBinding, then
        // casts it.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
