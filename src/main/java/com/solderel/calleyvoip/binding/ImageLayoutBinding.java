/*
 * Declares an abstract binding for a layout with one image inside a linear container. Two click
 * listeners and a DialerPresenter are kept as protected variables. Subclasses implement the three
 * setters, and the views are passed in once through the constructor.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.DialerPresenter;

public abstract class ImageLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout container;

  protected View.OnClickListener mPrimaryClickListener;

  protected View.OnClickListener mSecondaryClickListener;

  protected DialerPresenter mPresenter;

  /**
   * Both views must already be resolved when this runs, because the fields are final.
   */
  protected ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
  }

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setPresenter(DialerPresenter presenter);
}
