/*
 * Builds a plain-text send intent from a ShareContext and shows it through the system app chooser.
 */
package com.nordafen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.nordafen.model.ShareContext;

public class ShareUtil {

	/**
	 * composeTitleForGmail fills both the title and subject extras, and composeMessage becomes the
	 * body text.
	 */
	private static Intent createSendIntent(Context context,ShareContext shareContext) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_TITLE, shareContext.composeTitleForGmail);
		intent.putExtra(Intent.EXTRA_SUBJECT, shareContext.composeTitleForGmail);
		intent.putExtra(Intent.EXTRA_TEXT, shareContext.composeMessage);

		return intent;
	}

	public static void sendSharedInvitation(Context context,ShareContext shareContext) {

		Intent intent = createSendIntent(context,shareContext);
		if (intent != null) {
			try {
				// The chooser lets the user pick the target app, with invitationTitle as its
				// heading; ActivityNotFoundException is only printed, so the share ends without
				// telling the caller.
				Intent chooser = Intent.createChooser(intent,shareContext.invitationTitle);
				context.startActivity(chooser);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
