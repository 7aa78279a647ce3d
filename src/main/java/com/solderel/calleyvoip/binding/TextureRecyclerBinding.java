/*
 * Declares an abstract binding for a screen with an image, a fragment container, a TextureView, a
 * RecyclerView and a linear container, all fixed at construction. A ChatViewModel, two click
 * listeners and a touch listener are kept as protected variables. Subclasses implement the four
 * setters and route these values to the views.
 */
package com.solderel.calleyvoip.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;

public abstract class TextureRecyclerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final FragmentContainerView fragmentContainer;

  public final TextureView textureView;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  protected ChatViewModel viewModel;

  protected View.OnClickListener firstClickListener;

  protected View.OnClickListener secondClickListener;

  protected View.OnTouchListener touchListener;

  /**
   * Views arrive already resolved and are never reassigned. Only the variables change later,
   * through the setters, and start as null until set.
   */
  protected TextureRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FragmentContainerView fragmentContainer, TextureView textureView,
      RecyclerView recyclerView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.fragmentContainer = fragmentContainer;
    this.textureView = textureView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setViewModel(ChatViewModel viewModel);

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  public abstract void setTouchListener(View.OnTouchListener touchListener);
}
