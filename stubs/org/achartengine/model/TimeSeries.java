// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine.model;

import java.util.Date;

/** A series whose x values are dates, kept as epoch milliseconds. */
public class TimeSeries extends XYSeries {

	public TimeSeries(String title) {
		super(title);
	}

	public void add(Date x, double y) {
		add(x.getTime(), y);
	}
}
