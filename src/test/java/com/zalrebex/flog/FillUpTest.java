/*
 * Exercises the entry tab. Each of the three radio modes takes two of volume, price and total,
 * fills in the third with two decimals and disables the computed field. Enter checks the odometer
 * and the amounts before a row is stored through the content provider. Miles and gallons are saved
 * as kilometres and litres, and the chosen mode survives a pause and resume.
 */
package com.zalrebex.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class FillUpTest extends AppDriver {

	@Test
	public void eachModeComputesTheThirdAmountAndEnterSavesTheRowOnThePickedDay() {
		MainActivity main = startMain("L", "km").get();
		// The date button starts on today, in the "d MMM yyyy" form.
		assertEquals(new SimpleDateFormat("d MMM yyyy").format(new Date()),
				text(main, R.id.buttonChangeDate));

		click(main, R.id.radio1);
		type(main, R.id.editVolume, "40");
		type(main, R.id.editFuelPrice, "1.25");
		// In the first mode the total is 40 × 1.25 = 50.00.
		assertEquals("50.00", text(main, R.id.editTotalCost));
		assertTrue(main.findViewById(R.id.editVolume).isEnabled());
		assertFalse(main.findViewById(R.id.editTotalCost).isEnabled());

		clearAmounts(main);
		click(main, R.id.radio2);
		type(main, R.id.editTotalCost, "50");
		type(main, R.id.editVolume, "40");
		// In the second mode the price is 50 / 40 = 1.25.
		assertEquals("1.25", text(main, R.id.editFuelPrice));

		clearAmounts(main);
		click(main, R.id.radio3);
		type(main, R.id.editTotalCost, "50");
		type(main, R.id.editFuelPrice, "1.25");
		// In the third mode the volume is 50 / 1.25 = 40.00.
		assertEquals("40.00", text(main, R.id.editVolume));

		Calendar today = Calendar.getInstance();
		// pickDate returns the day the picker opened on, here today with a zero-based month,
		// before it sets 5 March 2024.
		assertEquals(today.get(Calendar.DAY_OF_MONTH) + " " + today.get(Calendar.MONTH) + " " + today.get(Calendar.YEAR),
				pickDate(main, 2024, Calendar.MARCH, 5));
		assertEquals("5 Mar 2024", text(main, R.id.buttonChangeDate));
		type(main, R.id.editOdometer, "1000");
		click(main, R.id.EnterButton);
		assertEquals(string(R.string.DataSavedToast), toast());

		Cursor row = storedRows();
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(1000, row.getDouble(row.getColumnIndexOrThrow("odometer")), 1e-6);
		assertEquals(40, row.getDouble(row.getColumnIndexOrThrow("volume")), 1e-6);
		assertEquals(1.25, row.getDouble(row.getColumnIndexOrThrow("volumePrice")), 1e-6);
		assertEquals(50, row.getDouble(row.getColumnIndexOrThrow("totalCost")), 1e-6);
		Calendar day = Calendar.getInstance();
		// dayUNIX holds epoch milliseconds and is read back as a calendar day in the default time
		// zone.
		day.setTimeInMillis(row.getLong(row.getColumnIndexOrThrow("dayUNIX")));
		assertEquals(2024, day.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
		assertEquals(5, day.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void enterRefusesAMissingOdometerFewerThanTwoAmountsAndZero() {
		MainActivity main = startMain("L", "km").get();
		click(main, R.id.radio1);
		type(main, R.id.editVolume, "40");
		type(main, R.id.editFuelPrice, "1.25");
		click(main, R.id.EnterButton);
		assertEquals(string(R.string.toast_odometer), toast());

		type(main, R.id.editOdometer, "1000");
		// With the odometer filled but only the volume given, Enter asks for any two amounts.
		type(main, R.id.editFuelPrice, "");
		click(main, R.id.EnterButton);
		assertEquals(string(R.string.toast_anyTwoEntryMessage), toast());

		type(main, R.id.editFuelPrice, "0");
		click(main, R.id.EnterButton);
		assertEquals(string(R.string.toast_enterValidValuesMessage), toast());

		// In the third mode the price field still holds 0, so 50 / 0 is refused in the same way.
		click(main, R.id.radio3);
		type(main, R.id.editTotalCost, "50");
		click(main, R.id.EnterButton);
		assertEquals(string(R.string.toast_enterValidValuesMessage), toast());
		// None of the four refused attempts stored a row.
		assertEquals(0, storedRows().getCount());
	}

	@Test
	public void milesAndGallonsAreStoredAsKilometresAndLitres() {
		MainActivity main = startMain("gal", "mi").get();
		addFillUp(main, 2024, Calendar.JANUARY, 1, "1000", "10", "3.78541178");

		Cursor row = storedRows();
		row.moveToFirst();
		// 1000 mi ≈ 1609.34 km. 10 gal × 3.78541178 ≈ 37.854 L. A price of 3.78541178 per gallon
		// is 1.0 per litre. The total of about 37.85 does not depend on the units.
		assertEquals(1609.34, row.getDouble(row.getColumnIndexOrThrow("odometer")), 0.01);
		assertEquals(37.854, row.getDouble(row.getColumnIndexOrThrow("volume")), 0.001);
		assertEquals(1.0, row.getDouble(row.getColumnIndexOrThrow("volumePrice")), 0.001);
		assertEquals(37.85, row.getDouble(row.getColumnIndexOrThrow("totalCost")), 0.01);
	}

	@Test
	public void theChosenModeIsKeptAcrossPauseAndResume() {
		ActivityController<MainActivity> main = startMain("L", "km");
		click(main.get(), R.id.radio3);
		main.pause().resume();
		idle();
		// After the resume the third mode is still checked, and the volume field, which that mode
		// computes, stays disabled.
		assertTrue(((RadioButton) main.get().findViewById(R.id.radio3)).isChecked());
		assertFalse(main.get().findViewById(R.id.editVolume).isEnabled());
	}

	private static void clearAmounts(MainActivity main) {
		type(main, R.id.editVolume, "");
		type(main, R.id.editFuelPrice, "");
		type(main, R.id.editTotalCost, "");
	}
}
