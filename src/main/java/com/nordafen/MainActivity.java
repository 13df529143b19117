/*
 * Drives a chapter-by-chapter text reader on top of the shared ReadUtil singleton. A ListView
 * shows the contents built from ReadUtil.itemsContent. Picking a row, a fling, a ScrollView
 * callback or a button moves ReadUtil.currentPageIndex, loads that chapter through getData and
 * renders it with showText. The activity switches between a menu state and a detail state, which
 * decides what Back does and which controls are visible. ReadUtil's static arrays must already be
 * filled, because the adapter and the text lookups read them directly.
 */
package com.nordafen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guohead.sdk.GuoheAdManager;
import com.nordafen.adpter.MenuAdapter;
import com.nordafen.model.ShareContext;
import com.nordafen.utils.ShareUtil;
import com.nordafen.view.ScrollView;
import com.nordafen.view.ScrollView.Callback;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Receives touches from the title bar, the scroll view and the content text, and implements
 * ScrollView.Callback so the scroll view's left and right events also turn chapters.
 */
public class MainActivity extends Activity implements OnTouchListener,
		Callback {
	/**
	 * Used only by the About dialog to look up a versionName; if no package with this name is
	 * installed, the dialog shows the default "1.0".
	 */
	private String PACKAGE_NAME = "com.rangfei2";
	/**
	 * viewState always holds one of these two values; Back returns to the contents from
	 * DETAIL_STATE and opens the exit dialog otherwise.
	 */
	private int MENU_STATE = 1;
	private int DETAIL_STATE = 2;
	/**
	 * A horizontal fling counts only if it travels more than 160 pixels and its x velocity exceeds
	 * 20 pixels per second in either direction.
	 */
	private static final int FLING_MIN_DISTANCE = 160;
	private static final int FLING_MIN_VELOCITY = 20;

	/**
	 * Static, so a size changed from the menu survives recreation of this activity for as long as
	 * the process lives.
	 */
	private static int mTextSize = 16; // 字体大小

	private ReadUtil readUtil;

	private ScrollView scrollView;
	private TextView contentTxtView; // 文章内容
	private TextView menuNameTxtView;
	private TextView title; // 标题
	private ListView listView; // 目录
	private Button btnPrePage;
	private Button btnPreScreen;
	private Button btnNext; // next one
	private Button btnAlter;
	private Button btnNextScreen;

	private MenuAdapter adapterCN;

	private RelativeLayout mRelativeLayout;

	private int viewState; // 当前目录状态

	private boolean isDay = true;

	// Gesture detection
	private GestureDetector NavDetector = new GestureDetector(
			new OnGestureListener() {
				public boolean onDown(MotionEvent e) {
					return false;
				}

				// A right-to-left swipe opens the next chapter and a left-to-right swipe opens the
				// previous one. Example: from x=500 to x=300 with velocityX -900, 500-300=200 >
				// 160 and |-900| > 20, so showNextPage runs. A fling that turns consumes the event,
				// so the scroll view's own swipe event does not turn again; any other returns false
				// and leaves the event unconsumed.
				public boolean onFling(MotionEvent e1, MotionEvent e2,
						float velocityX, float velocityY) {
					if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
							&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
						showNextPage();
						return true;
					} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
							&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
						showPrePage();
						return true;
					}
					return false;
				}

				public void onLongPress(MotionEvent e) {
				}

				public boolean onScroll(MotionEvent e1, MotionEvent e2,
						float distanceX, float distanceY) {
					return false;
				}

				public void onShowPress(MotionEvent e) {
				}

				public boolean onSingleTapUp(MotionEvent e) {
					return false;
				}

			});

	// 目录表 adpter,发动列表显示
	private void doAdapter() {
		// Binds the list to the shared itemsContent maps; this must run before judgeDay, because
		// setDayMode and setNightMode call adapterCN.
		adapterCN = new MenuAdapter(this, ReadUtil.itemsContent);
		listView.setAdapter(adapterCN);
	}

	private void initListView() {
		doAdapter();
		judgeDay();

		// 单击ListView的选项时触发的事件
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// The index is set before showInfo because the bookmark checks and showText read
				// currentPageIndex, not their argument.
				readUtil.currentPageIndex = index;
				showInfo(index);
			}
		});
	}

	// 目录
	private void showContents() {
		// Enters MENU_STATE: the contents list replaces the text, every reading button is hidden,
		// and the title shows readUtil.titleCN.
		viewState = MENU_STATE;
		title.setText(readUtil.titleCN);
		scrollView.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.VISIBLE);
		btnPrePage.setVisibility(View.INVISIBLE);
		btnPreScreen.setVisibility(View.INVISIBLE);
		btnNextScreen.setVisibility(View.INVISIBLE);
		btnNext.setVisibility(View.INVISIBLE);
		btnAlter.setVisibility(View.INVISIBLE);
	}

	// 退出
	private void showExit() {
		new AlertDialog.Builder(MainActivity.this)
				.setIcon(R.drawable.question)
				.setTitle(R.string.exit_application)
				.setMessage(R.string.query_exit)
				.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Confirming exit finishes the ad manager and then kills the whole
								// process.
								GuoheAdManager.finish(MainActivity.this);
								android.os.Process.killProcess(android.os.Process.myPid());
								MainActivity.this.finish();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}

	// 显示内容
	private void showInfo(int index) {
		viewState = DETAIL_STATE;
		// getData loads the chapter text the first time it is needed. Any exception is swallowed,
		// so the screen keeps whatever it showed before.
		try {
			readUtil.getData(index);
			listView.setVisibility(View.INVISIBLE); // 不显示目录
			btnPrePage.setVisibility(View.VISIBLE);
			btnPreScreen.setVisibility(View.VISIBLE);
			btnNextScreen.setVisibility(View.VISIBLE);
			btnNext.setVisibility(View.VISIBLE);
			btnAlter.setVisibility(View.VISIBLE);

			// reads holds a per-chapter position clamped here to 1..totalPages; with 30 chapters,
			// 0 becomes 1 and 45 becomes 30.
			if (readUtil.reads[readUtil.currentPageIndex] < 1) {
				readUtil.reads[readUtil.currentPageIndex] = 1;
			}

			if (readUtil.reads[readUtil.currentPageIndex] > ReadUtil.totalPages) {
				readUtil.reads[readUtil.currentPageIndex] = ReadUtil.totalPages;
			}

			scrollView.setVisibility(View.VISIBLE);
			// Scrolls back to the top so the newly shown chapter starts at its beginning.
			scrollView.scrollTo(0, 0);

			Log.e("currentPageIndex",
					(readUtil.reads[readUtil.currentPageIndex] - 1) + " ");
			showText(index, readUtil.isEN);
		} catch (Exception e) {

		}
	}

	// 下一章
	private void showNextPage() {
		// Advances and then clamps to the last chapter, so at the end the same chapter reloads.
		// With totalPages 30 and index 29, 29 becomes 30 and is clamped back to 29.
		readUtil.currentPageIndex++;
		if (readUtil.currentPageIndex > ReadUtil.totalPages - 1) {
			readUtil.currentPageIndex = ReadUtil.totalPages - 1;
		}
		readUtil.getData(readUtil.currentPageIndex);

		// Any stored position above 1 is reset to 1 whenever the chapter changes.
		if (readUtil.reads[readUtil.currentPageIndex] > 1) {
			readUtil.reads[readUtil.currentPageIndex] = 1;
		}

		scrollView.scrollTo(0, 0);
		showText(readUtil.currentPageIndex, readUtil.isEN);
	}

	// 上一章
	private void showPrePage() {
		// Steps back and clamps at 0, so at the first chapter a backward fling reloads chapter 0.
		readUtil.currentPageIndex--;
		if (readUtil.currentPageIndex < 0) {
			readUtil.currentPageIndex = 0;
		}
		readUtil.getData(readUtil.currentPageIndex);
		if (readUtil.reads[readUtil.currentPageIndex] > 1) {
			readUtil.reads[readUtil.currentPageIndex] = 1;
		}

		scrollView.scrollTo(0, 0);
		showText(readUtil.currentPageIndex, readUtil.isEN);
	}

	// 下一屏
	private void showNextScreen() {
		// Pages down by the view height minus 40 pixels, so the last 40 pixels of the previous
		// screen stay visible; a height of 800 scrolls 760.
		scrollView.scrollBy(0, scrollView.getHeight() - 40);
	}

	// 上一屏
	private void showPreScreen() {
		// Scrolls up by the same amount. If the view is 40 pixels tall or less, that step would be
		// zero or downward, so it jumps to the top instead.
		if (scrollView.getHeight() - 40 > 0) {
			scrollView.scrollBy(0, -(scrollView.getHeight() - 40));
		} else {
			scrollView.scrollTo(0, 0);
		}
	}

	// 显示文本内容
	private void showText(int p, boolean isEn) {
		// Shows contents[p][0] as the body and chapters[p][2] as the title, then saves
		// currentPageIndex as the bookmark. After ReadUtil.init both names refer to one array, so
		// column 0 is the chapter text loaded by getData. Any exception is swallowed, and in that
		// case the bookmark is not saved.
		try {
			ReadUtil.contents[readUtil.currentPageIndex][1] = ReadUtil.contents[readUtil.currentPageIndex][2];
			contentTxtView.setText(ReadUtil.contents[p][0]);
			title.setText(ReadUtil.chapters[p][2]);
			Log.e("charpter content", ReadUtil.chapters[p][2]);
			readUtil.savePref();
		} catch (Exception e) {

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; requesting it after
		// content has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// The process-wide ReadUtil is fetched here, but this activity never calls init, so the
		// chapter arrays must be filled before it starts.
		readUtil = ReadUtil.getInstance(this);

		mRelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.RelativeLayout03);
		titleBar.setOnTouchListener(this);

		listView = (ListView) findViewById(R.id.ListView01);
		// A transparent cache colour hint keeps the list from painting a solid colour over the
		// background while it scrolls.
		listView.setCacheColorHint(Color.TRANSPARENT);

		scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		// The title bar, scroll view and text all route touches through onTouch into NavDetector,
		// so a fling over any of them turns the chapter.
		scrollView.setOnTouchListener(this);
		scrollView.setGestureScanner(NavDetector);
		scrollView.setCallback(this);

		this.title = (TextView) findViewById(R.id.TextView01);
		contentTxtView = (TextView) findViewById(R.id.TextView02);
		contentTxtView.setTextColor(Color.BLACK);
		contentTxtView.setTextSize(mTextSize);
		contentTxtView.setOnTouchListener(this);

		Button btnExit = (Button) findViewById(R.id.Button01);
		btnExit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showExit();
			}
		});

		btnPrePage = (Button) findViewById(R.id.prePageBtn);
		btnPrePage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPrePage();
			}
		});

		btnPreScreen = (Button) findViewById(R.id.preScreenBtn);
		btnPreScreen.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPreScreen();
			}
		});

		btnAlter = (Button) findViewById(R.id.Button03);
		btnAlter.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showContents();
			}
		});

		btnNextScreen = (Button) findViewById(R.id.Button04);
		btnNextScreen.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showNextScreen();
			}
		});

		btnNext = (Button) findViewById(R.id.Button05);
		btnNext.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showNextPage();
			}
		});

		// Runs after all views are found, since judgeDay colours contentTxtView, title and
		// mRelativeLayout.
		initListView();

		Intent intent = getIntent();
		// The launching intent must carry extras; getExtras returns null without them and the next
		// line would throw. If the "pageNum" key is missing, getInt returns 0.
		Bundle b = intent.getExtras();
		readUtil.currentPageIndex = b.getInt("pageNum");

		viewState = DETAIL_STATE;

		// Only an index above 0 opens a chapter directly; 0 leaves the contents list showing.
		// Afterwards viewState is MENU_STATE, so Back from this first chapter opens the exit
		// dialog instead of the list.
		if (readUtil.currentPageIndex > 0) {
			showInfo(readUtil.currentPageIndex);
			viewState = MENU_STATE;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean result = false;
		// Back is always consumed here; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (viewState == DETAIL_STATE) {
				showContents();
			} else {
				showExit();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, msg);
		}

		return result;
	}

	public void screen() {
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			btnAlter.setText("横屏");
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else {
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				btnAlter.setText("竖屏");
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	// 屏幕滑动事件判断
	public boolean onTouch(View v, MotionEvent ev) {
		// Feeds every touch from the registered views to NavDetector and reports whether it
		// handled the event.
		return NavDetector.onTouchEvent(ev);
	}

	/**
	 * Scroll-view callback for a left event: opens the previous chapter.
	 */
	@Override
	public void leftEvent() {
		showPrePage();
	}

	/**
	 * Scroll-view callback for a right event: opens the next chapter.
	 */
	@Override
	public void rightEvent() {
		showNextPage();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * Hours 7 through 17 count as day, so 6:00 to 6:59 counts as night. At hour 18 the test
	 * hour < 18 fails and night mode is set.
	 */
	public void judgeDay() {
		GregorianCalendar date = new GregorianCalendar();
		int hour = date.get(Calendar.HOUR_OF_DAY);
		Log.e("hour: ", hour + " ");
		if (hour > 6 && hour < 18) {
			isDay = true;
			setDayMode();
		} else {
			isDay = false;
			setNightMode();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.day_mode:
			setDayMode();
			break;
		case R.id.night_mode:
			setNightMode();
			break;
		case R.id.font_big:
			setBigFont();
			break;
		case R.id.font_small:
			setSmallFont();
			break;
		case R.id.about:
			// Reads the installed versionName for PACKAGE_NAME; a NameNotFoundException is only
			// logged, and the version keeps "1.0".
			PackageManager pkm = getPackageManager();
			String cVersion = "1.0";
			try {
				PackageInfo pki = pkm.getPackageInfo(PACKAGE_NAME,
						PackageManager.GET_ACTIVITIES);
				cVersion = pki.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			new AlertDialog.Builder(MainActivity.this)
					.setIcon(null)
					.setTitle(R.string.about_text)
					.setMessage(
							getString(R.string.soft_name,
									getString(R.string.app_name))
									+ "\n"
									+ getString(R.string.version_text,
											cVersion))
					.setPositiveButton(R.string.sure,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
			break;
		case R.id.share:
			// Fills a ShareContext with localized message and title strings and passes it to
			// ShareUtil.sendSharedInvitation.
			ShareContext shareContext = new ShareContext();
			shareContext.composeMessage = getString(R.string.share_content,
					getString(R.string.app_name));
			shareContext.composeTitle = getString(R.string.share_good_thing);
			shareContext.composeTitleForGmail = getString(R.string.share_good_thing);
			shareContext.invitationTitle = getString(R.string.share_good_thing);
			ShareUtil.sendSharedInvitation(MainActivity.this, shareContext);
			break;
		}
		// Every item, handled or not, falls through to the superclass result, which is false by
		// default in Activity.
		return super.onOptionsItemSelected(item);
	}

	public void setBigFont() {
		// Each call raises the size by one unit; setTextSize interprets the number as scaled
		// pixels.
		mTextSize++;
		contentTxtView.setTextSize(mTextSize);
	}

	public void setSmallFont() {
		mTextSize--;
		contentTxtView.setTextSize(mTextSize);
	}

	public void setDayMode() {
		// Day mode uses a background drawable, while night mode uses a plain black colour.
		mRelativeLayout.setBackgroundResource(R.drawable.backgroud1);
		contentTxtView.setTextColor(Color.BLACK);
		title.setTextColor(Color.BLACK);
		adapterCN.setMenuTextColor(Color.BLACK);
		// The adapter is notified so its visible rows redraw in the new menu text colour.
		adapterCN.notifyDataSetChanged();
	}

	public void setNightMode() {
		mRelativeLayout.setBackgroundColor(Color.BLACK);
		contentTxtView.setTextColor(Color.WHITE);
		title.setTextColor(Color.WHITE);
		adapterCN.setMenuTextColor(Color.WHITE);
		adapterCN.notifyDataSetChanged();
	}
}
