// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Makes chart views. */
public class ChartFactory {

	/** A time chart of the dataset; the stand-in writes no axis labels, so the date format is unused. */
	public static GraphicalView getTimeChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String format) {
		// Mismatched series counts pass; AChartEngine throws.
		return new GraphicalView(context, dataset, renderer);
	}
}
