/*
 * Covers start-up, settings and the options menu. With no saved preferences, the app defaults to
 * L, mi and USD, builds two tabs and starts OptionSettings. Settings refuse a blank currency; once
 * saved, the units show on the entry screen and a later start opens no settings. The menu opens
 * settings and two popups, each closed by its own button.
 */
package com.zalrebex.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppDriver {

	@Test
	public void firstRunOpensSettingsOverTheTwoTabs() {
		// Built without startMain, so no preferences exist and the settings-done flag is absent.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		idle();

		assertEquals("L", VariableClass.getUnitOfVolume());
		assertEquals("mi", VariableClass.getUnitOfDistance());
		assertEquals("USD", VariableClass.getUnitOfCurrency());
		ActionBar bar = main.get().getSupportActionBar();
		assertEquals(2, bar.getTabCount());
		assertEquals(string(R.string.Tab1_Data), bar.getTabAt(0).getText());
		assertEquals(string(R.string.Tab2_Data), bar.getTabAt(1).getText());
		assertEquals("mi", text(main.get(), R.id.OdometerUnit));
		// follow fails unless OptionSettings was the next activity started.
		follow(main, OptionSettings.class);
	}

	@Test
	public void settingsNeedACurrencyAndAreKeptForTheNextStart() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<OptionSettings> settings = follow(main, OptionSettings.class);
		OptionSettings screen = settings.get();

		click(screen, R.id.radioGal);
		// A currency of spaces only counts as empty: a toast appears and the screen does not
		// finish.
		type(screen, R.id.editCurrency, "  ");
		click(screen, R.id.OKButton);
		assertEquals(string(R.string.toast_setting), toast());
		assertFalse(screen.isFinishing());

		type(screen, R.id.editCurrency, "EUR");
		click(screen, R.id.radioKm);
		click(screen, R.id.OKButton);
		assertTrue(screen.isFinishing());
		back(settings, main);
		assertEquals("gal", text(main.get(), R.id.VolumeUnit));
		assertEquals("km", text(main.get(), R.id.OdometerUnit));
		assertEquals("EUR", text(main.get(), R.id.totalCostUnit));
		main.pause().stop().destroy();

		ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// The saved flag stops settings from opening on the next start, and the units come back
		// from preferences.
		assertNull(shadowOf(next.get()).getNextStartedActivity());
		assertEquals("gal", text(next.get(), R.id.VolumeUnit));
		assertEquals("km", text(next.get(), R.id.OdometerUnit));
		assertEquals("EUR", text(next.get(), R.id.fuelPriceUnit));
	}

	@Test
	public void optionsMenuOpensSettingsAndPopupsThatTheirButtonCloses() {
		ActivityController<MainActivity> main = startMain("L", "km");
		MainActivity screen = main.get();

		assertTrue(shadowOf(screen).clickMenuItem(R.id.setting));
		follow(main, OptionSettings.class);

		int[][] popups = { { R.id.about, R.id.OK }, { R.id.info, R.id.cancel } };
		for (int[] popup : popups) {
			shadowOf(screen).clickMenuItem(popup[0]);
			// pw is the activity's popup, read after each menu click.
			PopupWindow shown = screen.pw;
			assertTrue(shown.isShowing());
			shown.getContentView().findViewById(popup[1]).performClick();
			assertFalse(shown.isShowing());
		}
	}
}
