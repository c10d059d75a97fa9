/*
 * Settings screen for the volume unit, the distance unit and a currency string, all read from and
 * written to the static fields of VariableClass. onResume fills the radio buttons and currency
 * field from VariableClass. Each radio change writes the chosen unit back at once and re-syncs the
 * buttons. The OK button saves the currency and sets the setting-done flag, but only when the
 * currency field is not blank. A message handler turns a day, month and year into a midnight
 * timestamp, and text sizes are scaled by screen size class.
 */
package com.zalrebex.flog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OptionSettings extends SherlockFragmentActivity {

	public static final String FIRST_TIME_FLAG = "first_time_flag";
	

	// Milage Unit Variables

	private  RadioGroup			radioDistanceUnit_v;
	private RadioButton            radioKm_v;
    private RadioButton             radioMile_v;
    private  RadioGroup			radioVolumeUnit_v;
	private  RadioButton	radioL_v;
    private RadioButton radiogal_v;
    private EditText editCurrency_v;
	private Button					OKButton_v;
	private TextView textCurrencyUnitTitle_v;
	private TextView settingsTitile_v;
	/**
	 * Local-midnight time in milliseconds of the last date received by mHandler.
	 */
	private long  date;

	/**
	 * The same instant in whole seconds.
	 */
	private long unixDate ;

	/**
	 * Defaults used until a date message arrives.
	 */
	private int mDay = 15;
	private int mMonth = Calendar.AUGUST;
	private int mYear = 2012;
    
/**
 * Two-decimal formatter with a fixed separator, set up in initializeView.
 */
DecimalFormat df;
DecimalFormatSymbols dfs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActionBar actionBar= getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false); 
		actionBar.setDisplayShowTitleEnabled(false); 
		setContentView(R.layout.activity_option_settings);
		// Keeps the keyboard hidden when the window gains focus, even though the screen holds a
		// text field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Views must be looked up before setTextSizeOfViews and the listeners touch them, so this
		// call comes first.
		initializeView();
		setTextSizeOfViews();

		
	}
	public void initializeView() {

		addViews();
		setOKButtonListner();
		setUnitRadioButtonListner();
		
		// The fixed pattern and '.' separator give output such as 3.456 to "3.46" whatever decimal
		// separator the device locale uses.
		df = new DecimalFormat("0.00"); 
		dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(dfs);

	}

	
	private void addViews(){
		radioVolumeUnit_v = (RadioGroup)findViewById(R.id.radioVolumeUnit);
		radioL_v = (RadioButton)findViewById(R.id.radioL);
		radiogal_v = (RadioButton)findViewById(R.id.radioGal);
		radioDistanceUnit_v = (RadioGroup)findViewById(R.id.radioDistanceUnit);
		radioKm_v = (RadioButton)findViewById(R.id.radioKm);
        radioMile_v  = (RadioButton)findViewById(R.id.radioMile);
		OKButton_v = (Button)findViewById(R.id.OKButton);
		settingsTitile_v = (TextView)findViewById(R.id.settingsTitile);
		textCurrencyUnitTitle_v = (TextView)findViewById(R.id.textCurrencyUnitTitle);
		editCurrency_v = (EditText)findViewById(R.id.editCurrency);
	}

	/**
	 * Checks the buttons to match the stored units. Any volume value other than the liters string
	 * checks gallons. A distance value matching neither the km nor the mile string leaves both
	 * distance buttons as they were.
	 */
	private void setValuesToViews(){
		String textVolumeUnit_s = VariableClass.getUnitOfVolume() ;
		if(textVolumeUnit_s.equals(getString(R.string.radio_l))){
			
			radioL_v.setChecked(true);
			radiogal_v.setChecked(false);
		}
		else
		{
			radioL_v.setChecked(false);
			radiogal_v.setChecked(true);
		}
		
		String textDistanceUnit_s = VariableClass.getUnitOfDistance() ;
		if(textDistanceUnit_s.equals(getString(R.string.radio_km))){
		radioKm_v.setChecked(true);
		
		radioMile_v.setChecked(false);
		}
		else if(textDistanceUnit_s.equals(getString(R.string.radio_Mile))){
			radioKm_v.setChecked(false);
			
			radioMile_v.setChecked(true);
		}
		
	}
	private void setOKButtonListner(){

		OKButton_v.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {

				// A blank or whitespace-only currency keeps the user here with a toast; the
				// untrimmed text is what gets saved.
				if(editCurrency_v.getText().toString().trim().length() > 0) {
					VariableClass.setsetting_done_flag(true);
					savedDataToGlobalVariables();
					finish();							
					

				}	
				else{
					Toast.makeText(OptionSettings.this,getString(R.string.toast_setting),Toast.LENGTH_SHORT).show();
				}
			}
		});	

	}
	private void setUnitRadioButtonListner(){


				
		radioVolumeUnit_v.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The unit is chosen by the button's displayed text compared with the radioOption
				// strings, while the value stored is the matching radio string, so the label and
				// the stored value come from separate resources; any label other than the liters
				// option stores gallons.
				RadioButton radioUnitButton = (RadioButton)findViewById(radioVolumeUnit_v.getCheckedRadioButtonId());
				String sVolumeUnit = String.valueOf(radioUnitButton.getText());
				if(sVolumeUnit.equals(getString(R.string.radioOption_l))){
					VariableClass.setUnitOfVolume(getString(R.string.radio_l));
				}
				else{
					VariableClass.setUnitOfVolume(getString(R.string.radio_gal));
				}
				 setValuesToViews();
			}

		});
		radioDistanceUnit_v.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioUnitButton = (RadioButton)findViewById(radioDistanceUnit_v.getCheckedRadioButtonId());
				String sDistanceUnit= String.valueOf(radioUnitButton.getText());
				
				// Any label other than the km option stores miles.
				if(sDistanceUnit.equals(getString(R.string.radioOption_km))){
					VariableClass.setUnitOfDistance(getString(R.string.radio_km));
					}
				else{
					VariableClass.setUnitOfDistance(getString(R.string.radio_Mile));

                }
				setValuesToViews();
			}
		});
		
	}

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message m) {

			// Expects the keys set_day, set_month and set_year in the message data, and a missing
			// key reads as 0; the month is a Calendar month, where 0 is January.
			Bundle b = m.getData();
			mDay = b.getInt("set_day");
			mMonth = b.getInt("set_month");
			mYear = b.getInt("set_year");

			// Clearing hour through millisecond makes date the start of that day in the device
			// time zone.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, mYear);
			c.set(Calendar.MONTH, mMonth);
			c.set(Calendar.DATE, mDay);
			c.set(Calendar.HOUR_OF_DAY,0);
			c.set(Calendar.MINUTE,0);
			c.set(Calendar.SECOND,0);
			c.set(Calendar.MILLISECOND,0);

			date = c.getTimeInMillis();
			
			//  unix time in seconds
			unixDate = (int) (c.getTimeInMillis() / 1000L);
			//convert to timestamp 
			
			//  timestamp based on unix time (in seconds) * 1000 to get time in milliseconds
			long dv = unixDate*1000;// its need to be in milisecond  
			Date df = new java.util.Date(dv);
			String date_s = new SimpleDateFormat("d MMM yyyy").format(df);
		}
	};
	private void setTextSizeOfViews(){
		int textSize1,textSize2;
		// Masking keeps only the size-class bits of screenLayout.
		int screenSize = getResources().getConfiguration().screenLayout &
			    Configuration.SCREENLAYOUT_SIZE_MASK;

			    switch(screenSize) {
			    case Configuration.SCREENLAYOUT_SIZE_LARGE:
			        textSize1=20;
			        break;
			    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			    	textSize1=11;
			    	break;
			    case Configuration.SCREENLAYOUT_SIZE_SMALL:
			    	textSize1=8;
			    	break;
			    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			    	textSize1=25;
			    	break;
			    default:
			    	textSize1=12;
			    	break;
			    	
			    
			    }
			    // textSize2 is taken before the +4, so a normal screen gives 11, then 15 for the
			    // radio buttons and 22 for the OK button and title; single-argument setTextSize
			    // treats these as scaled pixels.
			    textSize2=textSize1*2;
			    textSize1=textSize1+4;
			  
			    radioL_v.setTextSize(textSize1);
			    radiogal_v.setTextSize(textSize1);
			    radioKm_v.setTextSize(textSize1);
	            radioMile_v.setTextSize(textSize1);
	            OKButton_v.setTextSize(textSize2);
	            settingsTitile_v.setTextSize(textSize2);
			}
	private void savedDataToGlobalVariables(){
	
		VariableClass.setUnitOfCurrency(editCurrency_v.getText().toString());
	}

	@Override
	public void onPause() {
		super.onPause();

	
	}
	@Override
	public void onResume(){
		super.onResume();
		setValuesToViews();
		// Runs on every return to this screen, so the currency field shows whatever VariableClass
		// holds, which MainActivity loads from preferences.
		editCurrency_v.setText(VariableClass.getUnitOfCurrency());
		
	}
}
