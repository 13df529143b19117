/*
 * Runs init on the ReadUtil singleton, then starts MainActivity with getPref() as the pageNum
 * extra.
 */
package com.nordafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// 启动：填好章节数组，按书签打开 MainActivity
public class StartActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReadUtil readUtil = ReadUtil.getInstance(this);
		readUtil.init();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("pageNum", readUtil.getPref());
		startActivity(intent);
		// Finishing drops this activity from the back stack.
		finish();
	}
}
