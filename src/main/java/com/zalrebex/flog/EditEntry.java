/*
 * Shows one fuel log entry loaded from a content provider URI and lets the user edit its odometer,
 * volume, price per volume, total cost and date, then writes it back. onCreate takes the URI from
 * saved state or the launching intent. initializeView loads the row, converting stored kilometre
 * and litre figures into the user's units, and installs the radio, text and date listeners. The
 * radio group sets selectedGroup, which decides which two of volume, price and total are typed and
 * which one the text watchers compute into the shared float fields. saveDataToDataBase converts
 * those fields back and stores them, and date picks return through mHandler.
 */
package com.zalrebex.flog;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalrebex.flog.CONTENTPROVIDER.MyFuelLogTableContentProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditEntry extends SherlockFragmentActivity {
	/**
	 * Columns queried by fillData; it reads every column here except _id.
	 */
	String[] projection = { "_id",
			"dayUNIX",
			"odometer",
			"volume",
			"volumePrice",
			"totalCost" };
	/**
	 * Row being edited; when null, saveDataToDataBase inserts and keeps the returned URI, so later
	 * saves update that same row.
	 */
	private Uri entryUri;
	private TextView title_fragment1_v, OdometerUnit_v, VolumeUnit_v,
			fuelPriceUnit_v, totalCostUnit_v;
	private EditText editOdometer_v, editVolume_v, editFuelPrice_v,
			editTotalCost_v;
	private RadioGroup radioDataField_v;
	private RadioButton radio1_v, radio2_v, radio3_v;
	private Button EnterButton_v, buttonChangeDate_v;
	/**
	 * dfs gives df a '.' separator so the text it writes can be parsed back by Float.valueOf.
	 */
	DecimalFormatSymbols dfs, dis;
	/**
	 * df writes two decimals for volume, price and total; di writes the odometer with no decimals.
	 */
	DecimalFormat df, di;
	/**
	 * 1 means volume and price are typed and total is computed, 2 means volume and total with
	 * price computed, and 3 means price and total with volume computed; the radio listener sets it
	 * and every watcher reads it.
	 */
	private int selectedGroup = 1;
	/**
	 * Milliseconds of the chosen day at local midnight, the value stored as dayUNIX.
	 */
	private long unixDate;
	// Common user inserted values
	private float Odometer = 0, fuelPrice = 0, volume = 0, totalCost = 0;
	/**
	 * Raw dayUNIX read by fillData, used only to seed the date fields and unixDate.
	 */
	private long date = 0;
	/**
	 * Kilometres per mile and litres per US gallon, used to convert between stored and displayed
	 * units.
	 */
	private double mlToKmCst = 1.60934, galToLtCst = 3.78541178;
	private boolean flagDueToOtherListner = false;
	// Date values
	private int mDay = 15;
	/**
	 * These defaults are overwritten by fillData from the stored date; they seed the date picker
	 * and receive its result, with the month zero-based as in Calendar.
	 */
	private int mMonth = Calendar.AUGUST;
	private int mYear = 2012;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.fragment1);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Bundle extras = getIntent().getExtras();
		// check from the saved Instance
		entryUri = (bundle == null) ? null : (Uri) bundle
				.getParcelable("vnd.android.cursor.item/todo");

		// Or passed from the other activity
		if (extras != null) {
			// Read after the saved-state value, so when both are present the intent's URI wins.
			entryUri = (Uri) extras
					.getParcelable("vnd.android.cursor.item/todo");

		}
		// Must run before setTextSizeOfViews and the click listener below, because it fills the
		// view fields they use.
		initializeView();
		setTextSizeOfViews();
		EnterButton_v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// validate the input, then save data to the database
				if (editOdometer_v.getText().toString().trim().length() <= 0) {
					Toast.makeText(EditEntry.this,
							getString(R.string.toast_odometer),
							Toast.LENGTH_SHORT).show();
				} else if ((editVolume_v.getText().toString().trim().length() <= 0
						&& editFuelPrice_v.getText().toString().trim().length() <= 0)
						|| (editVolume_v.getText().toString().trim().length() <= 0 && editTotalCost_v
								.getText().toString().trim().length() <= 0)
						|| (editFuelPrice_v.getText().toString().trim()
								.length() <= 0 && editTotalCost_v.getText()
								.toString().trim().length() <= 0)) {
					// Reached when at least two of the three amount fields are empty, since each
					// pair test needs both of its fields blank.
					Toast.makeText(
							EditEntry.this,
							getString(R.string.toast_anyTwoEntryMessage),
							Toast.LENGTH_SHORT).show();
				} else if (!(Float.valueOf(editVolume_v.getText().toString()) <= 0)
						&& !(Float.valueOf(editFuelPrice_v.getText().toString()) <= 0)
						&& !(Float.valueOf(editTotalCost_v.getText().toString()) <= 0)) {
					// Reached only when each field parses above zero; the values saved come from
					// the float fields the watchers kept, not from this text.
					saveDataToDataBase();
					// Closes the screen after a successful save.
					finish();
				} else {
					// At least one amount is zero or negative.
					Toast.makeText(
							EditEntry.this,
							getString(R.string.toast_enterValidValuesMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/*
	 * Method for initialisation
	 */
	public void initializeView() {
		// The '.' separator and the Java spellings of infinity and NaN keep the formatted text
		// readable by Float.valueOf in any locale, because the watchers and Enter parse back what
		// was written here.
		df = new DecimalFormat("0.00");
		dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dfs.setInfinity("Infinity");
		dfs.setNaN("NaN");
		df.setDecimalFormatSymbols(dfs);

		// Odometer formatter with whole numbers only.
		di = new DecimalFormat("0");
		dis = new DecimalFormatSymbols();
		dis.setDecimalSeparator('.');
		di.setDecimalFormatSymbols(dfs);

		// Views are found first because every later step uses them, and the row is loaded before
		// the watchers are attached so filling the fields triggers no recalculation.
		addViews();
		fillData(entryUri);
		setUnitRadioButtonListner();
		addDataChangeListner();
		setOnDateChangeButtonListner();
		// Sets the radio button selection to previously selected value
		String temp = VariableClass.get_datainputOption();
		if (temp.equals(getResources().getString(R.string.radioDataGroup_2))) {
			radio1_v.setChecked(false);
			radio2_v.setChecked(true);
			radio3_v.setChecked(false);
		} else if (temp.equals(getResources().getString(
				R.string.radioDataGroup_3))) {
			radio1_v.setChecked(false);
			radio2_v.setChecked(false);
			radio3_v.setChecked(true);
		} else { // default selection
			// Any unrecognised or unset option falls back to group 1, volume and price typed.
			radio1_v.setChecked(true);
			radio2_v.setChecked(false);
			radio3_v.setChecked(false);
		}
	}

	/*
	 * Method for finding and saving the references of views
	 */
	private void addViews() {
		// Must run before any method that touches the view fields.
		OdometerUnit_v = (TextView) findViewById(R.id.OdometerUnit);
		VolumeUnit_v = (TextView) findViewById(R.id.VolumeUnit);
		fuelPriceUnit_v = (TextView) findViewById(R.id.fuelPriceUnit);
		totalCostUnit_v = (TextView) findViewById(R.id.totalCostUnit);
		editOdometer_v = (EditText) findViewById(R.id.editOdometer);
		editVolume_v = (EditText) findViewById(R.id.editVolume);
		editFuelPrice_v = (EditText) findViewById(R.id.editFuelPrice);
		editTotalCost_v = (EditText) findViewById(R.id.editTotalCost);
		radioDataField_v = (RadioGroup) findViewById(R.id.radioDataField);
		radio1_v = (RadioButton) findViewById(R.id.radio1);
		radio2_v = (RadioButton) findViewById(R.id.radio2);
		radio3_v = (RadioButton) findViewById(R.id.radio3);
		EnterButton_v = (Button) findViewById(R.id.EnterButton);
		buttonChangeDate_v = (Button) findViewById(R.id.buttonChangeDate);
	}

	/*
	 * Calculation method
	 */
	public void addDataChangeListner() {

		// Keeps Odometer in step with its field; an empty field gives 0.
		final TextWatcher odometerWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable text) {
				if (editOdometer_v.getText().toString().trim().length() <= 0) {
					Odometer = 0;
				} else {
					Odometer = Integer.valueOf(editOdometer_v.getText()
							.toString());
				}
			}
		};
		editOdometer_v.addTextChangedListener(odometerWatcher);

		final TextWatcher volumeWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable text) {

				// Volume is the computed field in group 3, so this watcher does nothing then;
				// otherwise setting the volume text from another watcher would start a
				// recalculation.
				if (selectedGroup != 3) {
					// Group 1: total = volume × price, for example 40 × 1.50 = 60.00.
					if (selectedGroup == 1) {
						if (editVolume_v.getText().toString().trim().length() <= 0) {
							volume = 0;
							// Clearing volume clears the computed total; that fires the total
							// watcher, which does nothing in group 1.
							editTotalCost_v.setText(null);
						} else {
							volume = Float.valueOf(editVolume_v.getText()
									.toString());
							if (editFuelPrice_v.getText().toString().trim()
									.length() > 0) {
								totalCost = Float.valueOf(editVolume_v
										.getText().toString())
										* Float.valueOf(editFuelPrice_v
												.getText().toString());
								// Setting the total fires the total watcher, which returns at once
								// in group 1, so the fields do not loop.
								editTotalCost_v.setText(df.format(totalCost));
							}
						}
					} else {
						// Group 2: price = total ÷ volume, for example 60 ÷ 40 = 1.50; setting the
						// price fires the price watcher, which skips group 2.
						if (editVolume_v.getText().toString().trim().length() <= 0) {
							volume = 0;
							editFuelPrice_v.setText(null);
						} else {
							volume = Float.valueOf(editVolume_v.getText()
									.toString());
							if (editTotalCost_v.getText().toString().trim()
									.length() > 0) {
								fuelPrice = Float.valueOf(editTotalCost_v
										.getText().toString())
										/ Float.valueOf(editVolume_v.getText()
												.toString());
								editFuelPrice_v
										.setText(df.format(fuelPrice));
							}
						}
					}
				}
			}
		};
		editVolume_v.addTextChangedListener(volumeWatcher);

		final TextWatcher fuelPriceWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable text) {

				// Price is computed in group 2, so this watcher is idle then.
				if (selectedGroup != 2) {
					// Group 1: total = volume × price, the same as the volume watcher, so the
					// total follows whichever of the two inputs changed.
					if (selectedGroup == 1) {
						if (editFuelPrice_v.getText().toString().trim()
								.length() <= 0) {
							fuelPrice = 0;
							editTotalCost_v.setText(null);
						} else {
							fuelPrice = Float.valueOf(editFuelPrice_v.getText()
									.toString());
							if (editVolume_v.getText().toString().trim()
									.length() > 0) {
								totalCost = Float.valueOf(editVolume_v
										.getText().toString())
										* Float.valueOf(editFuelPrice_v
												.getText().toString());
								editTotalCost_v.setText(df.format(totalCost));
							}
						}
					} else {
						// Group 3: volume = total ÷ price, for example 60 ÷ 1.50 = 40.00; setting
						// the volume fires the volume watcher, which skips group 3.
						if (editFuelPrice_v.getText().toString().trim()
								.length() <= 0) {
							fuelPrice = 0;
							editVolume_v.setText(null);
						} else {
							fuelPrice = Float.valueOf(editFuelPrice_v.getText()
									.toString());

							if (editTotalCost_v.getText().toString().trim()
									.length() > 0) {
								volume = Float.valueOf(editTotalCost_v
										.getText().toString())
										/ Float.valueOf(editFuelPrice_v
												.getText().toString());
								editVolume_v.setText(df.format(volume));
							}
						}
					}
				}

			}
		};
		editFuelPrice_v.addTextChangedListener(fuelPriceWatcher);

		final TextWatcher totalCostWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable text) {

				// Total is computed in group 1, so this watcher is idle then.
				if (selectedGroup != 1) {
					// Group 2: price = total ÷ volume.
					if (selectedGroup == 2) {
						if (editTotalCost_v.getText().toString().trim()
								.length() <= 0) {
							totalCost = 0;
							editFuelPrice_v.setText(null);
						} else {
							totalCost = Float.valueOf(editTotalCost_v.getText()
									.toString());

							if (editVolume_v.getText().toString().trim()
									.length() > 0) {
								fuelPrice = Float.valueOf(editTotalCost_v
										.getText().toString())
										/ Float.valueOf(editVolume_v.getText()
												.toString());
								editFuelPrice_v
										.setText(df.format(fuelPrice));
							}
						}
					} else {
						// Group 3: volume = total ÷ price; emptying the total clears the computed
						// volume.
						if (editTotalCost_v.getText().toString().trim()
								.length() <= 0) {
							totalCost = 0;
							editVolume_v.setText(null);
						} else {
							totalCost = Float.valueOf(editTotalCost_v.getText()
									.toString());

							if (editFuelPrice_v.getText().toString().trim()
									.length() > 0) {
								volume = Float.valueOf(editTotalCost_v.getText()
										.toString())
										/ Float.valueOf(editFuelPrice_v
												.getText().toString());
								editVolume_v.setText(df.format(volume));
							}
						}
					}
				}
			}
		};
		editTotalCost_v.addTextChangedListener(totalCostWatcher);

	}

	/**
	 * Writes the loaded values in the user's units plus the unit labels; it runs from fillData
	 * before the watchers exist, so it changes no other field.
	 */
	private void setValuesToView() {
		editOdometer_v.setText(di.format(Odometer));
		editVolume_v.setText(df.format(volume));
		editFuelPrice_v.setText(df.format(fuelPrice));
		editTotalCost_v.setText(df.format(totalCost));

		OdometerUnit_v.setText(String.valueOf(VariableClass
				.getUnitOfDistance()));
		VolumeUnit_v.setText(VariableClass.getUnitOfVolume());
		fuelPriceUnit_v.setText(VariableClass.getUnitOfCurrency());
		totalCostUnit_v.setText(VariableClass.getUnitOfCurrency());
	}

	/**
	 * Set current Day to the view
	 */
	public void setCurrentDateOnView() {
		// get current date and convert it to UNIX time
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		c.set(Calendar.YEAR, mYear);
		c.set(Calendar.MONTH, mMonth);
		c.set(Calendar.DAY_OF_MONTH, mDay);
		c.set(Calendar.HOUR, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		unixDate = c.getTimeInMillis();
		// set current date to the view in standard format
		buttonChangeDate_v.setText(new SimpleDateFormat("d MMM yyyy").format(new Date(unixDate)));
	}

	/**
	 * for handling date change
	 */
	// the callback received when the user "sets" the date in the dialog
	Handler mHandler = new Handler() {
		// Gets the day, month and year under the same keys the date button sends, rebuilds that
		// day at local midnight and stores it in unixDate for the next save.
		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			mDay = b.getInt("set_day");
			mMonth = b.getInt("set_month");
			mYear = b.getInt("set_year");

			// convert to unix time & set to view
			final Calendar c = Calendar.getInstance();

			c.set(Calendar.YEAR, mYear);
			c.set(Calendar.MONTH, mMonth);
			c.set(Calendar.DAY_OF_MONTH, mDay);
			// HOUR_OF_DAY set to 0 gives midnight whatever the current AM/PM half of the day.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);

			unixDate = c.getTimeInMillis();
			buttonChangeDate_v.setText(new SimpleDateFormat("d MMM yyyy").format(new Date(unixDate)));
		}
	};

	/**
	 * for handling date change button
	 */
	public void setOnDateChangeButtonListner() {
		// Passes the current date so the dialog opens on it, and hands over mHandler so the chosen
		// date comes back to this activity.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putInt("set_day", mDay);
				b.putInt("set_month", mMonth);
				b.putInt("set_year", mYear);

				DatePickerDialogFragment datePicker = new DatePickerDialogFragment(
						mHandler);
				datePicker.setArguments(b);
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				// Added with no container view, under the tag "date_picker".
				ft.add(datePicker, "date_picker");
				ft.commit();
			}
		};
		buttonChangeDate_v.setOnClickListener(listener);
	}

	/**
	 * for handling radio button selection
	 */
	private void setUnitRadioButtonListner() {
		/*
		 * This is for saving which data field is changed Based on the data field
		 * selection recalculate the other fields and save it to the radio
		 * values
		 */
		radioDataField_v
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					// Reads the label of the checked button instead of checkedId and matches it
					// against string resources; a label that matches none leaves the fields and
					// selectedGroup unchanged.
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						RadioButton radioDataButton = (RadioButton) findViewById(radioDataField_v
								.getCheckedRadioButtonId());

						String sDataInputOption = String.valueOf(radioDataButton
								.getText());
						if (sDataInputOption.equals(getString(R.string.radioDataGroup_l))) { // Selected
																												// Volume
																												// and
																												// Price
							editVolume_v.setEnabled(true);
							editVolume_v
									.setBackgroundResource(R.drawable.edit_text_box_white);
							editFuelPrice_v.setEnabled(true);
							editFuelPrice_v
									.setBackgroundResource(R.drawable.edit_text_box_white);
							editTotalCost_v.setEnabled(false);
							editTotalCost_v
									.setBackgroundResource(R.drawable.edit_text_box);
							selectedGroup = 1;
						} else if (sDataInputOption
								.equals(getString(R.string.radioDataGroup_2))) { // Selected
																												// Volume
																												// and
																												// Total
																												// Cost
							editVolume_v.setEnabled(true);
							editVolume_v
									.setBackgroundResource(R.drawable.edit_text_box_white);

							editFuelPrice_v.setEnabled(false);
							editFuelPrice_v
									.setBackgroundResource(R.drawable.edit_text_box);
							editTotalCost_v.setEnabled(true);
							editTotalCost_v
									.setBackgroundResource(R.drawable.edit_text_box_white);
							selectedGroup = 2;
						} else if (sDataInputOption
								.equals(getString(R.string.radioDataGroup_3))) { // Selected
																												// Price
																												// and
																												// Total
																												// Cost
							editVolume_v.setEnabled(false);
							editVolume_v
									.setBackgroundResource(R.drawable.edit_text_box);

							editFuelPrice_v.setEnabled(true);
							editFuelPrice_v
									.setBackgroundResource(R.drawable.edit_text_box_white);
							editTotalCost_v.setEnabled(true);
							editTotalCost_v
									.setBackgroundResource(R.drawable.edit_text_box_white);
							selectedGroup = 3;
						}

					}
				});
	}

	/**
	 * Reads the first row, whose odometer, volume and price are held in kilometres, litres and
	 * price per litre, and converts them to the user's units.
	 */
	private void fillData(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, projection, null, null,
				null);
		if (cursor != null) {
			cursor.moveToFirst();
			Odometer = Float.valueOf((cursor.getString(cursor
					.getColumnIndexOrThrow("odometer"))));
			if (VariableClass.getUnitOfDistance().equals(
					getString(R.string.radio_Mile)) == true) {
				// For example, a stored 100 km shows as 100 ÷ 1.60934 ≈ 62 miles, which di writes
				// without decimals.
				Odometer = (float) (Odometer / mlToKmCst);
			}

			volume = Float.valueOf((cursor.getString(cursor
					.getColumnIndexOrThrow("volume"))));
			if (VariableClass.getUnitOfVolume().equals(
					getString(R.string.radio_gal)) == true) {
				// Litres to gallons, for example 37.85 ÷ 3.78541178 ≈ 10.00.
				volume = (float) (volume / galToLtCst);
			}

			fuelPrice = Float
					.valueOf((cursor.getString(cursor
							.getColumnIndexOrThrow("volumePrice"))));
			if (VariableClass.getUnitOfVolume().equals(
					getString(R.string.radio_gal)) == true) {
				// Price per litre to price per gallon, for example 1.00 × 3.78541178 ≈ 3.79.
				fuelPrice = (float) (fuelPrice * galToLtCst);
			}

			// The total is a currency amount, so no unit conversion applies.
			totalCost = Float.valueOf((cursor.getString(cursor
					.getColumnIndexOrThrow("totalCost"))));
			date = Long.valueOf((cursor.getString(cursor
					.getColumnIndexOrThrow("dayUNIX"))));

			buttonChangeDate_v.setText(new SimpleDateFormat("d MMM yyyy").format(new Date(date)));
			final Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
			// unixDate starts equal to the stored date, so saving without picking a new day keeps
			// it.
			unixDate = c.getTimeInMillis();
			// Runs before addDataChangeListner attaches the watchers, so loading triggers no
			// recalculation.
			setValuesToView();
			// always close the cursor
			cursor.close();
		}
	}

	/**
	 * Saving state also writes the entry; for a new entry the insert sets entryUri before it goes
	 * into the bundle, so the recreated activity updates that row instead of inserting another.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveDataToDataBase();
		outState.putParcelable(
				"vnd.android.cursor.item/todo", entryUri);
	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * Reverses fillData's conversions, for example 62.14 miles × 1.60934 ≈ 100.0 km, and stores
	 * each value as text.
	 */
	private void saveDataToDataBase() {

		ContentValues values = new ContentValues();
		values.put("dayUNIX",
				String.valueOf(unixDate));
		if (VariableClass.getUnitOfDistance().equals(
				getString(R.string.radio_Mile)) == true) {
			values.put("odometer",
					String.valueOf(Odometer * mlToKmCst));
		} else {
			values.put("odometer",
					String.valueOf((double) Odometer));
		}

		if (VariableClass.getUnitOfVolume().equals(
				getString(R.string.radio_gal)) == true) {
			// Gallons back to litres and price per gallon back to price per litre, matching the
			// stored units that fillData expects.
			values.put("volume",
					String.valueOf(volume * galToLtCst));
			values.put("volumePrice",
					String.valueOf(fuelPrice / galToLtCst));
		} else {
			values.put("volume",
					String.valueOf((double) volume));
			values.put("volumePrice",
					String.valueOf(fuelPrice));
		}

		// Stored as entered, since no unit applies to it.
		values.put("totalCost",
				String.valueOf(totalCost));
		// The first save of a new entry inserts and keeps the returned URI, so every later save
		// updates that row.
		if (entryUri == null) {
			// New entry
			entryUri = getContentResolver().insert(
					MyFuelLogTableContentProvider.CONTENT_URI, values);
		} else {
			// Update entry
			getContentResolver()
					.update(entryUri, values, null, null);
		}
	}

	private void makeToast() {
		Toast.makeText(this, "Please maintain a summary", Toast.LENGTH_LONG)
				.show();
	}

	private void setTextSizeOfViews() {
		// Masks screenLayout down to its size bucket and picks a base size for it.
		int screenSize = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		int textSize;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			// do something for small screens
			textSize = 8;
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			// do something for normal screens
			textSize = 11;
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			// do something for large screens
			textSize = 20;
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			// do something for xlarge screens
			textSize = 25;
			break;
		default:
			// do something for screens whose size is not defined
			textSize = 12;
		}

		// the enter button uses double the text size
		textSize *= 2;
		EnterButton_v.setTextSize(textSize);
		// Restores the base size for the radio buttons.
		textSize /= 2;
		radio1_v.setTextSize(textSize);
		radio2_v.setTextSize(textSize);
		radio3_v.setTextSize(textSize);
	}
}
