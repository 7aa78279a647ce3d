/*
 * Abstract binding that keeps one image view, fixed at construction and never null, alongside a
 * protected MainFolderItem field that subclasses read and write.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.data.MainFolderItem;

public abstract class ImageItemBinding extends ViewDataBinding {


    @NonNull
    public final ImageView icon;

    protected MainFolderItem item;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
