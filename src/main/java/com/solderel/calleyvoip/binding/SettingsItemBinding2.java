/*
 * Abstract binding without view fields that holds ten nullable item attributes in protected
 * fields: five Boolean flags, three Integers, a String title and an avatar Uri. The setters take
 * boxed types, so null is a separate input from false or zero. How null is shown is left to the
 * implementing subclass.
 */
package com.solderel.calleyvoip.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding2 extends ViewDataBinding {

    protected Boolean enabled;
    protected Boolean visible;
    protected Boolean selected;
    protected Boolean checked;
    protected Integer iconRes;
    /**
     * Both titleRes and the literal title exist side by side, and the subclass decides which one
     * wins when both are set.
     */
    protected Integer titleRes;
    protected String title;
    protected Uri avatarUri;
    protected Boolean expanded;
    protected Integer value;

    protected SettingsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setAvatarUri(@Nullable Uri avatarUri);
    public abstract void setTitle(@Nullable String title);
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setIconRes(@Nullable Integer iconRes);
    public abstract void setTitleRes(@Nullable Integer titleRes);
    public abstract void setExpanded(@Nullable Boolean expanded);
}
