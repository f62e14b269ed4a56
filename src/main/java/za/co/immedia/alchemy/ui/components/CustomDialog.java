/*
 * DialogFragment whose content is set through a chained Builder that is kept in memory. show
 * stores the builder, applies cancelability and adds the fragment to the activity's fragment
 * manager. onCreateDialog then builds an AlertDialog from the stored settings. After the dialog is
 * shown, it replaces each button's click handling with its own, so a button closes the dialog only
 * when it has no listener. A listener that is given decides whether to dismiss.
 */
package za.co.immedia.alchemy.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's message dialog: a title, a message and up to two buttons, each handed the dialog.
 */
public class CustomDialog extends DialogFragment {

    /**
     * Fragment-manager tag used by Builder.show, so a dialog shown this way can be looked up by
     * it.
     */
    public static final String TAG = "CustomDialog";

    /** What a button does; it gets the dialog, which stays open unless the action dismisses it. */
    public interface OnButtonClickListener {
        void onClick(DialogFragment dialog);
    }

    /**
     * Held only as a plain field, not in the saved state, so it is null after the system recreates
     * the fragment.
     */
    private Builder builder;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (builder == null) {
            // Recreated by the system without its builder: there is nothing to show.
            dismissAllowingStateLoss();
            // Returns the base dialog only to meet the non-null contract; the fragment has already
            // been dismissed.
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setMessage(builder.message);
        if (builder.positiveText != 0) {
            // The null listener only creates the button; its real handler is set once the dialog
            // is shown.
            alert.setPositiveButton(builder.positiveText, null);
        }
        if (builder.negativeText != 0) {
            alert.setNegativeButton(builder.negativeText, null);
        }
        AlertDialog dialog = alert.create();
        // Buttons exist only after show, so handlers are set here. Setting them directly replaces
        // AlertDialog's default click handling, which would otherwise close the dialog after any
        // click.
        dialog.setOnShowListener(shown -> {
            if (builder.positiveText != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> click(builder.positiveListener));
            }
            if (builder.negativeText != 0) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> click(builder.negativeListener));
            }
        });
        return dialog;
    }

    /**
     * With no listener the button just closes the dialog. With a listener, the dialog stays open
     * until the listener dismisses it, for example to keep it up while input is checked.
     */
    private void click(@Nullable OnButtonClickListener listener) {
        if (listener == null) {
            dismiss();
        } else {
            listener.onClick(this);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Cancelable by default, so back and outside taps close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        /**
         * Zero means no button. Each set call replaces the previous text and listener for that
         * button.
         */
        @StringRes
        private int positiveText;
        @StringRes
        private int negativeText;
        private OnButtonClickListener positiveListener;
        private OnButtonClickListener negativeListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Resource strings are resolved when they are set, using the builder's context.
         */
        public Builder setTitle(@StringRes int title) {
            return setTitle(context.getString(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(context.getString(message));
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The context must be a FragmentActivity, or the cast throws. Cancelability is set on the
         * fragment, which applies it to the dialog it creates.
         */
        public CustomDialog show() {
            CustomDialog dialog = new CustomDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
            return dialog;
        }
    }
}
