/*
 * Keeps the reader's shared state in one lazily created instance. init fills the static chapter
 * table, the list items and the per-chapter reads array. getData loads a chapter's text from
 * assets the first time it is needed. getPref and savePref keep the last-read index in
 * SharedPreferences. The fields are public or static and are changed directly by the activity, so
 * init must run before getData or any list display.
 */
package com.nordafen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.nordafen.model.Chapter;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadUtil {
	public String PREFS_NAME = "chapter_log";
	
	public boolean isEN = false;

	public int currentPageIndex;

	public static int totalPages = 0;
	public static List itemsContent = null;
	public static String contents[][] = null;
	public static String chapters[][] = null;
	public String titleCN = "目录";
	public int reads[] = null;

	private static ReadUtil instance ;

	private Context mContext;

	private String TAG = "ReadUtil";

	public ReadUtil(Context context) {
		currentPageIndex = 63837;
		totalPages = 1;
		mContext = context;
	}

	/**
	 * Only the first caller's Context is stored; on later calls the context argument is ignored.
	 */
	public static synchronized ReadUtil getInstance(Context context) {
		if (instance == null)
			instance = new ReadUtil(context);
		return instance;
	}

	// 读取第 id+1 章的文本文件（gb2312 编码）
	public static String getChapterText(Context context, int id) {
		String body = null;
		try {
			AssetManager am = context.getAssets();
			InputStream is = am.open(id+1 + ".txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			BufferedInputStream bis = new BufferedInputStream(is);
			bis.read(buffer);
			bis.close();

			body = new String(buffer, "gb2312");
			body = body.replace("\r", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	// 取出内容必要项
	public void getData(int p) {
		// An out-of-range index falls back to chapter 0. Text of 10 characters or fewer counts as
		// not yet loaded, so a file is read once and then kept in contents[p][0].
		if (p < 0 || p > chapters.length - 1) {
			p = 0;
		}
		currentPageIndex = p;

		if (contents[p][0].length() <= 10) {
			contents[p][0] = ReadUtil.getChapterText(mContext, p);
			Log.e("contents", contents[p][0]);
		}
	}

	// 读取书签
	public int getPref() {
		try {
			SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			currentPageIndex = prefs.getInt("lastRead", -1);

			Log.e(TAG, "pageNum=" + currentPageIndex + "  totalPage="+ totalPages);
			// The saved index is returned when it is below totalPages; a missing preference gives
			// -1, which passes this check and is returned.
			if (currentPageIndex < totalPages) {
				return currentPageIndex;
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	// 初始化
	public  void init() {

		try {
			Chapter c = new Chapter(mContext);
			chapters = c.getData();
			if (chapters.length >= 0) {
				totalPages = chapters.length;
				reads = new int[chapters.length];
				// contents and chapters then refer to the same array, so a write through either
				// name shows in both.
				this.contents = chapters;
				itemsContent = new ArrayList();

				for (int i = 0; i < totalPages; i++) {
					Map map = new HashMap();

					// 展示目录的名称、序号
					map.put("text", chapters[i][2]);
					map.put("icon", chapters[i][1]);
					itemsContent.add(map);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage() + " ");
		}
	}

	public void savePref() {
		try {
			SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("lastRead", currentPageIndex);
			editor.commit();
		} catch (Exception e) {

		}
	}

}
