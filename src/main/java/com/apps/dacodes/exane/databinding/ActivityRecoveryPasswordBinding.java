/*
 * Abstract binding for activity_recovery_password that holds final references to seven views: the
 * back arrow, the email input, its form container, the scrolling form, the logo, the recovery
 * button and a text view. The inflate and bind overloads all reach ViewDataBinding with the
 * activity_recovery_password layout id. Those without a component argument use DataBindingUtil's
 * default component. The views are assigned once in the constructor and never change.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;

public abstract class ActivityRecoveryPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final AutoCompleteTextView email;
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final ScrollView loginForm;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Button recoveryButton;
    @NonNull
    public final TextView textView2;

    /**
     * The subclass passes the views by position. If this parameter order changes without matching
     * changes there, each view lands in the wrong field, or a cast fails.
     */
    protected ActivityRecoveryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backArrow
        , AutoCompleteTextView email
        , LinearLayout emailLoginForm
        , ScrollView loginForm
        , ImageView logo
        , Button recoveryButton
        , TextView textView2
    ) {
        // The parent constructor must run before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.email = email;
        this.emailLoginForm = emailLoginForm;
        this.loginForm = loginForm;
        this.logo = logo;
        this.recoveryButton = recoveryButton;
        this.textView2 = textView2;
    }

    /**
     * If root is given but attachToRoot is false, root still supplies the layout parameters for
     * the inflated tree.
     */
    @NonNull
    public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit binding component; the overload above passes the
     * default.
     */
    @NonNull
    @Deprecated
    public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRecoveryPasswordBinding)ViewDataBinding.<ActivityRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_recovery_password, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, so the caller must add getRoot() to its hierarchy.
     */
    @NonNull
    public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRecoveryPasswordBinding)ViewDataBinding.<ActivityRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_recovery_password, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating again.
     */
    @NonNull
    public static ActivityRecoveryPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecoveryPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRecoveryPasswordBinding)bind(bindingComponent, view, R.layout.activity_recovery_password);
    }
}
