/*
 * Exposes the profile screen's views through a binding with no data; they include a
 * SimpleDraweeView, a CircularProgressBar and two share buttons. mapBindings collects the root and
 * eight id'd views by slot. The private constructor casts them into the superclass and marks the
 * binding dirty, and executeBindings only clears the flags.
 */
package com.apps.dacodes.exane.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.widget.ShareButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binds no expressions. The root ScrollView is slot 0; the eight views with ids follow in layout
 * order.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's casts: premio at 1 becomes SimpleDraweeView,
        // progress_circular at 5 CircularProgressBar, and shareButtonFb at 8 ShareButton.
        sViewsWithIds.put(R.id.premio, 1);
        sViewsWithIds.put(R.id.nombre, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.correctas, 4);
        sViewsWithIds.put(R.id.progress_circular, 5);
        sViewsWithIds.put(R.id.questions, 6);
        sViewsWithIds.put(R.id.shareButton, 7);
        sViewsWithIds.put(R.id.shareButtonFb, 8);
    }
    @NonNull
    private final ScrollView mboundView0;
    /**
     * All bits set, so the binding is pending from creation until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the views with ids, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, alphabetical by id name: correctas
        // (slot 4) first, shareButtonFb (slot 8) last. A cast that disagrees with the layout
        // throws ClassCastException here, and the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (CircularProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (ShareButton) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false after each pass.
            mDirtyFlags = 0;
        }
    }
}
