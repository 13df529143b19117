/*
 * Checks chapter reading in MainActivity: opening a row from the contents, stepping between
 * chapters with buttons, flings and scroll-view swipes, scrolling by a screen, and returning to
 * the contents. It also checks that the open chapter survives a rotation and that the bookmark
 * reopens after a restart. Each test launches fresh through Launcher and calls Launcher.idle after
 * each action, so posted work settles before asserting. The open chapter is read back from the
 * title view against the chapter_text array.
 */
package com.nordafen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static void assertTitle(MainActivity main, int chapter) {
		assertEquals(main.getResources().getStringArray(R.array.chapter_text)[chapter],
				text(main, R.id.TextView01));
	}

	private static void click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		Launcher.idle();
	}

	// A horizontal swipe from fromX to toX that lasts the given milliseconds.
	private static void swipe(View view, float fromX, float toX, long millis) {
		// All three events share down time 0, and the move sits halfway in both x and time, at y
		// 50. For example, swipe(text, 300, 100, 100) sends down at x 300, a move at x 200 after
		// 50 ms, and up at x 100 after 100 ms.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, millis / 2, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, toX, 50, 0));
		Launcher.idle();
	}

	@Test
	public void tappingARowShowsThatChapterAndSavesTheBookmark() {
		MainActivity main = Launcher.start();
		Launcher.open(main, 1);

		assertEquals(ReadUtil.getChapterText(main, 1), text(main, R.id.TextView02));
		assertTitle(main, 1);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ListView01).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ScrollView01).getVisibility());
		for (int id : Launcher.READING_BUTTONS) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		// Opening a chapter stores its index under lastRead in the chapter_log preferences; -1
		// here would mean nothing was saved.
		assertEquals(1, main.getSharedPreferences("chapter_log", Context.MODE_PRIVATE)
				.getInt("lastRead", -1));
	}

	@Test
	public void nextAndPreviousChapterStopAtTheEnds() {
		MainActivity main = Launcher.start();
		// totalPages is filled by ReadUtil's init during start. Opening the second-to-last row
		// lets one next step reach the end.
		int last = ReadUtil.totalPages - 1;
		Launcher.open(main, last - 1);

		click(main, R.id.Button05);
		assertTitle(main, last);
		assertEquals(ReadUtil.getChapterText(main, last), text(main, R.id.TextView02));
		click(main, R.id.Button05);
		assertTitle(main, last);

		// From the last chapter, that many backward steps reach chapter 0, and the extra step
		// stays there.
		for (int i = 0; i < last; i++) {
			click(main, R.id.prePageBtn);
		}
		assertTitle(main, 0);
		click(main, R.id.prePageBtn);
		assertTitle(main, 0);
	}

	@Test
	public void turningThePhoneKeepsTheOpenChapter() {
		ActivityController<MainActivity> controller = Launcher.launch();
		Launcher.open(controller.get(), 1);
		// Copies the current configuration so only the orientation differs; controller.get() is
		// asked again after the change.
		Configuration land = new Configuration(controller.get().getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(land);
		assertTitle(controller.get(), 1);
	}

	@Test
	public void flingsAndScrollViewSwipesTurnChapters() {
		MainActivity main = Launcher.start();
		Launcher.open(main, 1);
		View text = main.findViewById(R.id.TextView02);
		View scrollView = main.findViewById(R.id.ScrollView01);

		swipe(text, 300, 100, 100);
		assertTitle(main, 2);
		swipe(text, 100, 300, 100);
		assertTitle(main, 1);
		// Under 160 px it is no fling; the scroll view's own 100 px events turn.
		swipe(text, 300, 200, 100);
		assertTitle(main, 1);
		swipe(scrollView, 300, 200, 100);
		assertTitle(main, 0);
		swipe(scrollView, 200, 300, 100);
		assertTitle(main, 1);
		// Slower than 500 ms is no event.
		swipe(scrollView, 200, 300, 600);
		assertTitle(main, 1);
		// A fling over the scroll view turns once, not back again by the scroll view's own event.
		swipe(scrollView, 300, 100, 100);
		assertTitle(main, 2);
	}

	@Test
	public void screenButtonsScrollByTheViewHeightLessForty() {
		MainActivity main = Launcher.start();
		Launcher.open(main, 0);
		View scrollView = main.findViewById(R.id.ScrollView01);

		click(main, R.id.Button04);
		// Button04 scrolls down by the view height minus 40, and one preScreenBtn press brings it
		// back to the top.
		assertEquals(scrollView.getHeight() - 40, scrollView.getScrollY());
		click(main, R.id.preScreenBtn);
		assertEquals(0, scrollView.getScrollY());
	}

	@Test
	public void contentsButtonAndBackReturnToTheList() {
		MainActivity main = Launcher.start();
		Launcher.open(main, 1);
		click(main, R.id.Button03);
		Launcher.assertContents(main);

		Launcher.open(main, 2);
		// Back while reading leaves the same contents state as Button03.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Launcher.assertContents(main);
	}

	@Test
	public void restartOpensTheBookmarkedChapter() {
		// Launcher.start resets ReadUtil but not the saved preferences. The second start therefore
		// finds chapter 2 as the bookmark and opens it with the list hidden.
		Launcher.open(Launcher.start(), 2);

		MainActivity main = Launcher.start();
		assertTitle(main, 2);
		assertEquals(ReadUtil.getChapterText(main, 2), text(main, R.id.TextView02));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ListView01).getVisibility());
	}
}
