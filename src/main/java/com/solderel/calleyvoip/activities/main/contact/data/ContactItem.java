package com.solderel.calleyvoip.activities.main.contact.data;

/**
 * The contact of a contact avatar row; its binding only holds it.
 */
public class ContactItem {
}
