/*
 * Abstract binding for a list layout that exposes an image view, a recycler view and the linear
 * layout containing the list. Its variables are a ChatListViewModel presenter and a click
 * listener, and concrete subclasses implement both setters.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatListViewModel;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final LinearLayout listContainer;
    protected ChatListViewModel mPresenter;
    protected View.OnClickListener mClickListener;

    /**
     * The three views come from the subclass's view mapping and are kept as public final fields,
     * so callers can reach them directly.
     */
    protected RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , RecyclerView recyclerView
            , LinearLayout listContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
    }

    public abstract void setPresenter(ChatListViewModel presenter);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
