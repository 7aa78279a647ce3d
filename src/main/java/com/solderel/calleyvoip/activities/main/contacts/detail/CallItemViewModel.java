/*
 * Reads one contact of the calling lists from the app's database on a new thread, keyed by the
 * number it was built with, and publishes the result through three LiveData values. The detail
 * rows come from the record's email, company and address, then one row per extra number stored
 * under the record's phone id. The contact and rows are posted together once the read ends,
 * whether or not a record was found, and the progress flag starts true until then.
 */
package com.solderel.calleyvoip.activities.main.contacts.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.contacts.cells.ContactDetailCellItem;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.model.ContactDetail;
import com.solderel.calleyvoip.calley.model.ContactEntry;
import com.solderel.calleyvoip.contact.ContactDataInterface;
import com.solderel.calleyvoip.contact.ContactInfo;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A contact of the calling lists, read from the app's database by its number in the background:
 * the contact, the cells of its detail screen, and whether it is still being read.
 */
public class CallItemViewModel implements ContactDataInterface {

    private final String number;
    private final boolean detailsVisible;
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ContactDetailCellItem>> detailCells = new MutableLiveData<>();
    /**
     * Starts true so a list can show its loading state from the first frame; only the reading
     * thread sets it to false.
     */
    private final MutableLiveData<Boolean> inProgress = new MutableLiveData<>(true);

    /** detailsVisible: the list that shows this contact shows its details line too. */
    public CallItemViewModel(Context context, String number, boolean detailsVisible) {
        this.number = number;
        this.detailsVisible = detailsVisible;
        // The database is read off the main thread, so every result is published with postValue
        // rather than setValue.
        new Thread(() -> {
            CallDialerDatabase database = new CallDialerDatabase(context);
            ArrayList<ContactDetailCellItem> cells = new ArrayList<>();
            ContactDetail detail = null;
            try {
                detail = database.getCallRecordByNumber(number);
                if (detail != null) {
                    addCell(cells, "Email", detail.getEmail());
                    addCell(cells, "Company", detail.getCompany());
                    addCell(cells, "Address", detail.getAddress());
                    for (ContactEntry entry : database.getExtraNumbers(detail.getPhoneId())) {
                        addCell(cells, "Other number", entry.getExtraValue());
                    }
                }
            } catch (SQLException e) {
                // A failed query is only printed; the cells added before the failure are still
                // posted, and the contact is posted from whatever detail held at that point.
                e.printStackTrace();
            }
            // detail is still null here when no record matched the number or the first query
            // threw.
            contact.postValue(ContactInfo.from(detail));
            detailCells.postValue(cells);
            // Posted after the contact and cells, so false follows the results it stands for.
            inProgress.postValue(false);
        }).start();
    }

    /**
     * Skips null and empty values, so a record with only an email gives one row; a value of a
     * single space is not empty and still gets a row.
     */
    private static void addCell(ArrayList<ContactDetailCellItem> cells, String label, String value) {
        if (value != null && !value.isEmpty()) {
            cells.add(new ContactDetailCellItem(label, value));
        }
    }

    @Override
    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    public MutableLiveData<ArrayList<ContactDetailCellItem>> getDetailCells() {
        return detailCells;
    }

    public MutableLiveData<Boolean> isInProgress() {
        return inProgress;
    }

    public boolean isDetailsVisible() {
        return detailsVisible;
    }

    public boolean isNumberVisible() {
        // Depends only on the number given to the constructor, not on whether a record was found.
        return number != null && !number.isEmpty();
    }
}
