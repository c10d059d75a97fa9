package com.zalrebex.flog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrebex.flog.CONTENTPROVIDER.MyFuelLogTableContentProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: screens, taps, typing, and activities started one over another. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

	/** Each test is a fresh process, so the app's static state starts empty. */
	@Before
	public void freshProcess() {
		// These statics live for the whole JVM, not one activity, so without this reset a value
		// from one test would carry into the next.
		VariableClass.datainputOption = null;
		VariableClass.new_entry_flag = false;
		VariableClass.dataChangedinTab2_flag = false;
	}

	/** A returning user whose settings are done, with the given units. */
	static ActivityController<MainActivity> startMain(String volumeUnit, String distanceUnit) {
		// commit writes at once, so the settings are in place before MainActivity is built and
		// reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
				.putString(MainActivity.G_UNIT_OF_VOLUME, volumeUnit)
				.putString(MainActivity.G_UNIT_OF_DISTANCE, distanceUnit)
				.putString(MainActivity.G_UNIT_OF_CURRENCY, "USD")
				.putBoolean(MainActivity.G_SETTING_DONE_FLAG, true).commit();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return main;
	}

	/** Opens the activity the one below last started, pausing the one below first, as Android does. */
	static <T extends Activity> ActivityController<T> follow(ActivityController<?> below, Class<T> type) {
		Intent intent = shadowOf(below.get()).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so a second call yields the next
		// started activity, or null.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		// The activity below is paused before the new one is created, so anything it saves in
		// onPause happens first.
		below.pause();
		ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
		idle();
		return started;
	}

	/** Closes the top activity and brings the one below back. */
	static void back(ActivityController<?> top, ActivityController<?> below) {
		// The top activity is torn down fully before the one below resumes, so the lower one's
		// onResume sees what the top one saved.
		top.pause().stop().destroy();
		below.resume();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * setText runs the view's text listeners at once, as typing does, so computed fields update
	 * without idling.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Taps the date button, picks the day (month zero-based) and confirms. Returns the day the
	 * picker opened on, as "day month year" with the month zero-based.
	 */
	static String pickDate(FragmentActivity a, int year, int month, int day) {
		click(a, R.id.buttonChangeDate);
		// The tag must be the one the screen uses when it shows the picker fragment.
		DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("date_picker");
		DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
		DatePicker shown = dialog.getDatePicker();
		String opened = shown.getDayOfMonth() + " " + shown.getMonth() + " " + shown.getYear();
		// The date is set before the positive button is clicked, so the date-set listener receives
		// the new date, not the opening one.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return opened;
	}

	/** On the entry tab, in the volume-and-price mode: the day, odometer, volume and price, then Enter. */
	static void addFillUp(MainActivity main, int year, int month, int day, String odometer, String volume, String price) {
		click(main, R.id.radio1);
		pickDate(main, year, month, day);
		type(main, R.id.editOdometer, odometer);
		type(main, R.id.editVolume, volume);
		type(main, R.id.editFuelPrice, price);
		click(main, R.id.EnterButton);
	}

	/** Selects a tab as a tap on it does. */
	static void showTab(MainActivity main, int position) {
		main.getSupportActionBar().setSelectedNavigationItem(position);
		idle();
	}

	static ListView log(MainActivity main) {
		return (ListView) main.findViewById(android.R.id.list);
	}

	/** The fill-ups in the log list, not counting its header and footer. */
	static int logSize(MainActivity main) {
		ListView list = log(main);
		// For example, with 2 fill-ups, 1 header and 1 footer, the count is 4, and 4 - 1 - 1 = 2.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text that row i (0 is the newest) of the log shows in the view with that id. */
	static String logText(MainActivity main, int i, int id) {
		ListView list = log(main);
		// Adapter positions include the header views, so row i sits at headerCount + i. Passing
		// null builds a fresh view.
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Long-presses row i (0 is the newest) of the log and taps the menu item at that place. */
	static void rowMenu(MainActivity main, int i, int item) {
		ListView list = log(main);
		// getChildAt counts from the first visible row, so only rows on screen can be
		// long-pressed.
		list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition()).performLongClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		idle();
	}

	/** The stored rows, oldest first. */
	static Cursor storedRows() {
		return RuntimeEnvironment.getApplication().getContentResolver().query(
				MyFuelLogTableContentProvider.CONTENT_URI, null, null, null, "dayUNIX ASC");
	}
}
