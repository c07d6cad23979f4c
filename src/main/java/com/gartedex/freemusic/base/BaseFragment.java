/*
 * Base fragment giving subclasses a main-thread Handler, paging defaults, a player-service
 * accessor, toasts and one reusable loading dialog. The dialog is created lazily by the first
 * showLoading, then shown and dismissed as needed. getPlayService throws a NullPointerException
 * when PlayerHelper returns no service, so callers fail at that call rather than later.
 */
package com.gartedex.freemusic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.service.PlayService;

import unnamed.DialogHelper;
import unnamed.PlayerHelper;
import unnamed.ToastUtils;

public class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected int position = 0;
    protected int pageSize = 50;
    protected Music currentMusic = null;
    protected DialogHelper.Builder builder;
    private Dialog dialog;

    protected PlayService getPlayService() {
        PlayService service = PlayerHelper.getPlayService();
        if (service == null)
            throw new NullPointerException("play service is null");
        return service;
    }

    protected void showToast(String str) {
        ToastUtils.show(getActivity().getApplicationContext(), str);
    }

    public void showLoading(Activity activity) {
        if (dialog == null) {
            dialog = DialogHelper.createLoadingDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
        }
        // Skipped while the activity is finishing or the dialog is already showing, so repeated
        // calls do not show it twice.
        if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
