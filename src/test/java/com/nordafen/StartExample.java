/*
 * Seeds the bookmark when asked and starts the app through Launcher. It then prints the title and
 * either every contents row or the opened chapter's text.
 */
package com.nordafen;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's start: launches the app and prints what its first screen shows. Asserts nothing.
// -Dbookmark=N saves chapter N as the bookmark first.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		String bookmark = System.getProperty("bookmark");
		if (bookmark != null) {
			// commit writes synchronously before the start, so the bookmark is there when read. A
			// non-numeric value throws NumberFormatException and fails the run.
			RuntimeEnvironment.getApplication().getSharedPreferences("chapter_log", Context.MODE_PRIVATE)
					.edit().putInt("lastRead", Integer.parseInt(bookmark)).commit();
		}
		MainActivity main = Launcher.start();
		System.out.println(((TextView) main.findViewById(R.id.TextView01)).getText());
		ListView list = (ListView) main.findViewById(R.id.ListView01);
		// A visible list means the contents screen; otherwise a chapter is open and its text is
		// printed.
		if (list.getVisibility() == View.VISIBLE) {
			ListAdapter rows = list.getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				View row = rows.getView(i, null, list);
				System.out.println(((TextView) row.findViewById(R.id.text1)).getText() + "  "
						+ ((TextView) row.findViewById(R.id.text2)).getText());
			}
		} else {
			System.out.println(((TextView) main.findViewById(R.id.TextView02)).getText());
		}
	}
}
