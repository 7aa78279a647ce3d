package com.solderel.calleyvoip.activities.call.viewmodels;

/**
 * The state that a pair of image buttons (ImageButtonsBinding) is bound to. That binding has no
 * layout or subclass yet and reads nothing from it.
 */
public class ImageButtonsViewModel {
}
