/*
 * Shows the fuel log as a time chart of one chosen quantity per fill-up, read row by row from the
 * local SQLite table and drawn with AChartEngine. getDatabaseValues reads each column through
 * getDataFromDF_String, converts it to the chosen units, and derives per-row distance, consumption
 * and running cost. It then picks one list by category_spinner_position into values, along with
 * its min and max, the dates in df and the axis unit. drawGraph rebuilds the renderer in
 * initChart, pushes values and dates to the front of valuesY and x in addSampleData, and replaces
 * the chart view, while calCumulativeAvg summarises that same front array in a text view. The
 * chosen unit and category index are kept in the activity's preferences across pause and resume.
 */
package com.zalrebex.flog;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalrebex.flog.CONTENTPROVIDER.MyFuelLogTableContentProvider;
import com.zalrebex.flog.DATABASE.FuelLogDatabaseHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class Graphs extends SherlockFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	private GraphicalView mChart;
	private Fragment mFragment;
	private SimpleCursorAdapter adapter;
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	private XYSeries mCurrentSeries;
	private XYSeriesRenderer mCurrentRenderer;
	ChartSetClass setChart = new ChartSetClass();
	Button backToRecord_v;
	TextView cummulativeAvg_v;
	/**
	 * addSampleData inserts one array per drawGraph call at index 0 of x and of valuesY, so index
	 * 0 is always the newest.
	 */
	private List<Date[]> x = new ArrayList<Date[]>();
	/**
	 * Holds the list chosen for the current category, with one value per row in _id order;
	 * getDatabaseValues replaces it on every call.
	 */
	private List<Float> values = new ArrayList<Float>();
	private List<double[]> valuesY = new ArrayList<double[]>();
	Date[] df;
	long[] dates;
	long[] longtemp;
	ViewPager mPager; 
	/**
	 * Extremes of values, recomputed by getDatabaseValues and used by addSampleData to set the
	 * y-axis range.
	 */
	float graphMaxVal;
	float graphMinVal;
	//To format numbers at Textviews
	DecimalFormat dx;
	DecimalFormatSymbols dxs;
	/**
	 * True only when every row has the same dayUNIX; initChart then draws circles instead of plain
	 * points.
	 */
	private boolean flagStyleCircle;
	String sSelectedPeriod="";
	private Spinner category_v;
	/**
	 * Indexes the graph_cat string array and selects the branch in getDatabaseValues, initChart
	 * and calCumulativeAvg; only positions 0 to 6 have branches.
	 */
	private int category_spinner_position = 0;
	public static final String GRPH_UNT = "grph_unit";
	public static final String GRPH_CATEGORY_SPINNER_INDEX = "grph_category_spinner_index"; 
	String graphUnit;
	/**
	 * Set only in onCreate; it gates saving in onPause and view set-up and drawing in onResume.
	 */
	private boolean databaseNotEmptyFlag= false;
	private double mlToKmCst = 1.60934; // mile to km
	private double galToLtCst = 3.78541178; // gal to liter
    
	private FuelLogDatabaseHelper db;
	
	/**
	 * getDataFromDF_String maps column names to these positions, so volume is 3, volumePrice 4 and
	 * totalCost 5; reordering this array changes what every column read returns.
	 */
	String[] projection = {	
	 		"_id",//columnIndex =0, 
	 		"dayUNIX", //columnIndex=1 
	                "odometer", //columnIndex=2,
	                "volume",
	                "volumePrice",
	                "totalCost"
	                };         
  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    // Fixed two decimals with a '.' separator whatever the locale, e.g. 10.714 becomes "10.71".
    dx = new DecimalFormat("0.00");
    dxs = new DecimalFormatSymbols();
    dxs.setDecimalSeparator('.');
    dx.setDecimalFormatSymbols(dxs);
	    // Preventing keyboard open automatically
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		
		// To hide title in the actionbar
		ActionBar actionBar = getSupportActionBar(); 
		actionBar.setDisplayShowTitleEnabled(false);
		
		// Both branches load the same layout; only the flag differs, recording whether the table
		// had rows.
		if (!getDatabaseValues()) {
			setContentView(R.layout.graphs);
			databaseNotEmptyFlag=false;
		} else {
			setContentView(R.layout.graphs);
			databaseNotEmptyFlag=true;
		}
		
		mPager = (ViewPager) findViewById(R.id.pager);
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {
                        if (VariableClass.getdataChangedinTab2_flag() == true) {
                        	drawGraph();
	                        VariableClass.setdataChangedinTab2_flag(false);
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };

	}



	/**
	 * Must run after setContentView because it looks up views; onResume calls it only when the
	 * table has rows.
	 */
	private void initializeView(){
		category_v = (Spinner) findViewById(R.id.category);
		ArrayAdapter<CharSequence> adapterPrd = ArrayAdapter.createFromResource(this,
				R.array.graph_cat, R.layout.spinner_weight_options_gray_view_weight_graph);
		adapterPrd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		category_v.setAdapter(adapterPrd);
		setCategorySpinnerListner();
			
		backToRecord_v = (Button) findViewById(R.id.backToRecord);
		setbackToRecordButtonListner();
		cummulativeAvg_v = (TextView) findViewById(R.id.cummulativeAvg);
	}
	private void setbackToRecordButtonListner(){
		backToRecord_v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Rebuilds the renderer and replaces the chart with the current values and df, so
	 * getDatabaseValues has to run first with the wanted category position.
	 */
	private void drawGraph(){
	    LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
	    initChart();
	    if (addSampleData()){
	    	String[] arr = getResources().getStringArray(R.array.graph_cat);
	    	// The chart title is the graph_cat entry at the current category position.
	    	String[] titles = {arr[category_spinner_position]};
	    	// Removes the previous chart so repeated redraws do not stack views in the layout.
	    	layout.removeAllViewsInLayout();
	    	mChart = ChartFactory.getTimeChartView(this, setChart.buildDateDataset(titles, x, valuesY),
	    			mRenderer, "d MMM yy");
	    	layout.addView(mChart);
	    }
	}
	
	/**
	 * Builds the renderer from scratch on each draw, with marker style and fill colour depending
	 * on flagStyleCircle and the category position.
	 */
	private void initChart(){// Set properties of the chart renderer
		mCurrentSeries = new XYSeries("Sample Data");
		mDataset.addSeries(mCurrentSeries);
		mCurrentRenderer = new XYSeriesRenderer();
	    mRenderer.addSeriesRenderer(mCurrentRenderer); 
	    int colors[] = new int[]{
	    		Color.rgb(32, 178, 170)
		};
        PointStyle[] styles;
        if (flagStyleCircle){
        	styles = new PointStyle[] {PointStyle.CIRCLE};
        } else {
        	styles = new PointStyle[] {PointStyle.POINT};
        }
        // The renderer built by setChart, with one colour and one style, replaces mRenderer, and
        // all settings below apply to it.
        mRenderer = setChart.buildRenderer(colors, styles);
        int length = mRenderer.getSeriesRendererCount();
        for (int i = 0; i < length; i++) {
          ((XYSeriesRenderer) mRenderer.getSeriesRendererAt(i)).setFillPoints(true);
        }
        mRenderer.setXLabels(10);
        mRenderer.setYLabels(10);		         
        mRenderer.setShowGrid(true);
        mRenderer.setXLabelsAlign(Paint.Align.RIGHT);
        mRenderer.setYLabelsAlign(Paint.Align.LEFT);
        mRenderer.setYLabelsColor(0, Color.BLACK); 
        mRenderer.setXLabelsColor(Color.BLACK);
        mRenderer.setAxesColor(Color.GRAY); // color of the axes
        // Zoom is allowed on the y axis only and panning is disabled on both axes.
        mRenderer.setZoomEnabled(false, true);
        mRenderer.setPanEnabled(false, false);
        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.LTGRAY);
        mRenderer.setMarginsColor(Color.rgb(255, 165, 0));
        int top =10;
        int left =25;
        int bottom =70;
        int right =10;
        // Order is top, left, bottom, right, in pixels.
        int [] margins = new int[] {top, left, bottom, right};
        mRenderer.setMargins(margins);
        mRenderer.setXLabelsAngle(-90);
        mRenderer.setShowGrid(true); 
        mRenderer.setGridColor(Color.WHITE);
        mRenderer.setLabelsTextSize(20);
     // Fill the area below the line
        XYSeriesRenderer r = (XYSeriesRenderer) mRenderer.getSeriesRendererAt(0);
        XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BELOW);
        // Each category 0 to 6 gets its own colour for the area under the line; other positions
        // leave the fill colour unset.
        switch (category_spinner_position){
        case 0: fill.setColor(Color.rgb(135, 206, 250)); break; // LightSkyBlue
        case 1: fill.setColor(Color.rgb(152, 251, 152 )); break; //PaleGreen
        case 2: fill.setColor(Color.rgb(154, 205, 50 )); break; //YellowGreen
        case 3: fill.setColor(Color.rgb(102, 205, 170 )); break; //MediumAquamarine
        case 4: fill.setColor(Color.rgb(218, 112, 214 )); break; // Orchid
        case 5: fill.setColor(Color.rgb(255, 160, 122 )); break; // LightSalmon
        case 6: fill.setColor(Color.rgb(255, 215, 0)); break; //Gold
        }
        r.addFillOutsideLine(fill);
      // Set properties and apply it to the graph
        for (int i = 0; i < mRenderer.getSeriesRendererCount()-2; i++ ) {
          SimpleSeriesRenderer renderer = mRenderer.getSeriesRendererAt(i);
          renderer.setDisplayChartValues(true); 
          renderer.setChartValuesTextAlign(Paint.Align.LEFT); 
          renderer.setChartValuesTextSize(20);
        }
		((XYSeriesRenderer) mRenderer.getSeriesRendererAt(0)).setLineWidth(5.0f); // actual line       
		mRenderer.setLegendTextSize(20);
	}

    
	/**
	 * Summarises the newest series, valuesY index 0, in a way that fits the category and shows it
	 * with dx.
	 */
	private void calCumulativeAvg(List<double[]> yValue){
		// calculate and show in cumulativeAvg_v 

		double cumulativeAvg=0;
    	double[] yValue_ypart = yValue.get(0);
		int i;
		for (i=0; i<yValue_ypart.length; i++ ){
			cumulativeAvg += yValue_ypart[i];
		}
		switch (category_spinner_position){
        // The last consumption value repeats the one before it, so it is dropped: for 10, 11.43,
        // 11.43 this gives (32.86 - 11.43) / 2 = 10.71; the Math.max keeps a single row from
        // dividing by zero.
        case 0: cumulativeAvg = (cumulativeAvg - yValue_ypart[i-1]) /Math.max(yValue_ypart.length-1, 1); break;
        case 1: cumulativeAvg = cumulativeAvg /yValue_ypart.length ; break;
        case 2: cumulativeAvg = cumulativeAvg /yValue_ypart.length ; break;
        case 3: cumulativeAvg = cumulativeAvg /yValue_ypart.length ; break;
        // Running expense and odometer are cumulative, so their last value is the figure shown.
        case 4: cumulativeAvg = yValue_ypart[i-1] ; break;
        case 5: cumulativeAvg = yValue_ypart[i-1] ; break;
        // The first distance is always 0, so it is left out of the divisor: runs 0, 400, 400 give
        // 800 / 2 = 400.
        case 6: cumulativeAvg = cumulativeAvg /Math.max(yValue_ypart.length-1, 1) ; break;
        }
		cummulativeAvg_v.setText(dx.format(cumulativeAvg));
	}
	
	/**
	 * Returns false without touching any field when the table is empty; otherwise it fills values,
	 * graphUnit, graphMaxVal, graphMinVal, df and flagStyleCircle for the current category and
	 * returns true.
	 */
	private Boolean getDatabaseValues(){	
		List<String>day_list = getDataFromDF_String("COLUMN_DAY_UNIX",
				"_id ASC");
		
		if (!day_list.isEmpty()) {
			// db is not empty
			final List<Long> list_day = new ArrayList<Long>(); 
			final int lpN = day_list.size();
			long dateLong;
			float volumeFloat;
			float runFloat;
			float odometerFloat;
			float volumePriceFloat;
			// dayUNIX
			for(int i = 0; i < lpN; i++) { 
				// Each dayUNIX string is parsed as a long and later passed to Date as
				// milliseconds.
				dateLong = Long.valueOf(day_list.get(i));
				list_day.add(dateLong);
			}
			// Volume
			List<String>volume_list = getDataFromDF_String("COLUMN_VOLUME",
					"_id ASC");
			List<Float> list_volume = new ArrayList<Float>(); 
			for(int i = 0; i < volume_list.size(); i++) { 
				volumeFloat = Float.valueOf(volume_list.get(i));
				// In gallon mode the stored volume is divided by the litres-per-gallon factor,
				// e.g. 37.85 becomes about 10.
				if (VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
					volumeFloat = (float) (volumeFloat / galToLtCst);
					list_volume.add(volumeFloat);
	      	   } else {
	      		 list_volume.add(volumeFloat);		
	      	   }	 

			}
			// TotalCost
			List<String> totalCost_list = getDataFromDF_String(
					"COLUMN_TOTALCOST", "_id ASC");
			List<Float> list_totalCost = new ArrayList<Float>();
			List<Float> list_totalExpense = new ArrayList<Float>();
			float floatValue;
			// Builds the running total alongside the per-row cost: costs 50, 40, 30 give totals
			// 50, 90, 120.
			for (int i = 0; i < totalCost_list.size(); i++) {
				list_totalCost.add(Float.valueOf(totalCost_list.get(i)));
				if (i == 0) {
					list_totalExpense.add(list_totalCost.get(i));
				} else {
					floatValue = list_totalExpense.get(i - 1);
					list_totalExpense.add(list_totalCost.get(i)
							+ floatValue);
				}
			}
			// Volume Price
			List<String>volumePrice_list = getDataFromDF_String("COLUMN_VOLUME_PRICE",
					"_id ASC");
			List<Float> list_volumePrice = new ArrayList<Float>(); 
			for(int i = 0; i < volumePrice_list.size(); i++) { 
				 volumePriceFloat  = Float.valueOf(volumePrice_list.get(i));
				 if (VariableClass.getUnitOfVolume().equals(getString(R.string.radio_gal))) {
						// The price per stored unit is multiplied by the same factor, so 1.00 per
						// litre becomes about 3.79 per gallon.
						volumePriceFloat = (float) (volumePriceFloat * galToLtCst);
				 }
				 list_volumePrice.add(volumePriceFloat);
			}
			
			// Odometer
			List<String>odometer_list = getDataFromDF_String("COLUMN_ODOMETER",
					"_id ASC");
			List<Float> list_run = new ArrayList<Float>(); 
			List<Float> list_totalOdometer = new ArrayList<Float>(); 
			for(int i = 0; i < odometer_list.size(); i++) { 
					odometerFloat = Float.valueOf(odometer_list.get(i));
					// The first row has no earlier reading, so its distance is 0; later rows take
					// the difference from the previous odometer value.
					if (i-1 < 0) {
						runFloat = 0;
					} else {
						runFloat = Float.valueOf(odometer_list.get(i))
								- Float.valueOf(odometer_list.get(i-1));			
					}	
					// In mile mode both the reading and the distance are divided by 1.60934.
					if (VariableClass.getUnitOfDistance().equals(getString(R.string.radio_Mile))) {
						odometerFloat = (float) (odometerFloat / this.mlToKmCst);
						runFloat = (float) (runFloat / this.mlToKmCst);
				     }
					list_run.add(runFloat);
					list_totalOdometer.add(odometerFloat);
			}
			
			
			// Calculate average value from odometer and volume
			List<Float> list_avg = new ArrayList<Float>(); 
			// Consumption for row i is the distance driven up to the next fill-up divided by row
			// i's volume. With odometer 1000, 1400, 1800 and volumes 40, 35, 30, this gives 10 and
			// 11.43, and the last row copies 11.43. A single row gives 0.
			for (int i=0; i<volume_list.size(); i++) {
				if (i == volume_list.size()-1) {//last value
					if (volume_list.size() > 1) {
						list_avg.add(list_avg.get(i-1));
					} else {
						list_avg.add(0f);
					}
				} else { // avg for each item is calculated between the item and the next one. 
					if (volume_list.size() > 1) {
						list_avg.add(list_run.get(i+1) / list_volume.get(i));
					} else {
						list_avg.add(0f);
					}
				}
			}
			// select a data acc to the selected category
	    	 switch (category_spinner_position){
	        case 0: values = list_avg; graphUnit =VariableClass.getUnitOfDistance()+"/"
	        		+VariableClass.getUnitOfVolume(); break;
	        case 1: values = list_volume; graphUnit = VariableClass.getUnitOfVolume(); break;
	        case 2: values = list_volumePrice; graphUnit =VariableClass.getUnitOfCurrency()+"/"
	        		+VariableClass.getUnitOfVolume(); break;
	        case 3: values = list_totalCost; graphUnit = VariableClass.getUnitOfCurrency(); break;
	        case 4: values = list_totalExpense; graphUnit = VariableClass.getUnitOfCurrency(); break;
	        case 5: values = list_totalOdometer; graphUnit =VariableClass.getUnitOfDistance(); break;
	        case 6: values = list_run; graphUnit =VariableClass.getUnitOfDistance(); break;
	        }
	    	 
	    	 
	    	 // Seeds min and max with the first value; the table is non-empty here, so index 0
	    	 // exists.
	    	 graphMaxVal = values.get(0);
			 graphMinVal =  values.get(0);
			 for (int i=0; i<values.size(); i++ ){
		    	 if (values.get(i) > graphMaxVal){
		    		 graphMaxVal = values.get(i);
		    	 }
		    	 if (values.get(i) < graphMinVal){
		    		 graphMinVal = values.get(i);
		    	 }
		     }	   
			 df = new Date[list_day.size()];
			 // Check dates to see whether they are the same or not. (Set the style of marker)
			 double tempdataCheck =list_day.get(0); 
			 flagStyleCircle = true;
		     for (int i=0; i<list_day.size(); i++ ) {
		    	if (tempdataCheck != list_day.get(i)) {
		    	   flagStyleCircle = false;
		    	}

				 df[i] = new Date(list_day.get(i));

			}
			return true;
		} else {// db is empty
			return false;
		}
	  	 
	}


	private boolean addSampleData() {
		// Copies values into a double array and puts it, with df, at the front of valuesY and x,
		// where drawGraph and calCumulativeAvg read index 0.
		double[] graphValueY = new double[values.size()];      	
 	    for (int i=0; i<values.size(); i++){
 	    	graphValueY[i] = values.get(i);
 	    }
 	    
 	    valuesY.add(0, graphValueY); 
 	    x.add(0, df);
 	    // The y axis starts 1 below the minimum and adds 10% headroom above the maximum: min 10
 	    // and max 11.43 give 9 to 11.43 + 0.243 = 11.673.
 	    mRenderer.setYAxisMin(graphMinVal-1);
 	    mRenderer.setYAxisMax(graphMaxVal+(graphMaxVal -(graphMinVal-1))*0.1);
 	    mRenderer.setYTitle(graphUnit);
 	    
 	    return true;
	}
	   

	private void setCategorySpinnerListner(){
		category_v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The position is stored before reloading because getDatabaseValues, drawGraph and
				// calCumulativeAvg all branch on it.
				category_spinner_position = category_v.getSelectedItemPosition();
				getDatabaseValues();
				drawGraph();
				calCumulativeAvg(valuesY);
			} 
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		
	}		
	/**
	 * Picks a theme style from the screen size bucket, with normal as the fallback for unknown
	 * sizes.
	 */
	private void setTheme(){
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		switch(screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			setTheme(R.style.MyThemeXLARGE);
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			setTheme(R.style.MyThemeLARGE);
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			setTheme(R.style.MyThemeNORMAL);
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			setTheme(R.style.MyThemeSMALL);
			break;
		default:
			setTheme(R.style.MyThemeNORMAL);
			break;
		}
	}
	
	/**
	 * Maps the screen size bucket to a text size from 8 to 25, with normal or unknown giving 12,
	 * and then doubles it, so large gives 40.
	 */
	private void setTextSizeOfViews(){
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;
		int textSize;
		switch(screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			textSize = 25;
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			textSize = 20;
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			textSize = 12;
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			textSize = 8;
			break;
		default:
			textSize = 12;
			break;
		}
		textSize=textSize*2; // a correction factor
	}
	/**
	 * Opens a new helper for each call and returns one string per table row for the named column,
	 * in the given sort order; the database and helper are closed before returning.
	 */
	public List<String> getDataFromDF_String(String ColumnName, String sortOrder){
		List<String> stringList = new ArrayList<String>();
        
		 FuelLogDatabaseHelper dbHelper = new FuelLogDatabaseHelper(this);
		 SQLiteDatabase db = dbHelper.getReadableDatabase();	
		 // query the database
		 String selectQuery = "SELECT  * FROM myDatabase";	
		 db.rawQuery(selectQuery, null).close();	
		 Cursor cursor1 = db.query("myDatabase", projection,
					null, null, null, null, sortOrder);
		 // map the requested column name to its index in the projection
				 int columnIndex = 0;
				 // Names not listed keep index 0 and so return _id values.
				 if (ColumnName.equals("COLUMN_DAY_UNIX")){
					 columnIndex = 1;
				 } else if (ColumnName.equals("COLUMN_ODOMETER")) {
					 columnIndex = 2;
				 } else if (ColumnName.equals("COLUMN_VOLUME")){
					 columnIndex = 3;
				 } else if (ColumnName.equals("COLUMN_VOLUME_PRICE")){
					 columnIndex = 4;
				 } else if (ColumnName.equals("COLUMN_TOTALCOST")){
					 columnIndex = 5;
				 }
				 // look at each row of data
				 if (cursor1.moveToFirst()) {
		            do {
		    	     	final String Entry = cursor1.getString(columnIndex);
		    	     	stringList.add(Entry);
		            } while (cursor1.moveToNext());
		        }
				 // close
				cursor1.close();
				db.close();
				dbHelper.close();
		return stringList;
	}
	
	  // These callbacks return a CursorLoader. the URL for the provider is set in the CursorLoader constructor
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		// Loads the same projection through the content provider, sorted by date rather than by
		// _id as the direct queries are.
		CursorLoader cursorLoader = new CursorLoader(this,
                MyFuelLogTableContentProvider.CONTENT_URI, projection, null, null,
                "dayUNIX ASC"); // sort by date
        return cursorLoader;
	  }

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		// The adapter takes the new cursor; clearing it on reset stops it from using a cursor the
		// loader has released.
		adapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		adapter.swapCursor(null);
	}
	// Save and retrieve user selections using SharedPreferences
	@Override
	public void onPause() {
		super.onPause();
		// Saves only when onCreate found data, so an empty log leaves earlier selections
		// untouched.
		if(databaseNotEmptyFlag==true){
			// Store user selected values
			SharedPreferences settings = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit(); 
			
			editor.putString(GRPH_UNT, graphUnit); 
			editor.putInt(GRPH_CATEGORY_SPINNER_INDEX, category_spinner_position);
			
			// commit writes synchronously before onPause returns.
			editor.commit(); // Commit the edits!
		}
	}	

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the data for the current category position before the views are bound and the
		// chart is drawn.
		getDatabaseValues();
		if(databaseNotEmptyFlag==true){
			initializeView();
			setTextSizeOfViews();
			// Variables are stored! user selections are Read from SharedPreferences
			SharedPreferences settings = getPreferences(MODE_PRIVATE);
			graphUnit = settings.getString(GRPH_UNT, "");
			int categoryIndex = settings.getInt(GRPH_CATEGORY_SPINNER_INDEX, 0);
			         
			// Set values of User selections
			category_v.setSelection(categoryIndex);
			drawGraph();
			
		}
		
	}	
		
	 @Override 
		public void onDestroy() { 
		 	super.onDestroy();
		 	// Closes the helper held in db, if one is set.
		 	if (db != null) {
		 		db.close();
		 	}
		}
}
