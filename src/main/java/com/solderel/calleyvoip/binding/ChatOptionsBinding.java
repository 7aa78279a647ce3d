/*
 * Base for a chat options binding. It fixes the icon, container and buttonRow views at
 * construction. It declares setters for a ChatModel and six click listeners, which a concrete
 * subclass implements, storing the values in the protected fields; the local field count goes to
 * ViewDataBinding unchanged.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.models.ChatModel;

public abstract class ChatOptionsBinding extends ViewDataBinding {
    public final LinearLayout buttonRow;
    public final RelativeLayout container;
    public final ImageView icon;
    protected ChatModel mChatModel;
    protected View.OnClickListener mFifthClickListener;
    protected View.OnClickListener mFirstClickListener;
    protected View.OnClickListener mFourthClickListener;
    protected View.OnClickListener mSecondClickListener;
    protected View.OnClickListener mSixthClickListener;
    protected View.OnClickListener mThirdClickListener;

    public abstract void setChatModel(ChatModel chatModel);

    public abstract void setOnFifthClickListener(View.OnClickListener listener);

    public abstract void setOnFirstClickListener(View.OnClickListener listener);

    public abstract void setOnFourthClickListener(View.OnClickListener listener);

    public abstract void setOnSecondClickListener(View.OnClickListener listener);

    public abstract void setOnSixthClickListener(View.OnClickListener listener);

    public abstract void setOnThirdClickListener(View.OnClickListener listener);

    /**
     * Views are stored exactly as passed; this class does no lookup or null check.
     */
    protected ChatOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RelativeLayout container, LinearLayout buttonRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.buttonRow = buttonRow;
    }
}
