/*
 * Checks that a start with no saved bookmark lands on the contents, listing one row per chapter
 * with its name and title in order.
 */
package com.nordafen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startWithoutBookmarkShowsEveryChapterInTheContents() {
		MainActivity main = Launcher.start();
		Launcher.assertContents(main);

		String[] names = main.getResources().getStringArray(R.array.chapter_name);
		String[] titles = main.getResources().getStringArray(R.array.chapter_text);
		ListView list = (ListView) main.findViewById(R.id.ListView01);
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// A null convertView makes the adapter build each row fresh, so every index is bound
			// from its own data.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.text1)).getText().toString());
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.text2)).getText().toString());
		}
	}
}
