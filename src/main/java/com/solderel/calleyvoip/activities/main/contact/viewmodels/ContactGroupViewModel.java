package com.solderel.calleyvoip.activities.main.contact.viewmodels;

/**
 * The contact group a contact detail row belongs to; its binding only holds it.
 */
public class ContactGroupViewModel {
}
