/*
 * Abstract support-library fragment that sets up shared state for its subclasses and routes
 * web-service callbacks to two abstract hooks. onAttach stores the context, the host activity and
 * the application cast to AppController; onCreate then builds ConstantChanges and
 * RetrofitWebServices from those values, relying on the lifecycle calling onAttach first. Because
 * the fragment registers itself as the service listener, each reply comes back through onResponse
 * or onFailError and is forwarded unchanged to onResponseSuccessful or onFail.
 */
package com.apps.dacodes.exane.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.utils.ConstantChanges;
import com.apps.dacodes.exane.utils.RetrofitWebServices;

public abstract class BaseFragment extends Fragment implements RetrofitWebServices.DefaultResponseListeners {

    private final String LOG_TAG = BaseFragment.class.getSimpleName();

    protected Context mContext;
    protected Activity mActivity;
    protected ConstantChanges constantChanges;
    protected AppController app;
    protected RetrofitWebServices rws;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        // The cast throws ClassCastException if the host's application object is not an
        // AppController.
        app = (AppController)mActivity.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantChanges = new ConstantChanges(app);
        rws = new RetrofitWebServices(LOG_TAG, mContext, this, app);
    }

    @Override
    public void onResponse(int typeMethod, String nameMethod, Object data) {
        onResponseSuccessful(typeMethod, nameMethod, data);
    }

    @Override
    public void onFailError(int type, int codeStatus, String responses) {
        onFail(type, codeStatus, responses);
    }

    protected abstract void onResponseSuccessful(int typeMethod, String nameMethod, Object data);

    protected abstract void onFail(int type, int codeStatus, String responses);
}
