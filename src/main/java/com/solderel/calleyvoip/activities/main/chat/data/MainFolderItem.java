package com.solderel.calleyvoip.activities.main.chat.data;

/**
 * The item of an image row; its binding only holds it.
 */
public class MainFolderItem {
}
