/*
 * Declares an abstract binding holding a fragment container and a VideoView as final fields, with
 * a VideoFragmentViewModel variable that subclasses set through setViewModel.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.main.video.viewmodels.VideoFragmentViewModel;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final VideoView videoView;

  protected VideoFragmentViewModel viewModel;

  /**
   * Both views are fixed here, and the local field count goes to ViewDataBinding.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.videoView = videoView;
  }

  public abstract void setViewModel(VideoFragmentViewModel viewModel);
}
