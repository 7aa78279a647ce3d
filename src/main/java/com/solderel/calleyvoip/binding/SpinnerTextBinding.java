/*
 * Declares an abstract binding for a labelled spinner row: a Spinner with a label and a value text
 * view. Its variables are a title, a detail toggle, a SpinnerViewModel, the current selection by
 * value and by index, and the item list. Subclasses implement each setter and map these values
 * onto the three views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import java.util.ArrayList;

public abstract class SpinnerTextBinding extends ViewDataBinding {
  public final Spinner spinner;

  public final TextView labelText;

  public final TextView valueText;

  protected String title;

  protected Boolean showDetails;

  protected SpinnerViewModel viewModel;

  protected String selectedValue;

  /**
   * Boxed Integer and Boolean fields start as null until their setter runs, unlike primitives.
   */
  protected Integer selectedIndex;

  protected ArrayList<String> items;

  protected SpinnerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setTitle(String title);

  public abstract void setShowDetails(Boolean showDetails);

  public abstract void setViewModel(SpinnerViewModel viewModel);

  public abstract void setSelectedValue(String selectedValue);

  public abstract void setSelectedIndex(Integer selectedIndex);

  public abstract void setItems(ArrayList<String> items);
}
