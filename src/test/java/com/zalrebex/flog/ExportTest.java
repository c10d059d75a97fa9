/*
 * Checks the export button on the log tab. With storage mounted, two fill-ups end up in
 * Fuel_Log.xls, oldest first under a header row, with no Fuel_Log.csv left and the xls path as the
 * last toast. With storage removed, only the unmounted message is toasted and no csv appears.
 */
package com.zalrebex.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class ExportTest extends AppDriver {

	@Test
	public void exportWritesTheLogOldestFirstToAnXlsAndLeavesNoCsv() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// As on the devices that run AsyncTasks in parallel.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		MainActivity main = startMain("L", "km").get();
		addFillUp(main, 2024, Calendar.JANUARY, 1, "1000", "40", "1.25");
		addFillUp(main, 2024, Calendar.JANUARY, 11, "1500", "40", "1.25");
		showTab(main, 1);
		click(main, R.id.ExportToExcel);

		File xls = new File(Environment.getExternalStorageDirectory(), "Fuel_Log.xls");
		File csv = new File(Environment.getExternalStorageDirectory(), "Fuel_Log.csv");
		// The two tasks run in the background, one after the other; the last toast ends them.
		for (int wait = 0; wait < 200 && !xls.getPath().equals(toast()); wait++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(xls.getPath(), toast());
		assertFalse(csv.exists());

		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		// getLastRowNum is zero-based, so 2 means three rows: the header and the two fill-ups.
		assertEquals(2, sheet.getLastRowNum());
		String[] headers = main.getResources().getStringArray(R.array.fuel_table_column_name);
		// 40 L at 1.25 gives USD 50.00. The second fill-up is 10 days and 1500−1000 = 500 km
		// later. The older row's economy is 500 km / 40 L = 12.50, and the newest row has no
		// economy yet.
		String[][] rows = { headers,
				{ "1 Jan 2024", "(0 Days)", "1000 km", "0 km", "40.00 L", "USD 1.25/L", "USD 50.00", "12.50 km/L" },
				{ "11 Jan 2024", "(+10 Days)", "1500 km", "500 km", "40.00 L", "USD 1.25/L", "USD 50.00", " " } };
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = sheet.getRow(r);
			for (int c = 0; c < 8; c++) {
				assertEquals(rows[r][c], row.getCell(c).getStringCellValue());
			}
		}
	}

	@Test
	public void exportWithoutMountedStorageWritesNothing() {
		// With no mounted storage, the button stops at a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity main = startMain("L", "km").get();
		showTab(main, 1);
		click(main, R.id.ExportToExcel);
		assertEquals(string(R.string.SDnotMounted), toast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Fuel_Log.csv").exists());
	}
}
