/*
 * Checks the log tab. Rows are listed newest first with the day, the gap in days, the amounts, the
 * run and the economy. The long-press menu deletes one row, or deletes all rows only after a
 * positive confirmation. The edit screen shows a row in the units chosen in settings, recomputes
 * the third amount from the main tab's mode and stores the result back in kilometres and litres.
 */
package com.zalrebex.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class LogTest extends AppDriver {

	@Test
	public void logListsRowsNewestFirstWithGapRunAndEconomy() {
		MainActivity main = startMain("L", "km").get();
		addFillUp(main, 2024, Calendar.JANUARY, 1, "1000", "40", "1.25");
		addFillUp(main, 2024, Calendar.JANUARY, 11, "1500", "40", "1.25");
		showTab(main, 1);

		assertEquals(2, logSize(main));
		// Newest row: 10 days and 1500−1000 = 500 km after the previous fill-up, with a blank
		// economy because no later fill-up exists.
		String[] newer = { "11 Jan 2024", "(+10 Days)", "40.00 L", "USD 50.00", "USD 1.25/L", "1500 km", "500 km", " " };
		// Oldest row: 0 days and a 0 km run, since nothing precedes it. Its economy uses the next
		// run: 500 km / 40 L = 12.50 km/L.
		String[] older = { "1 Jan 2024", "(0 Days)", "40.00 L", "USD 50.00", "USD 1.25/L", "1000 km", "0 km", "12.50 km/L" };
		int[] views = { R.id.list_day, R.id.list_dayDiff, R.id.list_volume, R.id.list_totalCost,
				R.id.list_volumePrice, R.id.list_odometer, R.id.list_run, R.id.list_avg };
		for (int v = 0; v < views.length; v++) {
			assertEquals(newer[v], logText(main, 0, views[v]));
			assertEquals(older[v], logText(main, 1, views[v]));
		}
	}

	@Test
	public void rowMenuDeletesOneRowAndDeletesAllOnlyWhenConfirmed() {
		MainActivity main = startMain("L", "km").get();
		addFillUp(main, 2024, Calendar.JANUARY, 1, "1000", "40", "1.25");
		addFillUp(main, 2024, Calendar.JANUARY, 11, "1500", "40", "1.25");
		addFillUp(main, 2024, Calendar.JANUARY, 21, "2000", "40", "1.25");
		showTab(main, 1);

		// Menu item 0 on row 1, the 11 January fill-up, deletes only that row, leaving 21 and 1
		// January.
		rowMenu(main, 1, 0);
		assertEquals(2, logSize(main));
		assertEquals("21 Jan 2024", logText(main, 0, R.id.list_day));
		assertEquals("1 Jan 2024", logText(main, 1, R.id.list_day));

		// Item 2 asks for confirmation. Cancelling keeps both rows in the list and in the
		// database.
		rowMenu(main, 0, 2);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, logSize(main));
		assertEquals(2, storedRows().getCount());

		rowMenu(main, 0, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, logSize(main));
		assertEquals(0, storedRows().getCount());
	}

	@Test
	public void editEntryShowsTheRowInTheChosenUnitsAndUpdatesIt() {
		ActivityController<MainActivity> main = startMain("L", "km");
		// 100 km and 10 L at 1.5 per litre, which is 15.00 in total.
		addFillUp(main.get(), 2024, Calendar.JANUARY, 1, "100", "10", "1.5");
		shadowOf(main.get()).clickMenuItem(R.id.setting);
		ActivityController<OptionSettings> settings = follow(main, OptionSettings.class);
		click(settings.get(), R.id.radioGal);
		click(settings.get(), R.id.radioMile);
		click(settings.get(), R.id.OKButton);
		back(settings, main);
		showTab(main.get(), 1);
		// 100 km ≈ 62.14 mi, shown without decimals. 10 L ≈ 2.64 gal.
		assertEquals("62 mi", logText(main.get(), 0, R.id.list_odometer));
		assertEquals("2.64 gal", logText(main.get(), 0, R.id.list_volume));

		rowMenu(main.get(), 0, 1);
		ActivityController<EditEntry> edit = follow(main, EditEntry.class);
		EditEntry screen = edit.get();
		assertEquals("62", text(screen, R.id.editOdometer));
		assertEquals("2.64", text(screen, R.id.editVolume));
		// 1.5 per litre × 3.785 ≈ 5.68 per gallon, while the total stays 15.00.
		assertEquals("5.68", text(screen, R.id.editFuelPrice));
		assertEquals("15.00", text(screen, R.id.editTotalCost));
		assertEquals("1 Jan 2024", text(screen, R.id.buttonChangeDate));

		type(screen, R.id.editVolume, "0");
		click(screen, R.id.EnterButton);
		// A zero volume is refused, and the screen stays open.
		assertEquals(string(R.string.toast_enterValidValuesMessage), toast());
		assertFalse(screen.isFinishing());

		type(screen, R.id.editVolume, "5");
		// 5 gal × 5.68 per gallon = 28.40.
		assertEquals("28.40", text(screen, R.id.editTotalCost));
		// The picker opens on the row's own day, 1 January, with month 0.
		assertEquals("1 0 2024", pickDate(screen, 2024, Calendar.JANUARY, 2));
		click(screen, R.id.EnterButton);
		assertTrue(screen.isFinishing());
		back(edit, main);

		Cursor row = storedRows();
		assertEquals(1, row.getCount());
		row.moveToFirst();
		// The odometer was not changed and is still 100 km. The volume is stored as 5 gal in
		// litres.
		assertEquals(100, row.getDouble(row.getColumnIndexOrThrow("odometer")), 0.01);
		assertEquals(5 * 3.78541178, row.getDouble(row.getColumnIndexOrThrow("volume")), 0.001);
		assertEquals(28.40, row.getDouble(row.getColumnIndexOrThrow("totalCost")), 0.001);
		assertEquals("2 Jan 2024", logText(main.get(), 0, R.id.list_day));
		assertEquals("5.00 gal", logText(main.get(), 0, R.id.list_volume));
	}

	@Test
	public void editEntryInTheVolumeAndTotalModeRecomputesTheLoadedPrice() {
		ActivityController<MainActivity> main = startMain("L", "km");
		addFillUp(main.get(), 2024, Calendar.JANUARY, 1, "1000", "40", "1.25");
		// Choosing the second mode on the entry tab carries over to the edit screen, so volume and
		// total decide the price.
		click(main.get(), R.id.radio2);
		showTab(main.get(), 1);
		rowMenu(main.get(), 0, 1);
		EditEntry screen = follow(main, EditEntry.class).get();
		assertEquals("1.25", text(screen, R.id.editFuelPrice));

		type(screen, R.id.editVolume, "25");
		// The loaded total of 50.00 over 25 gives a price of 2.00.
		assertEquals("2.00", text(screen, R.id.editFuelPrice));
		click(screen, R.id.EnterButton);
		Cursor row = storedRows();
		row.moveToFirst();
		assertEquals(2.0, row.getDouble(row.getColumnIndexOrThrow("volumePrice")), 1e-6);
	}
}
