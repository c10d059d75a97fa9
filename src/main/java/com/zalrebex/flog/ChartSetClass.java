package com.zalrebex.flog;

import java.util.Date;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Builds the dataset and renderer of the time charts in Graphs.
 */
public class ChartSetClass {

	/**
	 * One time series per title: series i pairs the dates of x.get(i) with values.get(i).
	 */
	public XYMultipleSeriesDataset buildDateDataset(String[] titles, List<Date[]> x, List<double[]> values) {
		// x and values need at least titles.length entries, and each values array at least as many
		// items as its dates array. Otherwise an IndexOutOfBoundsException is thrown.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		for (int i = 0; i < titles.length; i++) {
			TimeSeries series = new TimeSeries(titles[i]);
			Date[] dates = x.get(i);
			double[] seriesValues = values.get(i);
			for (int k = 0; k < dates.length; k++) {
				series.add(dates[k], seriesValues[k]);
			}
			dataset.addSeries(series);
		}
		return dataset;
	}

	/**
	 * One series renderer per colour, with the point style at the same index.
	 */
	public XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// styles needs at least as many entries as colors, since both are read at index i.
		for (int i = 0; i < colors.length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}
}
