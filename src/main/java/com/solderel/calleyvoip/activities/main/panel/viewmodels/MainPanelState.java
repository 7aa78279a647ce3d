package com.solderel.calleyvoip.activities.main.panel.viewmodels;

/**
 * The state of a panel hosted in a fragment container; its binding only holds it.
 */
public class MainPanelState {
}
