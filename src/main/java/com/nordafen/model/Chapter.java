/*
 * Holds a chapter's name, title, content and page number, and builds a table of contents from two
 * string-array resources. The Context from the constructor or setmContext must be set before
 * getData runs, because getData reads resources through it.
 */
package com.nordafen.model;

import android.content.Context;
import android.content.res.Resources;

import com.nordafen.R;

public class Chapter {

	private String chapterName;
	private String titleName;
	private String content;
	private int pageNum;

	private Context mContext;

	public Chapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Pairs chapter_name and chapter_text by position into rows of {index, name, text}; for
	 * example, the second row is {"1", nameArray[1], textArray[1]}. The row count follows
	 * chapter_text, so chapter_name needs at least as many entries or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String[][] getData() {

		Resources res = mContext.getResources();

		String[] nameArray = res.getStringArray(R.array.chapter_name);
		String[] textArray = res.getStringArray(R.array.chapter_text);

		// 目录列表
		int arrayLength = textArray.length;
		final String[][] chapterList = new String[arrayLength][3];

		for (int i = 0; i < arrayLength; i++) // 初始化目录列表
		{
			chapterList[i][0] = String.valueOf(i);
			chapterList[i][1] = nameArray[i];
			chapterList[i][2] = textArray[i];
		}
		return chapterList;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
