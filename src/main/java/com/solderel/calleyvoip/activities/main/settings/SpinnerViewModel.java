package com.solderel.calleyvoip.activities.main.settings;

/**
 * The listener of a settings row (switch, text, list or basic row) and of an account row: each
 * row tells it what the user did there. Doing nothing by default, a view model overrides what its
 * rows need.
 */
public class SpinnerViewModel {

    /** A switch row was turned on or off. */
    public void onCheckedChanged(boolean checked) {
    }

    /** A basic or account row was tapped; value is what the row stands for (may be null). */
    public void onClicked(String value) {
    }

    /** A text row's text was edited. */
    public void onTextValueChanged(String value) {
    }

    /** A list row's item at position was chosen. */
    public void onListValueChanged(int position) {
    }
}
