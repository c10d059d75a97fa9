package com.zalrebex.flog;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.zalrebex.flog.CONTENTPROVIDER.MyFuelLogTableContentProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fuel entry tab. The user types an odometer reading and two of volume, price per volume and total
 * cost. The third value is derived from those two, and the entry is saved through the content
 * provider.
 */
public class FragmentsTab1 extends SherlockFragment{
	//Database & Preferences

	public static final String PREVIOUS_GROUP_SELECTION = "previous_group_selection";
	public static final String PREVIOUS_ODOMETER = "previous_odometer";
	//TODO: New edit textbox previous_fillup_volume
	public static final String PREVIOUS_FILLUP_VOLUME = "previous_fillup_volume";
	public static final String PREVIOUS_PRICE_PER_VOLUME = "previous_price_per_volume";
	public static final String PREVIOUS_TOTAL_COST = "previous_total_cost";
	public static final String FIRST_TIME = "first_time";

	private Uri entryUri;
	private Fragment mFragment;

	//UI WIDGETS
	private Button
	EnterButton_v, 
	buttonChangeDate_v;
	private EditText 
	editOdometer_v, 
	editVolume_v, 
	editFuelPrice_v, 
	editTotalCost_v;
	private TextView 
	OdometerUnit_v,
	VolumeUnit_v,
	fuelPriceUnit_v,
	totalCostUnit_v,
	title_fragment1_v;

	private RadioGroup 
	radioDataField_v;
	private RadioButton 
	radio1_v, radio2_v, radio3_v;

	//VARIABLES
	private int selectedGroup = 1;
	private float Odometer = 0; // TODO: find the suitable distance var type. 
	private float fuelPrice = 0;
	private float volume = 0;
	private float totalCost = 0;

	/**
	 * Miles to kilometres. For example, 100 mi * 1.60934 = 160.934 km.
	 */
	private double mlToKmCst = 1.60934;//TODO: Change constant convertion factor to user input cost saved in file
	/**
	 * US gallons to litres. For example, 10 gal * 3.78541178 = 37.85 L.
	 */
	private double galToLtCst = 3.78541178;
	DecimalFormat df;
	DecimalFormatSymbols dfs;
	private boolean flagDueToOtherListner = false;

	/**
	 * These are overwritten from the current clock by setCurrentDateOnView during onResume.
	 */
	private int mDay = 15; //Initial (Shown) date
	private int mMonth = Calendar.AUGUST;
	private int mYear = 2012;
	private int mHour = 1;
	private int mMin = 1;
	private int mSec = 1;
	/**
	 * Epoch milliseconds of the date shown on the date button, and later of the saved entry.
	 */
	private long unixDate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment1, container, false);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the fragment as visible to the user whenever its state is saved.
		setUserVisibleHint(true);
	}

	/**
	 * Runs on every onResume. Views are looked up first because every later step uses them.
	 */
	public void initializeView() {
		addViews();
		setUnitRadioButtonListner();
		addDataChangeListner();
		setEnterButtonListner();
		setCurrentDateOnView();
		setOnDateChangeButtonListner();
		VariableClass.setnew_entry_flag(false); //TODO: Verify if this will create an issue with app startup. 
		// two decimals with '.' as separator in text box; infinity and NaN spelled so that
		// Float.valueOf reads them back, as Enter does
		df = new DecimalFormat("0.00");
		dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dfs.setInfinity("Infinity");
		dfs.setNaN("NaN");
		df.setDecimalFormatSymbols(dfs);
	}// initializeView

	/**
	 * Views are looked up through the activity rather than the fragment's own view.
	 */
	private void addViews() {
		OdometerUnit_v     = (TextView) getActivity().findViewById(
				R.id.OdometerUnit);
		VolumeUnit_v = (TextView) getActivity().findViewById(R.id.VolumeUnit);
		fuelPriceUnit_v= (TextView) getActivity().findViewById(
				R.id.fuelPriceUnit);
		totalCostUnit_v= (TextView) getActivity().findViewById(
				R.id.totalCostUnit);

		editOdometer_v   = (EditText) getActivity().findViewById(R.id.editOdometer);
		editVolume_v     = (EditText) getActivity().findViewById(R.id.editVolume);
		editFuelPrice_v  = (EditText) getActivity().findViewById(R.id.editFuelPrice);
		editTotalCost_v  = (EditText) getActivity().findViewById(R.id.editTotalCost);
		radioDataField_v = (RadioGroup) getActivity().findViewById(R.id.radioDataField);
		radio1_v   = (RadioButton) getActivity().findViewById(R.id.radio1);
		radio2_v   = (RadioButton) getActivity().findViewById(R.id.radio2);
		radio3_v   = (RadioButton) getActivity().findViewById(R.id.radio3);
		EnterButton_v = (Button) getActivity().findViewById(R.id.EnterButton);
		buttonChangeDate_v = (Button) getActivity().findViewById(R.id.buttonChangeDate);
	}

	//TODO: when keyboard focus transfer dont change content , just clear
	//TODO: display units

	public void addDataChangeListner() {

		TextWatcher fieldValidatorTextWatcher_Odometer = new TextWatcher(){

			public void onTextChanged(CharSequence c, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence c, int start, int count,
										  int after) {
			}

			public void afterTextChanged(Editable c) {
				// this is to handle the empty strings cause by having nothing
				// in the input box 
				if (editOdometer_v.getText().toString().trim().length() > 0) {
					// The odometer is parsed as a whole number and then widened to float. Text
					// with a decimal point is not accepted here.
					Odometer =  Integer.valueOf(editOdometer_v.getText().toString());
				}
				else {
					Odometer = 0;
				}
			}

		};

		editOdometer_v.addTextChangedListener(fieldValidatorTextWatcher_Odometer);

		TextWatcher fieldValidatorTextWatcherVolume = new TextWatcher(){

			public void onTextChanged(CharSequence c, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence c, int start, int count,int after) { }
			public void afterTextChanged(Editable c) {
				// Volume is derived in group 3, so its watcher does nothing then.
				if(selectedGroup !=3)//condition because totalCost = volume * fuelprice
					if(selectedGroup==1){// if selected is volume and fuelPrice 
						//this is to handle the empty strings cause by having nothing in the input box
						if (editVolume_v.getText().toString().trim().length() > 0) {
							volume = Float.valueOf(editVolume_v.getText().toString());

							if (editFuelPrice_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								// Total cost = volume * price. For example, 12.5 * 1.40 = 17.50.
								totalCost = Float.valueOf(editVolume_v.getText().toString()) * Float.valueOf(editFuelPrice_v.getText().toString());
								editTotalCost_v.setText(df.format(totalCost));
							}
						}
						else {
							volume = 0;
							// Clearing volume also clears the derived total, so a stale result is
							// not left on screen.
							editTotalCost_v.setText(null);
						}
					}
					else{// if selected is volume and totalCost
						//this is to handle the empty strings cause by having nothing in the input box 
						if (editVolume_v.getText().toString().trim().length() > 0) {
							volume = Float.valueOf(editVolume_v.getText().toString());

							if (editTotalCost_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								// Price = total / volume. For example, 17.50 / 12.5 = 1.40.
								fuelPrice = Float.valueOf(editTotalCost_v.getText().toString()) / Float.valueOf(editVolume_v.getText().toString());
								editFuelPrice_v.setText(df.format(fuelPrice));
							}
						}
						else {
							volume = 0;
							editFuelPrice_v.setText(null);
						}
					}

			}
		};

		editVolume_v.addTextChangedListener(fieldValidatorTextWatcherVolume);

		TextWatcher fieldValidatorTextWatcherFPIV = new TextWatcher(){

			public void onTextChanged(CharSequence c, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence c, int start, int count,int after) { }
			public void afterTextChanged(Editable c) {

				// Price is derived in group 2, so its watcher does nothing then.
				if(selectedGroup !=2)//condition if selected is Totalcost and volume totalCost = volume * fuelprice
					if(selectedGroup==1){//if selected is volume and FuelPrice
						//this is to handle the empty strings cause by having nothing in the input box
						if (editFuelPrice_v.getText().toString().trim().length() > 0) {
							fuelPrice = Float.valueOf(editFuelPrice_v.getText().toString());

							if (editVolume_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								totalCost = Float.valueOf(editVolume_v.getText().toString()) * Float.valueOf(editFuelPrice_v.getText().toString());
								editTotalCost_v.setText(df.format(totalCost));
							}
						}
						else {
							fuelPrice = 0;
							editTotalCost_v.setText(null);
						}
					}
					else{// if selected is Fuel Price and totalCost
						//this is to handle the empty strings cause by having nothing in the input box 
						if (editFuelPrice_v.getText().toString().trim().length() > 0) {
							fuelPrice = Float.valueOf(editFuelPrice_v.getText().toString());

							if (editTotalCost_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								// Volume = total / price. For example, 17.50 / 1.40 = 12.50.
								volume = Float.valueOf(editTotalCost_v.getText().toString()) / Float.valueOf(editFuelPrice_v.getText().toString());
								editVolume_v.setText(df.format(volume));
							}
						}
						else {
							fuelPrice = 0;
							editVolume_v.setText(null);
						}
					}
			}
		};

		editFuelPrice_v.addTextChangedListener(fieldValidatorTextWatcherFPIV);

		TextWatcher fieldValidatorTextWatcherTC = new TextWatcher(){

			public void onTextChanged(CharSequence c, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence c, int start, int count,int after) { }
			public void afterTextChanged(Editable c) {
				// Total cost is derived in group 1, so its watcher does nothing then.
				if(selectedGroup !=1)//condition if selected is volume and fuelPrice totalCost = volume * fuelprice
					if(selectedGroup==2){//if selected is volume and totalCost
						//this is to handle the empty strings cause by having nothing in the input box
						if (editTotalCost_v.getText().toString().trim().length() > 0) {
							totalCost = Float.valueOf(editTotalCost_v.getText().toString());

							if (editVolume_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								fuelPrice = Float.valueOf(editTotalCost_v.getText().toString()) / Float.valueOf(editVolume_v.getText().toString());
								editFuelPrice_v.setText(df.format(fuelPrice));
							}
						}
						else {//this is to handle the empty strings cause by having nothing in the input box 
							totalCost = 0;
							editFuelPrice_v.setText(null);
						}
					}
					else{// if selected is Fuel Price and totalCost
						if (editTotalCost_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
							totalCost = Float.valueOf(editTotalCost_v.getText().toString());

							if (editFuelPrice_v.getText().toString().trim().length() > 0) {//condition: to avoid calculation of 0 values
								volume = Float.valueOf(editTotalCost_v.getText().toString()) / Float.valueOf(editFuelPrice_v.getText().toString());
								editVolume_v.setText(df.format(volume));
							}
						}
						else {//this is to handle the empty strings cause by having nothing in the input box 
							totalCost = 0;
							editVolume_v.setText(null);
						}
					}

			}
		};

		editTotalCost_v.addTextChangedListener(fieldValidatorTextWatcherTC);


	}


	private void setValuesToView(){
		OdometerUnit_v.setText(String.valueOf(VariableClass.getUnitOfDistance()));
		VolumeUnit_v.setText(VariableClass.getUnitOfVolume());
		fuelPriceUnit_v.setText(VariableClass.getUnitOfCurrency());
		totalCostUnit_v.setText(VariableClass.getUnitOfCurrency());
	}


	private void setEnterButtonListner(){

		EnterButton_v.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// An entry needs an odometer reading and at least two of the three amounts. The
				// amounts are checked in pairs, because any two missing at once leave the third
				// underivable.
				if(editOdometer_v.getText().toString().trim().length() <= 0){
					Toast.makeText(getActivity(), getString(R.string.toast_odometer),Toast.LENGTH_SHORT).show();
				}
				else if(
						(editVolume_v.getText().toString().trim().length() <= 0 && 
						editFuelPrice_v.getText().toString().trim().length() <= 0 )
						||
						(editVolume_v.getText().toString().trim().length() <= 0 && 
						editTotalCost_v.getText().toString().trim().length() <= 0 )
						||
						(editFuelPrice_v.getText().toString().trim().length() <= 0 && 
						editTotalCost_v.getText().toString().trim().length() <= 0)
						){
					Toast.makeText(getActivity(), getString(R.string.toast_anyTwoEntryMessage), Toast.LENGTH_SHORT).show();
				}
				else if(Float.valueOf(editVolume_v.getText().toString()) <= 0 ||
						Float.valueOf(editFuelPrice_v.getText().toString()) <= 0 ||
						Float.valueOf(editTotalCost_v.getText().toString()) <= 0
						){
					Toast.makeText(getActivity(), getString(R.string.toast_enterValidValuesMessage), Toast.LENGTH_SHORT).show();
				}
				else 
				{ 
					saveDataToDataBase();
					// Raised only after a successful insert. initializeView clears it again.
					VariableClass.setnew_entry_flag(true);
				}
			} // public void onClick(View v) {
		});
	}

	/**
	 * Sets the date button to today and records the matching epoch time. Calendar.HOUR is the
	 * 12-hour field and is read and written back as such.
	 */
	public void setCurrentDateOnView() { //dateButton_v
		// initialize to current date
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR);
		mMin = c.get(Calendar.MINUTE);
		mSec = c.get(Calendar.SECOND);
		c.set(Calendar.YEAR, mYear);
		c.set(Calendar.MONTH,mMonth);
		c.set(Calendar.DAY_OF_MONTH,mDay);
		c.set(Calendar.HOUR,mHour);
		c.set(Calendar.MINUTE, mMin);
		c.set(Calendar.SECOND,mSec);
		c.set(Calendar.MILLISECOND,0);
		unixDate = c.getTimeInMillis();
		// The button shows only the date, for example "5 Mar 2024". The time of day is not
		// displayed.
		buttonChangeDate_v.setText(new SimpleDateFormat("d MMM yyyy").format(new Date(unixDate))); // default view
	}

	////////////////// DATA BASE //////////////////

	Handler mHandler = new Handler() { //-----------------------------
		// Receives the day, month and year picked in DatePickerDialogFragment. Month uses Calendar
		// numbering, where January is 0.
		@Override
		public void handleMessage(Message m) {
			Bundle b = m.getData();
			mDay = b.getInt("set_day");
			mMonth = b.getInt("set_month");
			mYear = b.getInt("set_year");

			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, mYear);
			c.set(Calendar.MONTH,mMonth);
			c.set(Calendar.DAY_OF_MONTH,mDay);
			//time must be set first to current time,
			//if same date is selected,then the time must be also unchanged
			mHour = c.get(Calendar.HOUR);
			mMin = c.get(Calendar.MINUTE);
			mSec = c.get(Calendar.SECOND);
			// The time fields are read from a Calendar that still holds the current time and are
			// written back unchanged. Only the date part of unixDate moves to the picked day.
			c.set(Calendar.HOUR,mHour);
			c.set(Calendar.MINUTE, mMin);
			c.set(Calendar.SECOND,mSec);
			unixDate = c.getTimeInMillis();

			buttonChangeDate_v.setText(new SimpleDateFormat("d MMM yyyy").format(new Date(unixDate)));
			
		} // handle message
	}; // handler 


	public void setOnDateChangeButtonListner(){

		OnClickListener onListener = new OnClickListener() {

			public void onClick(View v) {

				// The picker is given the date currently shown, so it opens on that day.
				Bundle b = new Bundle();
				b.putInt("set_day", mDay);
				b.putInt("set_month", mMonth);
				b.putInt("set_year", mYear);

				// The picker reports back through mHandler rather than a return value.
				DatePickerDialogFragment datePicker = new DatePickerDialogFragment(
						mHandler );
				datePicker.setArguments(b );
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(datePicker, "date_picker");
				ft.commit();
			}
		};

		buttonChangeDate_v.setOnClickListener(onListener);
	}

	private void setUnitRadioButtonListner() {

		radioDataField_v.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			// This overrides the radiogroup onCheckListener

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The group is recognised by the checked button's label compared against the
				// string resources, not by its view id.
				RadioButton radioDataButton = (RadioButton)getActivity().findViewById(radioDataField_v.getCheckedRadioButtonId());
				String sDataInputOption = String.valueOf(radioDataButton.getText());//data input option

				//TODO: Change all the correct values on the view and disable the input box that is not selected. 
				//converted values should be different. 

				if (sDataInputOption.equals(getString(R.string.radioDataGroup_l))){ //1 it is the first button
					selectedGroup = 1;
					enableDisableEditBox(selectedGroup);
				}
				else if (sDataInputOption.equals(getString(R.string.radioDataGroup_2))){ 
					selectedGroup = 2;
					enableDisableEditBox(selectedGroup);
				} 
				else if (sDataInputOption.equals(getString(R.string.radioDataGroup_3))){ 
					selectedGroup = 3;
					enableDisableEditBox(selectedGroup);
				} 
			}
		});

	}
	/**
	 * Enables the two typed fields and greys out the derived one. The white background marks
	 * fields that can be edited.
	 */
	private void enableDisableEditBox(int selectedGroup) {
		if(selectedGroup==1){ //enable volume and fuelPrice
			editVolume_v.setEnabled(true);
			editVolume_v.setBackgroundResource(R.drawable.edit_text_box_white);
			editFuelPrice_v.setEnabled(true);
			editFuelPrice_v.setBackgroundResource(R.drawable.edit_text_box_white);

			editTotalCost_v.setEnabled(false);
			editTotalCost_v.setBackgroundResource(R.drawable.edit_text_box);

		}
		else if(selectedGroup==2){ //enable volume and TotalCost
			editVolume_v.setEnabled(true);
			editVolume_v.setBackgroundResource(R.drawable.edit_text_box_white);

			editFuelPrice_v.setEnabled(false);
			editFuelPrice_v.setBackgroundResource(R.drawable.edit_text_box);
			editTotalCost_v.setEnabled(true);
			editTotalCost_v.setBackgroundResource(R.drawable.edit_text_box_white);

		}
		else if(selectedGroup==3){ //enable fuelPrice and TotalCost
			editVolume_v.setEnabled(false);
			editVolume_v.setBackgroundResource(R.drawable.edit_text_box);
			editFuelPrice_v.setEnabled(true);
			editFuelPrice_v.setBackgroundResource(R.drawable.edit_text_box_white);
			editTotalCost_v.setEnabled(true);
			editTotalCost_v.setBackgroundResource(R.drawable.edit_text_box_white);

		}
	}
	/**
	 * Builds the row that is inserted into the fuel log. The date comes from the chosen day and
	 * the time of day comes from the moment of saving.
	 */
	private void saveDataToDataBase() {
		ContentValues values = new ContentValues();

		java.util.Date time = new java.util.Date(unixDate);
		Calendar c_pre = Calendar.getInstance() ;		
		c_pre.setTime(time);
		Calendar c_crn = Calendar.getInstance();
		// date from the selected day, time from now
		mYear = c_pre.get(Calendar.YEAR);
		mDay = c_pre.get(Calendar.DAY_OF_MONTH);
		mMonth = c_pre.get(Calendar.MONTH);
		mHour = c_crn.get(Calendar.HOUR);
		mMin = c_crn.get(Calendar.MINUTE);
		mSec = c_crn.get(Calendar.SECOND);
		// From here c_pre refers to the same object as c_crn. It already holds the current time
		// and then receives the chosen date.
		c_pre = c_crn;
		c_pre.set(Calendar.YEAR, mYear);
		c_pre.set(Calendar.MONTH,mMonth);
		c_pre.set(Calendar.DAY_OF_MONTH,mDay);
		c_pre.set(Calendar.HOUR,mHour);
		c_pre.set(Calendar.MINUTE, mMin);
		c_pre.set(Calendar.SECOND,mSec);
		c_pre.set(Calendar.MILLISECOND,0);			
		unixDate = c_pre.getTimeInMillis();
		// Values are stored as strings. Distance is stored in kilometres and volume in litres, and
		// amounts in other units are converted below.
		values.put("dayUNIX", String.valueOf(unixDate));

		if(VariableClass.getUnitOfDistance().equals(getString(R.string.radio_Mile))) {
			// Odometer in miles is converted to kilometres. For example, 1000 mi is stored as
			// 1609.34.
			values.put("odometer", String.valueOf((float)(Odometer * mlToKmCst)));
			if(VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
				// Volume is multiplied by the factor, but price per gallon is divided by it, so
				// volume * price stays equal to the total. For example, 10 gal at 3.785 per gal is
				// stored as 37.85 L at 1.00 per L.
				values.put("volume", String.valueOf(volume*galToLtCst));
				values.put("volumePrice", String.valueOf(fuelPrice/galToLtCst));
			}
			else{// in liters
				values.put("volume", String.valueOf((double)volume));
				values.put("volumePrice", String.valueOf(fuelPrice));
			}
		}
		else {
			values.put("odometer", String.valueOf(Odometer));
			if(VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
				values.put("volume", String.valueOf(volume*galToLtCst));
				values.put("volumePrice", String.valueOf(fuelPrice/galToLtCst));
			}
			else {// in liters
				values.put("volume", String.valueOf((double)volume));
				values.put("volumePrice", String.valueOf(fuelPrice));
			}
		} // outer if else

		// Total cost needs no unit conversion and is stored as entered or derived.
		values.put("totalCost", String.valueOf(totalCost));

		entryUri = getActivity().getContentResolver().insert(
				MyFuelLogTableContentProvider.CONTENT_URI, values);
		Toast.makeText(getActivity(), 
				getResources().getString(R.string.DataSavedToast),Toast.LENGTH_SHORT).show();


	}

	////////////////// Shared Variables//////////////////
	private void saveDataToSharedVariables() {
		// The values saved here are restored by getDatafromSharedVariables on the next onResume.
		SharedPreferences.Editor editor = getActivity().getPreferences(getActivity().MODE_PRIVATE).edit();
		editor.putFloat(PREVIOUS_ODOMETER,  Odometer);
		editor.putFloat(PREVIOUS_FILLUP_VOLUME,  volume);
		editor.putFloat(PREVIOUS_PRICE_PER_VOLUME,  fuelPrice);
		editor.putFloat(PREVIOUS_TOTAL_COST,  totalCost);//float

		RadioButton radioGroupButton = (RadioButton)getActivity().findViewById(radioDataField_v.getCheckedRadioButtonId());
		String Temp = String .valueOf(radioGroupButton.getText());
		// The group is saved by its button label, so a changed label string will not match on
		// restore and falls back to group 1.
		editor.putString(PREVIOUS_GROUP_SELECTION, Temp);

		//Sets the information for data import
		VariableClass.set_datainputOption(Temp);
		editor.commit();

	}

	private void getDatafromSharedVariables() {

		SharedPreferences myPrefs = getActivity().getPreferences(getActivity().MODE_PRIVATE);

		// A missing preference gives "XXXX", which matches no label and so selects group 1.
		String temp = myPrefs.getString(PREVIOUS_GROUP_SELECTION,"XXXX");

		if(temp.equals(getResources().getString(R.string.radioDataGroup_2))){//check data input option (TEXT see strings.xml)

			// Checking a radio button fires the group listener. That listener also sets
			// selectedGroup and the field states.
			radio1_v.setChecked(false);
  			radio2_v.setChecked(true);
  			radio3_v.setChecked(false);
  			selectedGroup = 2;	//This variable stores the state of radio button

		}
		else if(temp.equals(getResources().getString(R.string.radioDataGroup_3))){

			radio1_v.setChecked(false);
			radio2_v.setChecked(false);
			radio3_v.setChecked(true);
			editVolume_v.setEnabled(false);
			editVolume_v.setBackgroundResource(R.drawable.edit_text_box);
			selectedGroup = 3; //This variable stores the state of radio button
  			
		}
		else{
			radio1_v.setChecked(true);
  			radio2_v.setChecked(false);
  			radio3_v.setChecked(false);
  			editTotalCost_v.setEnabled(false);
			editTotalCost_v.setBackgroundResource(R.drawable.edit_text_box);
			selectedGroup = 1; //This variable stores the state of radio button
		}

		// Reapplies the field states for the final group, whatever the listener has already done.
		enableDisableEditBox(selectedGroup);

	}

	/**
	 * Saves the current field values and radio choice each time the tab leaves the foreground.
	 */
	public void onPause(){
		super.onPause();
		// save the field data for future
		saveDataToSharedVariables();
	}

	@Override
	public void onResume() {
		super.onResume();
		// text box input objects
		initializeView();

		// Get size of screen dynamically
		setTextSizeOfViews();

		//get Data from Shared prefs and show them on the view
		getDatafromSharedVariables();

		//show the units
		setValuesToView();
	}

	/**
	 * Radio text is sized by the screen size class, and the Enter button uses twice that size. For
	 * example, a normal screen gives 11 for the radios and 22 for the button.
	 */
	private void setTextSizeOfViews() {
		// text size depends on the screen size class
		int textSize1 = 12;

	    switch(getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) {
	        case Configuration.SCREENLAYOUT_SIZE_SMALL:
	            textSize1 = 8;
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	            textSize1 = 11;
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_LARGE:
	            textSize1 = 20;
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	            textSize1 = 25;
	            break;
	        default:
	             textSize1 = 12;

	    }

		final int buttonSize = 2*textSize1;

		EnterButton_v.setTextSize(buttonSize);
		radio1_v.setTextSize(textSize1);
		radio2_v.setTextSize(textSize1);
		radio3_v.setTextSize(textSize1);

	}
}
