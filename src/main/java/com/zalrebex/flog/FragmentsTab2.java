package com.zalrebex.flog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVWriter;

import com.actionbarsherlock.app.SherlockListFragment;
import com.zalrebex.flog.CONTENTPROVIDER.MyFuelLogTableContentProvider;
import com.zalrebex.flog.DATABASE.FuelLogDatabaseHelper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class FragmentsTab2 extends SherlockListFragment implements LoaderManager.LoaderCallbacks<Cursor>  {
	private static final int DELETE_ID = Menu.FIRST + 1;
	private static final int EDIT_ID = Menu.FIRST + 2;
	private static final int DELETEAll_ID = Menu.FIRST + 3;
	Button ShowGraphButton;

	private SimpleCursorAdapter adapter;

	DecimalFormat df;
	DecimalFormatSymbols dfs;
	DecimalFormat di;
	DecimalFormatSymbols dis;

	String filePath;

	String wtUnit = "";
	private Spinner vSpinnerWt;
	
	private double mlToKmCst = 1.60934;
	private double galToLtCst = 3.78541178;

	Boolean fillDataDoneOnSwipe = false;

	String[] projection = { "_id", "dayUNIX", "odometer",
							"volume", "volumePrice", "totalCost" };

	Button ShowGraphButton_v;
	private Fragment mFragment;

	Button ExportData;

	ViewPager mPager;

	boolean restartLoaderFalg;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment2, container, false);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		restartLoaderFalg = false;
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ListView list_view = getListView();// get reference to list view
		LayoutInflater inflater = getLayoutInflater(savedInstanceState);
		View header = inflater.inflate(R.layout.list_header, (ViewGroup)getActivity().findViewById(R.id.header_layout_root));
		// The header and footer are added as non-selectable rows, and the list is filled later in
		// onResume.
		list_view.addHeaderView( header, null, false );
		View footer = inflater.inflate(R.layout.list_footer, (ViewGroup) getActivity().findViewById(R.id.show_add));		
		list_view.addFooterView(footer, null, false );
		ShowGraphButton = (Button) getActivity().findViewById(R.id.ShowGraphButton);

		// formatting
		df = new DecimalFormat("0.00"); // 2 decimals only
		dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(dfs);
		di = new DecimalFormat("0"); // no decimals
		dis = new DecimalFormatSymbols();
		dis.setDecimalSeparator('.');
		di.setDecimalFormatSymbols(dis);

		// Viewpager slide setting
		mPager = (ViewPager) getActivity().findViewById(R.id.pager);     
		/*
		//Attach a OnPageChangeListener to the ViewPager to get notified when a page has been selected.
		//This is particularly useful when dealing with multiple pages in a ViewPager when implementing pagination. 
		*/
		ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
			/*
			 This method will be invoked when the current page is scrolled, either as part of a programmatically initiated smooth 
			 scroll or a user initiated touch scroll.
			 */
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) { 
				// Another tab sets new_entry_flag after saving an entry. The list is rebuilt once
				// on the next scroll or page change, and the flag is then cleared so later scrolls
				// do not query again.
				if (VariableClass.getnew_entry_flag())
				{
					fillData();
					VariableClass.setnew_entry_flag(false);

				}
			}
			/*
			 This method will be invoked when a new page becomes selected. Animation is not necessarily complete.
			 */
			@Override
			public void onPageSelected(int pos) {
				// This is the same one-shot refresh as in onPageScrolled, for page changes made
				// without a scroll callback.
				if (VariableClass.getnew_entry_flag())
				{
					fillData();
					VariableClass.setnew_entry_flag(false);
				}

			}
			/*
			 Indicates that the pager is in an idle, settled state. The current page is fully in view and no animation is in progress.
			 */
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		};

		mPager.setOnPageChangeListener(mPageChangeListener); // indicates that it wants to receive onPageSelected(int) callbacks
		setTextSizeOfViews();
		registerForContextMenu(getListView());

		ShowGraphButton_v = (Button) getActivity().findViewById(R.id.ShowGraphButton);
		setShowGraphButtonListner();

		ExportData = (Button) getActivity().findViewById(R.id.ExportToExcel);
		setExportDtabaseButtonListner();
		
	}

	private void setShowGraphButtonListner() {
		ShowGraphButton_v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i;
					i = new Intent(getActivity(), Graphs.class);
				startActivity(i);
			}
		});
	}
	public void fillData() {
		
		ArrayList<Map<String, String>> list = buildData();
		String[] from = { "day", "dayDiff", "volume", "totalCost", "volumePrice", "odometer", "run", "avg"};

		SimpleAdapter adapter = new SimpleAdapter(getActivity(), list,
				R.layout.weight_row, from,
				new int[] { R.id.list_day, R.id.list_dayDiff, R.id.list_volume,
						R.id.list_totalCost, R.id.list_volumePrice, R.id.list_odometer,
						R.id.list_run, R.id.list_avg});
		setListAdapter(adapter);// Assign adapter to ListView
	}

	
	/**
	 * Builds one row map per fill-up, newest first, by reading each column with the same "dayUNIX
	 * DESC" order. Index i in every list therefore refers to the same entry, and the final loop
	 * relies on all lists having day_list's length.
	 */
	private ArrayList<Map<String, String>> buildData() {
		
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

		List<String> list_avg = new ArrayList<String>();
		
		
		// separate function for easily retrieving data from database. Use only for strings for now. this is for column_day_unix.		
		List<String> day_list = getDataFromDF_String("COLUMN_DAY_UNIX", "dayUNIX DESC");
		List<String> list_day = new ArrayList<String>();
		List<String> list_dayDiff = new ArrayList<String>();

		for (int i = 0; i < day_list.size(); i++) {
			long dateLong = Long.valueOf(day_list.get(i));
			Date date = new Date(dateLong);
			list_day.add(new SimpleDateFormat("d MMM yyyy").format(date));
			
			// calculate days between each 
			int dateDiffInt;
			// The oldest entry has no earlier date to compare with and shows (0 Days).
			if((i+1)>=day_list.size()) { //If this is the last date
				dateDiffInt = 0;
			} else { // Not the last data (earlest)
				// Timestamps are in milliseconds, and 1000*60*60*24 = 86,400,000 ms per day.
				// Integer division truncates, so a 36 hour gap shows as +1 day.
				dateDiffInt = (int) ((Long.valueOf(day_list.get(i)) - Long.valueOf(day_list.get(i+1)))/(1000*60*60*24));
			}
			String dateDiffStr;
			// Only positive gaps get a "+". Zero and negative gaps print as they are.
			if(dateDiffInt > 0) {
				dateDiffStr = "(+"+String.valueOf(dateDiffInt) +" Days)";
			} else {
				dateDiffStr = "("+String.valueOf(dateDiffInt) +" Days)";
			}			
			list_dayDiff.add(dateDiffStr);
		}

		// add volume to list - if unit of volume is Gals, then convert from db units (liters) to gallons
		List<String> volume_list = getDataFromDF_String("COLUMN_VOLUME", "dayUNIX DESC");
		List<String> list_volume = new ArrayList<String>();
		List<Float> list_volume_temp = new ArrayList<Float>();
		for (int i = 0; i < volume_list.size(); i++) {
			float volumeFloat = Float.valueOf(volume_list.get(i));
			if(VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
				/* if Gals, then convert from db units (liters) to gallons */
				volumeFloat = (float) (volumeFloat/galToLtCst);
				list_volume.add(df.format(volumeFloat) + " "+ getResources().getString(R.string.radio_gal));
			} else { // log in Liters
				list_volume.add(df.format(volumeFloat) + " "+ getResources().getString(R.string.radio_l));
			}
			
			list_volume_temp.add(volumeFloat);
		}
		
		// total cost list
		List<String> totalCost_list = getDataFromDF_String("COLUMN_TOTALCOST", "dayUNIX DESC");
		List<String> list_totalCost = new ArrayList<String>();
		for (int i = 0; i < totalCost_list.size(); i++) {
			list_totalCost.add(VariableClass.getUnitOfCurrency() + " " + df.format(Float.valueOf(totalCost_list.get(i))));
		}
		
				
		// volume price list
		List<String> volumePrice_list = getDataFromDF_String("COLUMN_VOLUME_PRICE", "dayUNIX DESC");
		List<String> list_volumePrice = new ArrayList<String>();
		for (int i = 0; i < volumePrice_list.size(); i++) {
			float volumePriceFloat = Float.valueOf(volumePrice_list.get(i));
			/* if gals are unit, need to convert from per-liter to per-gal */
			if(VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
				// The price is stored per litre, so it is multiplied to get the price per gallon.
				// For example, 1.00 per L becomes 3.79 per gal.
				volumePriceFloat = (float) (volumePriceFloat*galToLtCst);
			}
			list_volumePrice.add(VariableClass.getUnitOfCurrency() + " " + df.format(volumePriceFloat) + "/" +VariableClass.getUnitOfVolume());
		}
		
		List<String> odometer_list = getDataFromDF_String("COLUMN_ODOMETER", "dayUNIX DESC");
		List<String> list_odometer= new ArrayList<String>();
		List<String> list_run = new ArrayList<String>();
		List<Float> list_run_temp = new ArrayList<Float>();
		for (int i = 0; i < odometer_list.size(); i++) {
			float odometerFloat = Float.valueOf(odometer_list.get(i));
			
			// add "run". In order for this to be correct, the odometer must be inputed correctly
			float runFloat;
			// The oldest entry has no earlier reading to subtract from, so its run is 0.
			if((i+1) >= odometer_list.size()) {
				runFloat = 0;
			} else {
				// The difference between this odometer reading and the next older one is the
				// distance driven since that fill-up. It is negative if readings were entered out
				// of order.
				runFloat = Float.valueOf(odometer_list.get(i)) - Float.valueOf(odometer_list.get(i+1));
			}
			// convert units
			if(VariableClass.getUnitOfDistance().equals(getString(R.string.radio_Mile))) {
				// The odometer and run are stored in km. For example, 100 km / 1.60934 = 62 mi,
				// and di rounds this to a whole number.
				odometerFloat = (float) (odometerFloat/mlToKmCst);
				runFloat = (float) (runFloat/mlToKmCst);
			}

			list_odometer.add(di.format(odometerFloat) +" "+ VariableClass.getUnitOfDistance());//odometer unit is in miles or km
			list_run.add(di.format(runFloat) +" "+ VariableClass.getUnitOfDistance());//odometer unit is in miles or km
			list_run_temp.add(runFloat);
		}		
		
		// add "average" (avg. economy)
		for (int i=0; i<volume_list.size(); i++) {
			// Index 0 is the newest entry, and no later fill-up exists to close its run, so it
			// shows a blank instead of an economy figure.
			if(i==0) { // the first entry cannot have an average (no previous run)
				list_avg.add(" ");
			} else {
				// Rows run newest first, so run at i-1 is the distance driven from entry i to the
				// newer entry i-1. It is divided by the volume of entry i. For example, 500 km
				// over 40 L gives 12.50 km/L. Both values are already converted to the display
				// units.
				float avgFloat = list_run_temp.get(i-1) / list_volume_temp.get(i);
				list_avg.add(df.format(avgFloat) +" "+ VariableClass.getUnitOfDistance()+"/"+VariableClass.getUnitOfVolume());
			}
		}
		
		for (int i=0; i<day_list.size(); i++) {
			list.add(putDataPurpose(list_day.get(i), list_dayDiff.get(i), list_volume.get(i),
					list_totalCost.get(i), list_volumePrice.get(i), list_odometer.get(i), list_run.get(i), 
					list_avg.get(i))); 
		}

		return list;// return the list
	}

	
	/* for loader use only */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Rows are sorted oldest first here, while the list itself is built from direct queries
		// instead of this loader.
		CursorLoader cursorLoader = new CursorLoader(getActivity(),
				MyFuelLogTableContentProvider.CONTENT_URI, projection, null, null,
				"dayUNIX ASC");
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	}
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
	
	/* put data for listview */
	private HashMap<String, String> putDataPurpose(String day, String dayDiff, 
			String volume, String totalCost, String volumePrice, String odometer, 
			String run, String avg) {

		HashMap<String, String> item = new HashMap<String, String>();
		
		item.put("day", day);//key matches the "from" names used by the list adapter
		item.put("dayDiff", dayDiff);
		item.put("volume", volume);
		item.put("totalCost", totalCost);
		item.put("volumePrice", volumePrice);
		item.put("odometer", odometer);
		item.put("run", run);
		item.put("avg", avg);
		return item;
	}
	
	/*
	 * @Param -: takes columnName and sortOrder as input and returns the DataFrom database in the form of string list.
	  @sortOrder - "dayUNIX DESC" -this provides the the latest value of columnName on top.
	  * */
	public List<String> getDataFromDF_String(String ColumnName, String sortOrder) {
		// get the latest data base cursor and put the contents in to list
		List<String> stringList = new ArrayList<String>();
		FuelLogDatabaseHelper dbHelper = new 
				FuelLogDatabaseHelper(getActivity());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + "myDatabase";
		Cursor cursor = db.rawQuery(selectQuery, null);
		// The indexes chosen below are positions in projection, so this order must stay in step
		// with that array.
		Cursor cursor1 = db.query("myDatabase", projection, null, null, null, null, sortOrder);
		// Any column name not matched below keeps index 0, which is "_id" in projection. The
		// "COLUMN_ID" lookup in onContextItemSelected depends on this.
		int columnIndex =0;
		if (ColumnName.equals("COLUMN_DAY_UNIX"))
		{
			columnIndex = 1;
		}

		else if (ColumnName.equals("COLUMN_ODOMETER"))
		{
			columnIndex = 2;
		}
		else if (ColumnName.equals("COLUMN_VOLUME"))
		{
			columnIndex = 3;
		}	
		else if (ColumnName.equals("COLUMN_VOLUME_PRICE"))
		{
			columnIndex = 4;
		}
		else if (ColumnName.equals("COLUMN_TOTALCOST"))
		{
			columnIndex = 5;
		}
		if (cursor1.moveToFirst()) {
			do { 
				String Entry  = cursor1.getString(columnIndex);
				stringList.add(Entry);
			} while (
					cursor1.moveToNext()
					);
		}
		// The helper and database are opened and closed on every call. buildData therefore opens
		// the database once per column.
		cursor.close();
		cursor1.close();
		db.close(); // Closing database connection
		dbHelper.close();
		return stringList;	
	}


	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, DELETE_ID, 0, R.string.menu_delete); 
		menu.add(0, EDIT_ID, 1, R.string.menu_edit);
		menu.add(0, DELETEAll_ID, 2, R.string.menu_delete_all);

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// IDs are read newest first, which is the same order buildData gives the rows. The menu's
		// item id is used as an index into this list, so both orderings must match.
		List<String> ID_list = getDataFromDF_String("COLUMN_ID", "dayUNIX DESC");
		switch (item.getItemId()) {
		case DELETE_ID:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// The row is deleted through the content provider by its _id, then the list is rebuilt
			// straight from the database.
			String dbID = ID_list.get((int) info.id);
			Uri uri = Uri.parse(MyFuelLogTableContentProvider.CONTENT_URI
					+ "/" + dbID);
			getActivity().getContentResolver().delete(uri, null, null);
			fillData();
			VariableClass.setdataChangedinTab2_flag(true);
			return true;

		case EDIT_ID:
			AdapterView.AdapterContextMenuInfo aux = (AdapterView.AdapterContextMenuInfo) item
			.getMenuInfo();

			// Need Intent or new activity to edit entry
			Intent i = new Intent(getActivity(),EditEntry.class);
			String dbID1 = ID_list.get((int) aux.id);
			Uri entryUri = Uri.parse(MyFuelLogTableContentProvider.CONTENT_URI
					+ "/" + dbID1);
			i.putExtra("vnd.android.cursor.item/todo", entryUri);

			String test_uri = MyFuelLogTableContentProvider.CONTENT_URI + "/" + ((int)aux.id + 1);
			startActivity(i);
			VariableClass.setdataChangedinTab2_flag(true);
			break;
		case DELETEAll_ID:
			// confirm the delete with a dialog box
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
			alertDialog.setTitle(R.string.Delete_Database_Dilouge_Title);
			// Setting Dialog Message
			alertDialog.setMessage(R.string.Delete_Database_Dilouge_Msg);
			// On pressing the positive button
			alertDialog.setPositiveButton(R.string.Delete_Database_Dilouge_Positive_Button,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// With no selection, this delete applies to every row behind CONTENT_URI.
					getActivity().getContentResolver().delete(MyFuelLogTableContentProvider.CONTENT_URI, null, null);
					fillData();
					dialog.cancel();
				}
			});
			alertDialog.setNegativeButton(R.string.Delete_Database_Dilouge_Negative_Button,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			AlertDialog alert = alertDialog.create();
			alert.show();
			// The flag is set as soon as the dialog is shown, before the user confirms or cancels.
			VariableClass.setdataChangedinTab2_flag(true);
		}
		return super.onContextItemSelected(item);
	}

	private void setTextSizeOfViews() {

		//Determine screen size

		int textSize = 0;
		// The size bucket is taken from screenLayout, and values outside the four known buckets
		// fall to the default.
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			textSize = 20;
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			textSize = 11;
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			textSize = 8;
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			textSize = 25;
			break;
		default:
			textSize = 12;
			break;
		}

		textSize=textSize*2;

	}

	/**
	 * The theme is chosen per screen size bucket, and unknown sizes use the normal theme.
	 */
	private void setTheme() {
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			getActivity().setTheme(R.style.MyThemeLARGE);
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			getActivity().setTheme(R.style.MyThemeNORMAL);
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			getActivity().setTheme(R.style.MyThemeSMALL);
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			getActivity().setTheme(R.style.MyThemeXLARGE);
			break;
		default:
			getActivity().setTheme(R.style.MyThemeNORMAL);
			break;
		}
	}
	
	
	/*********************************************************************************************************
	 * 
	 *                                  CSV Exporter Code Here :
	 * 
	 *********************************************************************************************************/
	/* the purpose of this function to call Asyctask function - this to export data in background */
	/**
	 * Button click listener for Export to CSV widgets.
	 */
	public void setExportDtabaseButtonListner() {
		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				
				// Check if SD card is available of not
				if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				{
					Toast.makeText(getActivity(), getResources().getString(R.string.SDnotMounted), Toast.LENGTH_LONG).show();
				}
				else
				{
					// The converter reads Fuel_Log.csv, which this task writes, so the task
					// starts it once the file is written.
					new ExportDatabaseCSVTask().execute();
					
				}
			}
		};
		ExportData.setOnClickListener(listener);
	}


	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		restartLoaderFalg = true;
		// The list is rebuilt on every resume, so edits made in EditEntry show up on return.
		fillData(); // rebuilds the list with buildData()
		VariableClass.setdataChangedinTab2_flag(false);
		
	}
	
	/** Background Async type for exporing CSV to excel */
	public class CSVToExcelConverter extends AsyncTask<String, Void, Boolean> {

		private final ProgressDialog dialog = new ProgressDialog(getActivity()); //used to display status of backround

		// can use UI thread here
		protected void onPreExecute() { // stuff that needs to be done before background execution is done - in UI thread
			this.dialog.setMessage("Exporting to excel...");
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		protected Boolean doInBackground(final String... args) {



			DataInputStream myInput;
			ArrayList arList = null;    

			String databaseName = "fuleLogTable.db";
			FuelLogDatabaseHelper dbHelper = new FuelLogDatabaseHelper(getActivity());
			File dbFile = getActivity().getDatabasePath(databaseName);
			String t = dbFile.getAbsolutePath();

			// This reads the CSV written by ExportDatabaseCSVTask from the root of external
			// storage.
			String inFilePath = Environment.getExternalStorageDirectory().toString() +"/Fuel_Log.csv";
			String outFilePath = Environment.getExternalStorageDirectory().toString() +"/Fuel_Log.xls";
			filePath = outFilePath;
			try{

				FileInputStream fis = new FileInputStream(inFilePath);
				myInput = new DataInputStream(fis);              
				int i=0;
				arList = new ArrayList();
				String thisLine;
				// Lines are split on plain commas, so a field that itself holds a comma becomes
				// several cells.
				while ((thisLine = myInput.readLine()) != null)  
				{
					ArrayList al = new ArrayList(); 
					// Each CSV line becomes one list of cell strings, and arList holds one such
					// list per row.
					String strar[] = thisLine.split(",");    // splitting comma separated file
					for(int j=0;j<strar.length;j++)
					{
						al.add(strar[j]);
					} 
					arList.add(al);

					System.out.println();
					i++;


				}
				myInput.close();
				} catch(Exception e){
					System.out.println("shit");
					return false;
				}
			try
			{

				/** Creating Excel file */		
				HSSFWorkbook hwb = new HSSFWorkbook();
				HSSFSheet sheet = hwb.createSheet("new sheet");
				// Row k of the sheet is line k of the CSV, with the header line as row 0.
				for(int k=0;k<arList.size();k++)
				{
					ArrayList ardata = (ArrayList)arList.get(k);        
					HSSFRow row = sheet.createRow(k);
					for(int p=0;p<ardata.size();p++)
					{

						HSSFCell cell = row.createCell(p);  
						String data = ardata.get(p).toString(); 
						// Cells beginning with "=" or a quote have all quotes and "=" signs
						// stripped and are stored as text. Other cells have quotes removed and are
						// marked as numeric.
						if(data.startsWith("=")){
							cell.setCellType(HSSFCell.CELL_TYPE_STRING);
							data=data.replaceAll("\"","");
							data=data.replaceAll("=","");
							cell.setCellValue(data);
						}else if(data.startsWith("\"")){
							data=data.replaceAll("\"","");
							cell.setCellType(HSSFCell.CELL_TYPE_STRING);
							cell.setCellValue(data);
						}else{
							data=data.replaceAll("\"","");
							cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
							cell.setCellValue(data);
						}

					} 
					System.out.println();
				}

				FileOutputStream fileOut = new FileOutputStream(outFilePath);


				hwb.write(fileOut);
				fileOut.close();


				System.out.println("Your excel file has been generated");
				File inWorkingDirectory = new File(inFilePath);
				// The intermediate CSV is removed once the .xls file is written, leaving only
				// Fuel_Log.xls.
				boolean iDeleted = inWorkingDirectory.delete();

			} catch ( Exception ex ) {
				ex.printStackTrace();
				return false;
			}

			// Reached only when the CSV was read and the .xls file written.
			return true;

		}

		// can use UI thread here
		protected void onPostExecute(final Boolean success) {
			if (this.dialog.isShowing()) { // display when backround task executes successfully
				this.dialog.dismiss();
			}
			if (success) { // output message when export is successful
				Toast.makeText(getActivity(), filePath, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(), "ERROR: "+filePath, Toast.LENGTH_SHORT).show();
			}
		}

	}



	/** Background Async type for exporting CSV. */
	public class ExportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(getActivity()); //used to display status of backround

		// can use UI thread here
		protected void onPreExecute() { // stuff that needs to be done before background execution is done - in UI thread
			this.dialog.setMessage("Exporting database...");
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		protected Boolean doInBackground(final String... args) {
			FuelLogDatabaseHelper dbHelper = new FuelLogDatabaseHelper(getActivity());
			String databaseName = "fuleLogTable.db";
			File dbFile = getActivity().getDatabasePath(databaseName);
			System.out.println(dbFile);  // displays the data base path in your logout

			// check access to storage
			File exportDir = new File(Environment.getExternalStorageDirectory(), "");
			if (!exportDir.exists()) {
				exportDir.mkdirs(); // create dir if it doesn't exist
			}

			// create file handle
			File file = new File(exportDir, "Fuel_Log.csv"); //this where we are storing the csv file. Our new excel would be generated by converting this csv file.
			try
			{
				// createNewFile returns false if the file already exists. FileWriter below then
				// overwrites it either way.
				boolean isFileCreated = file.createNewFile();
				if(isFileCreated)
				{  
					System.out.println("File is created!");
					System.out.println("Fuel_Log.csv " + file.getAbsolutePath());
				}
				else
				{  
					System.out.println("File already exists.");  
				}  

				String classCall="au.com.bytecode.opencsv.CSVWriter";
				try
				{
					Class.forName(classCall);
				} catch (ClassNotFoundException e) {
				}
				catch (Exception e) {
				}
				
				CSVWriter csvWrite = new CSVWriter(new FileWriter(file));

				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// get cursor from database
				String selectQuery = "SELECT  * FROM " + "myDatabase";
				Cursor curCSV = db.rawQuery(selectQuery, null);
				curCSV.close();
				curCSV	=	db.query("myDatabase", projection, null, null, null, null, "dayUNIX ASC");

				// column names from resources
				String[] selectedColumnNames =	getResources().getStringArray(R.array.fuel_table_column_name);
				
				// write the column to csv file
				csvWrite.writeNext(selectedColumnNames);
				// The CSV holds the same formatted strings the list shows, including unit
				// suffixes, not the raw database values.
				ArrayList<Map<String, String>> list = buildData();
				
				Map<String, String> mapTem = new HashMap<String, String>();

				// buildData() lists the latest entry first; write in reverse so the csv runs oldest to newest
				for(int i=list.size()-1; i>=0; i--)
				{
					mapTem = list.get(i);
					// Each map has exactly eight keys, so the array has eight slots in the CSV
					// column order.
					String[] arrStr = new String[mapTem.size()];
					arrStr[0] = mapTem.get("day");
					arrStr[1] = mapTem.get("dayDiff");
					arrStr[2] = mapTem.get("odometer");
					arrStr[3] = mapTem.get("run");
					arrStr[4] = mapTem.get("volume");
					arrStr[5] = mapTem.get("volumePrice");
					arrStr[6] = mapTem.get("totalCost");
					arrStr[7] = mapTem.get("avg");
					csvWrite.writeNext(arrStr);
				}
				csvWrite.close();
				curCSV.close();
				db.close();
				return true;
			} catch (SQLException sqlEx) {
				Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
				return false;
			} catch (IOException e) {
				Log.e("MainActivity", e.getMessage(), e);
				return false;
			}

		}

		// can use UI thread here
		protected void onPostExecute(final Boolean success) {
			if (this.dialog.isShowing()) { // display when backround task executes successfully
				this.dialog.dismiss();
			}
			if (success) { // output message when export is successful
				Toast.makeText(getActivity(), getResources().getString(R.string.ExportSuccesed), Toast.LENGTH_SHORT).show();
				new CSVToExcelConverter().execute();
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.ExportFailed), Toast.LENGTH_SHORT).show();
			}
		}

	}	

}
