/*
 * Base for the fragments in this package. onCreateView inflates the layout a subclass returns from
 * getLayout, binds its annotated fields with ButterKnife against that root, and then passes the
 * root to onSetupView, so bound fields are ready there. One loading dialog is shared by
 * showLoading and dismissLoading, and onDestroy dismisses it and releases the bindings.
 */
package com.drabevio.immortal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabevio.immortal.view.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;
    private View mRootView;
    LoadingDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        // bind view
        mUnbinder = ButterKnife.bind(this, mRootView);
        onSetupView(mRootView);
        return mRootView;
    }

    protected abstract int getLayout();

    protected abstract void onSetupView(View rootView);

    public View getRootView() {
        return mRootView;
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // A new dialog is built when none exists or the current one is not showing, so repeated
        // calls never stack visible dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(getActivity());
        }
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Always cleared, so the next showLoading builds a fresh dialog.
        dialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        mUnbinder.unbind();
    }
}
