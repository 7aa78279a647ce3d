package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.dialer.viewmodels.CallViewModel;

import org.linphone.mediastream.video.capture.CaptureTextureView;

/**
 * Base of the dialer's bindings (dialer_fragment, one subclass per layout variant). It exposes
 * the views the variants share and takes the call and delete click listeners and the dialer's
 * view model. A variant without a numpad container or a video preview passes null for them.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final RelativeLayout addressBar;
    public final LinearLayout controls;
    public final ImageView eraseButton;
    public final EditText addressField;
    public final RelativeLayout numpadLayout;
    public final CaptureTextureView videoPreview;
    protected View.OnClickListener callClickListener;
    protected View.OnClickListener deleteClickListener;
    protected CallViewModel viewModel;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout addressBar
            , LinearLayout controls
            , ImageView eraseButton
            , EditText addressField
            , RelativeLayout numpadLayout
            , CaptureTextureView videoPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBar = addressBar;
        this.controls = controls;
        this.eraseButton = eraseButton;
        this.addressField = addressField;
        this.numpadLayout = numpadLayout;
        this.videoPreview = videoPreview;
    }

    public abstract void setCallClickListener(View.OnClickListener callClickListener);

    public abstract void setDeleteClickListener(View.OnClickListener deleteClickListener);

    public abstract void setViewModel(CallViewModel viewModel);

}
