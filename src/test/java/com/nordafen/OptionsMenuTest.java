/*
 * Drives MainActivity's options menu and exit dialog under Robolectric and checks what each action
 * leaves: day and night colours, text size, the about dialog, the share chooser, and cancelling or
 * confirming exit. Each test starts the app through Launcher, which resets ReadUtil first. It then
 * calls the activity's menu callbacks directly rather than opening a real menu. Launcher.idle runs
 * queued main-looper work after each action, so its effects are visible to the asserts.
 */
package com.nordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	// Picks an item of the options menu that R.menu.menu inflates.
	private static void select(MainActivity main, int id) {
		// A fresh RoboMenu is filled by the activity's own onCreateOptionsMenu, so findItem
		// returns the real item for onOptionsItemSelected.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(id));
		Launcher.idle();
	}

	private static void assertColours(MainActivity main, int colour) {
		ListView list = (ListView) main.findViewById(R.id.ListView01);
		// Building row 0 anew shows the colour MenuAdapter applies now, not an older row already
		// on screen.
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text1);
		assertEquals(colour, row.getCurrentTextColor());
		assertEquals(colour, ((TextView) main.findViewById(R.id.TextView01)).getCurrentTextColor());
		assertEquals(colour, ((TextView) main.findViewById(R.id.TextView02)).getCurrentTextColor());
	}

	@Test
	public void dayAndNightModesColourBackgroundAndText() {
		// The hour is read before start, so the expected starting colour matches it: black for
		// hours 7 to 17, white otherwise. At hour 6 or 18 it expects white.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		MainActivity main = Launcher.start();
		View background = main.findViewById(R.id.RelativeLayout01);
		assertColours(main, hour > 6 && hour < 18 ? Color.BLACK : Color.WHITE);

		select(main, R.id.night_mode);
		// Night mode sets a plain black colour drawable as the background.
		assertEquals(Color.BLACK, ((ColorDrawable) background.getBackground()).getColor());
		assertColours(main, Color.WHITE);

		select(main, R.id.day_mode);
		// Day mode loads the backgroud1 drawable resource again, which is checked by the resource
		// id it was created from.
		assertEquals(R.drawable.backgroud1,
				shadowOf(background.getBackground()).getCreatedFromResId());
		assertColours(main, Color.BLACK);
	}

	@Test
	public void fontItemsChangeTheTextSizeByOneUnit() {
		MainActivity main = Launcher.start();
		TextView text = (TextView) main.findViewById(R.id.TextView02);
		// One sp in pixels; each font item moves the size by this much. With density 2 and a 32 px
		// start, big gives 34, and two smalls then give 30.
		float density = main.getResources().getDisplayMetrics().scaledDensity;
		float size = text.getTextSize();

		select(main, R.id.font_big);
		assertEquals(size + density, text.getTextSize(), 0.01);
		select(main, R.id.font_small);
		select(main, R.id.font_small);
		assertEquals(size - density, text.getTextSize(), 0.01);
	}

	@Test
	public void aboutShowsTheAppNameAndDefaultVersion() {
		MainActivity main = Launcher.start();
		select(main, R.id.about);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.about_text), shadowOf(dialog).getTitle().toString());
		// The message is two lines: soft_name filled with app_name, then version_text filled with
		// 1.0.
		assertEquals(main.getString(R.string.soft_name, main.getString(R.string.app_name)) + "\n"
				+ main.getString(R.string.version_text, "1.0"),
				shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void shareOpensAChooserOverPlainText() {
		MainActivity main = Launcher.start();
		select(main, R.id.share);

		Intent chooser = shadowOf(main).getNextStartedActivity();
		String title = main.getString(R.string.share_good_thing);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real send intent, whose subject repeats the chooser title.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(main.getString(R.string.share_content, main.getString(R.string.app_name)),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitDialogCancelsOrEndsTheApp() {
		MainActivity main = Launcher.start();
		main.findViewById(R.id.Button01).performClick();
		Launcher.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.exit_application), shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.query_exit), shadowOf(dialog).getMessage().toString());
		// Cancelling closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Launcher.idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// Back in the contents state that the contents button leaves opens the same dialog.
		Launcher.open(main, 1);
		main.findViewById(R.id.Button03).performClick();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Launcher.idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.idle();
		// Confirming both kills the process, as ShadowProcess records, and finishes the activity.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(main.isFinishing());
	}
}
