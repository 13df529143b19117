package com.nordafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

// Starts the app as its launcher does: StartActivity, then the MainActivity that it starts.
class Launcher {

	static final int[] READING_BUTTONS = { R.id.prePageBtn, R.id.preScreenBtn,
			R.id.Button03, R.id.Button04, R.id.Button05 };

	static MainActivity start() {
		return launch().get();
	}

	static ActivityController<MainActivity> launch() {
		// ReadUtil keeps its first context for the whole process; each test has its own.
		ReflectionHelpers.setStaticField(ReadUtil.class, "instance", null);
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		Intent next = shadowOf(start).getNextStartedActivity();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		idle();
		return main;
	}

	// Taps row index of the contents list.
	static void open(MainActivity main, int index) {
		ListView list = (ListView) main.findViewById(R.id.ListView01);
		list.performItemClick(list.getChildAt(index), index, index);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The contents state that showContents leaves.
	static void assertContents(MainActivity main) {
		assertEquals("目录", ((TextView) main.findViewById(R.id.TextView01)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ListView01).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ScrollView01).getVisibility());
		for (int id : READING_BUTTONS) {
			assertEquals(View.INVISIBLE, main.findViewById(id).getVisibility());
		}
	}
}
