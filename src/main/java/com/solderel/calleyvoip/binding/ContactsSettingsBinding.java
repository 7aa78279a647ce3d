/*
 * Declares the two views and three variables of the contacts settings screen's binding, for a
 * subclass to fill. The constructor receives views that the subclass has already located, plus its
 * LiveData slot count. Storing each value is left to that subclass's abstract setters.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.viewmodels.ContactsSettingsViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

/**
 * Base for the contacts settings binding: the back button and the top bar, a click listener, the
 * header state and the settings view model.
 */
public abstract class ContactsSettingsBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout topBar;
    /**
     * Protected so a subclass's setters can write them and its binding pass can read them; this
     * class only declares them.
     */
    protected View.OnClickListener uiClickListener;
    protected ContactsListViewModel contactsListViewModel;
    protected ContactsSettingsViewModel settingsViewModel;

    protected ContactsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , LinearLayout topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.topBar = topBar;
    }

    public abstract void setUiClickListener(View.OnClickListener uiClickListener);

    public abstract void setContactsListViewModel(ContactsListViewModel contactsListViewModel);

    public abstract void setSettingsViewModel(ContactsSettingsViewModel settingsViewModel);
}
