package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding interface that the data binding runtime (com.android.databinding
 * library 9.5.0) implements; its own artifact is not served. ViewDataBinding provides getRoot().
 */
public interface ViewBinding {
    View getRoot();
}
