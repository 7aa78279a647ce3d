/*
 * Holds one notification's fields as read back by CallDialerDatabase.getNotifications.
 */
package com.solderel.calleyvoip.calley;

public class NotificationItem {
	
	private String title;
	private String description;
	private String image;
	private String link;
	private String date;
	/**
	 * Has no getter, and getNotifications fills it with an empty string.
	 */
	private String id;
	
	
	
	/**
	 * With no setters, an item built here keeps every field null.
	 */
	public NotificationItem() {
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getImage() {
		return image;
	}
	
	public String getLink() {
		return link;
	}

	public String getDate() {
		return date;
	}
	
	
	public NotificationItem( String id, String title , String description, String image, String link, String date) {
		
		this.id = id;
		this.title = title;
		this.description = description;
		this.image = image;
		this.link = link;
		this.date = date;
		
	}
}
