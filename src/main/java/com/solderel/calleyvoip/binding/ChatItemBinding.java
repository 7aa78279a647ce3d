/*
 * Abstract data-binding base with no view fields. It only declares mChatViewModel, which it never
 * assigns, and passes its constructor arguments to ViewDataBinding.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatItemViewModel;

public abstract class ChatItemBinding extends ViewDataBinding  {

    protected ChatItemViewModel mChatViewModel;

    protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
