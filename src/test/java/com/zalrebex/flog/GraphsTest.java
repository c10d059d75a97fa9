/*
 * Opens Graphs from the log tab after three fill-ups. Each of the seven categories is checked for
 * a one-series chart with one point per fill-up and for its expected figure. Reopening Graphs
 * shows the category chosen last, and an empty log opens with no chart.
 */
package com.zalrebex.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.Calendar;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class GraphsTest extends AppDriver {

	@Test
	public void graphsChartEachCategoryWithItsFigureAndKeepTheChoice() {
		ActivityController<MainActivity> main = startMain("L", "km");
		addFillUp(main.get(), 2024, Calendar.JANUARY, 1, "1000", "40", "1.25");
		addFillUp(main.get(), 2024, Calendar.JANUARY, 11, "1500", "40", "1.25");
		addFillUp(main.get(), 2024, Calendar.JANUARY, 21, "2100", "30", "1.5");
		showTab(main.get(), 1);
		click(main.get(), R.id.ShowGraphButton);
		ActivityController<Graphs> graphs = follow(main, Graphs.class);

		// Economy (mean of all but the last point), volume, price, cost: means; expense, odometer:
		// the last point; run: its total over the runs between fill-ups.
		String[] figures = { "13.75", "36.67", "1.33", "48.33", "145.00", "2100.00", "550.00" };
		Spinner category = (Spinner) graphs.get().findViewById(R.id.category);
		assertEquals(7, category.getCount());
		for (int i = 0; i < figures.length; i++) {
			category.setSelection(i);
			idle();
			assertEquals(figures[i], text(graphs.get(), R.id.cummulativeAvg));
			LinearLayout chart = (LinearLayout) graphs.get().findViewById(R.id.chart);
			assertEquals(1, chart.getChildCount());
			assertEquals(3, ((GraphicalView) chart.getChildAt(0)).getDataset().getSeriesAt(0).getItemCount());
		}
		click(graphs.get(), R.id.backToRecord);
		// The back button finishes Graphs, and back() then finishes the controller lifecycle.
		assertTrue(graphs.get().isFinishing());
		back(graphs, main);

		click(main.get(), R.id.ShowGraphButton);
		graphs = follow(main, Graphs.class);
		// The loop ended on index 6, and the reopened screen starts there with that category's
		// figure.
		assertEquals(6, ((Spinner) graphs.get().findViewById(R.id.category)).getSelectedItemPosition());
		assertEquals("550.00", text(graphs.get(), R.id.cummulativeAvg));
	}

	@Test
	public void graphsOfAnEmptyLogOpenWithoutAChart() {
		ActivityController<MainActivity> main = startMain("L", "km");
		showTab(main.get(), 1);
		click(main.get(), R.id.ShowGraphButton);
		Graphs graphs = follow(main, Graphs.class).get();
		assertEquals(0, ((LinearLayout) graphs.findViewById(R.id.chart)).getChildCount());
	}
}
