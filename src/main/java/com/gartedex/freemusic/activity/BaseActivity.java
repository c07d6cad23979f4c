/*
 * Base for the app's activities, which lays the window out under the status bar when created and
 * calls the onAfterStart hook once onStart finishes. It keeps one lazily built loading dialog
 * shared by showLoading and dismissLoading. It also hands out the player service registered in
 * PlayerHelper, closes on the home button and forwards permission results to PermissionHelper.
 */
package com.gartedex.freemusic.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gartedex.freemusic.service.PlayService;

import unnamed.DialogHelper;
import unnamed.PermissionHelper;
import unnamed.PlayerHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every subclass logs under BaseActivity's full class name.
     */
    protected static final String TAG = BaseActivity.class.getName();
    /**
     * Left null here; subclasses create it and reuse it for their dialogs.
     */
    protected DialogHelper.Builder dialogBuilder;


    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Built once, from the first activity passed in, and reused after that. It is shown only while
     * that activity is not finishing and it is not already on screen, so repeated calls don't
     * stack dialogs.
     */
    public void showLoading(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subclass hook, run after the framework's onStart has finished.
        onAfterStart();
    }

    protected void onAfterStart() {

    }

    /**
     * Throws instead of returning null, so callers must run only after a service is registered
     * with PlayerHelper.
     */
    public PlayService getPlayService() {
        PlayService s = PlayerHelper.getPlayService();
        if(s == null){
            throw new NullPointerException("play service is null");
        }
        return s;
    }

    /**
     * set full screen status bar
     */
    private void setTranslucentStatusBar() {
        // From Lollipop the content is laid out under the status bar and the window draws the
        // bar's background. On KitKat the bar is made translucent, and older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
