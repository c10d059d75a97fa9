/*
 * Supplies the pager's two pages, creating a new FragmentsTab1 for position 0 and a new
 * FragmentsTab2 for position 1; any other position yields null, and the count of 2 matches the two
 * tabs MainActivity adds.
 */
package com.zalrebex.flog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	 final int PAGE_COUNT = 2;
	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
}
	

	  @Override
	  public Fragment getItem(int position) {
		  Fragment fragment = null;
	    switch (position) {

	     case 0:
	       
	    	fragment = new FragmentsTab1();
	    	break;

	      case 1:
		       
	    	  FragmentsTab2 fragmenttab2 = new FragmentsTab2();
		       fragment = fragmenttab2;
		       break;
	    }
	    return fragment;
	  }

	  
	  @Override
	  public int getCount() {
	    return PAGE_COUNT;
	  }
	
	}
