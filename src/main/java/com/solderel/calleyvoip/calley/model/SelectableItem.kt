package com.solderel.calleyvoip.calley.model

/**
 * One row of a single-choice list: the label shown (key), the value it stands for and whether
 * it is the chosen row.
 */
class SelectableItem(val key: String, val value: String, var selected: Boolean)
