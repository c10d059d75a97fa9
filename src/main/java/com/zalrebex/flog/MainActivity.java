/*
 * Main screen of the app: it restores four unit settings from the activity's private preferences
 * into VariableClass, sends the user to OptionSettings while the setting-done flag is false, and
 * shows two fragments in a pager driven by action bar tabs. Tab selection and page changes each
 * update the other, so both stay on the same index. Menu items open OptionSettings or show
 * full-screen about and info popups. Every pause writes the VariableClass values back to
 * preferences.
 */
package com.zalrebex.flog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class MainActivity extends SherlockFragmentActivity{
	/**
	 * Holds the most recently shown about or info popup; the shared button listener and onDestroy
	 * dismiss whichever one this points to.
	 */
	PopupWindow pw;
	
	/**
	 * Preference keys used both to read in setGlobalVariables and to write in
	 * storeGlobalVariables, so changing a key here orphans values saved under the old one.
	 */
	public static final String G_UNIT_OF_VOLUME = "unit_of_weight";
	public static final String G_UNIT_OF_DISTANCE = "unit_of_height";
	public static final String G_SETTING_DONE_FLAG = "setting_done_flag";
	public static final String G_UNIT_OF_CURRENCY = "unit_of_currency";

	NonSwipeableViewPager mPager;
	ActionBar mActionBar;
	ActionBar.Tab tab;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Must run before the flag check below, since the check reads the flag from VariableClass;
		// with no saved preferences the flag defaults to false, so a first launch opens
		// OptionSettings.
		setGlobalVariables();
		
		if(!VariableClass.getsetting_done_flag()){
			Intent i = new Intent(this,OptionSettings.class);
			// The tabs and pager are still built below, so this activity stays underneath and is
			// shown when OptionSettings finishes.
			startActivity(i);
		}
	
		
		mActionBar = getSupportActionBar();
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		
		mPager = (NonSwipeableViewPager) findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		
		// Keeps the selected tab in step with the page; the tab listener below does the reverse,
		// and tab positions 0 and 1 match the adapter's page positions.
		ViewPager.SimpleOnPageChangeListener ViewPagerListener = new ViewPager.SimpleOnPageChangeListener(){
			 @Override
		        public void onPageSelected(int position) {
		            super.onPageSelected(position);
		            mActionBar.setSelectedNavigationItem(position);
		        }
			
		};
		mPager.setOnPageChangeListener(ViewPagerListener);
		ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(fm);
	
		mPager.setAdapter(viewpageradapter);
		
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
		    
		    @Override
		    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		        mPager.setCurrentItem(tab.getPosition());
		    }
		    
		    @Override
		    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
		    
		    @Override
		    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}
		};
		
		// Tabs are added as position 0 then 1, which is the index passed to setCurrentItem, so
		// this order must match the adapter's getItem cases.
		tab = mActionBar.newTab()
			    .setText(R.string.Tab1_Data)
			    .setTabListener(tabListener);

				mActionBar.addTab(tab);
				
		tab = mActionBar.newTab()
				    .setText(R.string.Tab2_Data)
				    .setTabListener(tabListener);
				
				mActionBar.addTab(tab);


		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.option, menu);
    return true;
	}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // handle item selection
    switch (item.getItemId()) {
        case R.id.setting:
        	  Intent i = new Intent(this,OptionSettings.class);
  			  startActivity(i);
            return true;
       
        case R.id.about:
        	// The popup is focusable and fills the window, and its button closes it through the
        	// shared listener; a failure while inflating or showing is printed and the item still
        	// counts as handled.
        	try{

				// We need to get the instance of the LayoutInflater
		         LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		         View layout = inflater.inflate(R.layout.popup_about,
		                                        (ViewGroup)findViewById(R.id.aboutLayout));
		         pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 
		        		                      ViewGroup.LayoutParams.MATCH_PARENT, true);
		         pw.showAtLocation(layout, Gravity.CENTER, 0, 0);         
		         Button okButton = (Button) layout.findViewById(R.id.OK);
		         okButton.setOnClickListener(okButton_click_listener);
		         
					
					}
				catch(Exception e){
						
					e.printStackTrace();
					}
            return true;
            
        case R.id.info:
        	try{

				// We need to get the instance of the LayoutInflater
		         LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		         View layout = inflater.inflate(R.layout.popup_flog_info,
		                                        (ViewGroup)findViewById(R.id.fuelLoggerInfoLayout));
		         pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 
		        		                      ViewGroup.LayoutParams.MATCH_PARENT, true);
		         pw.showAtLocation(layout, Gravity.CENTER, 0, 0);         
		         Button cancelButton = (Button) layout.findViewById(R.id.cancel);
		         cancelButton.setOnClickListener(okButton_click_listener);
					}
				catch(Exception e){
						
					e.printStackTrace();
					}
            return true;

        default:
            return super.onOptionsItemSelected(item);
    }
}
		
	private View.OnClickListener okButton_click_listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v){

			pw.dismiss();
		}

	  };
	  
	  /**
	   * Copies the four saved values into VariableClass, falling back to liters, miles, not done
	   * and the usd string resource when a key is absent.
	   */
	  public void setGlobalVariables(){
			SharedPreferences pref = this.getPreferences(MainActivity.MODE_PRIVATE);
		
			VariableClass.setUnitOfVolume(pref.getString(G_UNIT_OF_VOLUME,getString(R.string.radio_l)));
			VariableClass.setUnitOfDistance(pref.getString(G_UNIT_OF_DISTANCE,getString(R.string.radio_Mile)));
			VariableClass.setsetting_done_flag(pref.getBoolean(G_SETTING_DONE_FLAG,false));
			VariableClass.setUnitOfCurrency(pref.getString(G_UNIT_OF_CURRENCY,getString(R.string.usd)));
		}
		
		/**
		 * Writes the current VariableClass values under the same keys; commit saves synchronously
		 * before returning.
		 */
		public void storeGlobalVariables(){
			SharedPreferences pref = this.getPreferences(MainActivity.MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();

			edit.putString(G_UNIT_OF_VOLUME,VariableClass.getUnitOfVolume());
			edit.putString(G_UNIT_OF_DISTANCE,VariableClass.getUnitOfDistance());
			edit.putBoolean(G_SETTING_DONE_FLAG,VariableClass.getsetting_done_flag());
			edit.putString(G_UNIT_OF_CURRENCY,VariableClass.getUnitOfCurrency());
			edit.commit();

					
		}
		
		  @Override
		  public void onPause(){
			  super.onPause();
			  // This activity also pauses when OptionSettings opens over it, so changes made there
			  // reach preferences only at the next pause after that.
			  storeGlobalVariables();
			  
		  }
		  @Override
		  public void onResume(){
			  super.onResume();
			  
		  }
		  @Override
		  public void onDestroy(){
			  // An open about or info popup goes with the window it was shown on.
			  if (pw != null) {
				  pw.dismiss();
			  }
			  super.onDestroy();
		  }

}
