package com.solderel.calleyvoip.activities.main.contacts.cells;

/**
 * One line of a contact's detail screen: what it is and its value.
 */
public class ContactDetailCellItem {

    private final String label;
    private final String value;

    public ContactDetailCellItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
