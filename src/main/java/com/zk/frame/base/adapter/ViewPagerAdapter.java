/*
 * Shows a list of ready-made Views as ViewPager pages, using each View itself as its page key,
 * with titles read from titleList at the same index.
 */
package com.zk.frame.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<String> titleList;
	private List<View> list;
	@SuppressWarnings("unused")
	private Context context;
	
	public ViewPagerAdapter(Context context, List<String> titleList, List<View> list) {
		super();
		this.context = context;
		this.titleList = titleList;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = list.get(position);

		// A View can have only one parent. If it is still attached, its old parent is emptied with
		// removeAllViews, which removes every child and not just this view; otherwise addView
		// would throw IllegalStateException.
		if(view.getParent() != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeAllViews();
		}
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titleList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the View itself, so identity comparison matches a page to its
		// view.
		return view == object;
	}

}
