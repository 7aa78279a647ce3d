package com.solderel.calleyvoip.contact;

import androidx.lifecycle.LiveData;

/**
 * What a contact avatar shows: the view models handed to ContactAvatarView.setData and
 * BigContactAvatarView.setViewModel hold the contact they are about.
 */
public interface ContactDataInterface {

    LiveData<ContactInfo> getContact();
}
