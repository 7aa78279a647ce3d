package com.solderel.calleyvoip.activities.main.video.viewmodels;

/**
 * The video viewer's view model; its binding only holds it.
 */
public class VideoFragmentViewModel {
}
