/*
 * Dialog factories: an AlertDialog builder that tracks the cancelable and touch-outside flags and
 * applies the second only after create(), and a bare dialog holding a spinner for loading.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

public class DialogHelper {

    /**
     * An alert builder that may be reused: every create() makes a new dialog from the settings
     * made so far.
     */
    public static class Builder extends AlertDialog.Builder {
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Kept here as well as passed on, because create() must know it to decide whether
         * touch-outside may be applied.
         */
        @Override
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            super.setCancelable(cancelable);
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        /**
         * Only stored; AlertDialog.Builder has no such setter, so create() applies it to each
         * dialog.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        @Override
        public AlertDialog create() {
            // Example: setCancelable(false) then setCanceledOnTouchOutside(true) skips the call
            // below, so neither back nor an outside touch closes the dialog.
            AlertDialog dialog = super.create();
            // Dialog.setCanceledOnTouchOutside(true) would make the dialog cancelable again.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }
    }

    public static Dialog createLoadingDialog(Activity activity) {
        // Uses Dialog's defaults, so the back key can cancel it; the caller shows and dismisses
        // it.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        return dialog;
    }
}
