/*
 * Abstract binding for a text input row that exposes an icon, a material input layout and its edit
 * text. It takes a SpinnerViewModel presenter and seven display values as variables: hint,
 * enabled, text, input type, error, title and subtitle. Each has an abstract setter, and the
 * concrete subclass decides how the values reach the views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    /**
     * The values are boxed types, so a subclass can receive null for any of them, including
     * enabled and input type.
     */
    protected SpinnerViewModel mPresenter;
    protected String mHint;
    protected Boolean mEnabled;
    protected String mText;
    protected Integer mInputType;
    protected String mError;
    protected String mTitle;
    protected String mSubtitle;

    protected InputFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextInputEditText inputEdit
            , TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }

    public abstract void setPresenter(SpinnerViewModel presenter);

    public abstract void setHint(String hint);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setText(String text);

    public abstract void setInputType(Integer inputType);

    public abstract void setError(String error);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
