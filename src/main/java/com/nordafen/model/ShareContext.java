/*
 * Carries the titles, message and app references for one share request.
 */
package com.nordafen.model;

import android.os.Parcelable;

public class ShareContext {
	public Parcelable[] appReferences;
	public String invitationTitle;
	public String composeTitle;
	public String composeTitleForGmail;
	public String composeMessage;
}
