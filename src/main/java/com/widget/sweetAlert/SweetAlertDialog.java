/*
 * A dialog whose texts, button visibility, listeners and spinner colour can be set before or after
 * it is created. Each setter stores its value in a field and also applies it to the view when the
 * view exists, and onCreate replays every stored value once the layout is inflated. PROGRESS_TYPE
 * shows the spinner and hides both buttons; the other types show the confirm button. A button with
 * no listener just dismisses the dialog.
 */
package com.widget.sweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvero.chain.R;

/**
 * Alert dialog with a title, a content text, confirm/cancel buttons, or a spinner for PROGRESS_TYPE.
 */
public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    /**
     * The values skip 4. Of these types, only PROGRESS_TYPE changes the layout here; the others
     * are stored and read back through getAlerType.
     */
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /** Colours the loading spinner. */
    public class ProgressHelper {
        /**
         * Stays null until a colour is set, and applyBarColor leaves the spinner's own colour
         * alone while it is null.
         */
        private Integer barColor;

        public void setBarColor(int color) {
            barColor = color;
            // The colour is applied now if the spinner exists; otherwise onCreate applies it once
            // the view is inflated.
            applyBarColor();
        }
    }

    private final int alertType;
    private final ProgressHelper progressHelper = new ProgressHelper();
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.alert_dialog);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweet_alert_dialog);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        titleView = (TextView) findViewById(R.id.title_text);
        contentView = (TextView) findViewById(R.id.content_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(confirmListener);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(cancelListener);
            }
        });
        // Values set before the dialog was created are pushed into the new views from here on;
        // without this replay, texts set on a dialog that was not yet shown would never appear.
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        applyBarColor();
        setTitleText(titleText);
        setContentText(contentText);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        showCancelButton(showCancel);
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            // With a listener set, the dialog stays open unless the listener dismisses it itself.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    private void applyBarColor() {
        if (progressBar != null && progressHelper.barColor != null) {
            // SRC_IN keeps the drawable's alpha and replaces its colour, so the spinner keeps its
            // shape and only its tint changes.
            progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(progressHelper.barColor, PorterDuff.Mode.SRC_IN));
        }
    }

    public int getAlerType() {
        return alertType;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        if (contentView != null) {
            contentView.setText(text);
            // A null content hides the line entirely, while an empty string leaves it visible.
            contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        // A null confirm text leaves the label that the layout gives the button.
        if (confirmButton != null && text != null) {
            confirmButton.setText(text);
        }
        return this;
    }

    /** A cancel text also shows the cancel button (Alert.show2BtnsDialog relies on it). */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        // A null cancel text does not hide the button; only showCancelButton(false) does that.
        if (text != null) {
            showCancelButton(true);
            if (cancelButton != null) {
                cancelButton.setText(text);
            }
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        if (cancelButton != null) {
            // Even when show is true, a PROGRESS_TYPE dialog keeps the cancel button hidden.
            cancelButton.setVisibility(show && alertType != PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        // The listener is only stored here. The click handlers set in onCreate read the field at
        // click time, so a listener set after show still takes effect.
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
