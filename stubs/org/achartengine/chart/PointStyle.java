// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine.chart;

/** How the points of a series are marked. */
public enum PointStyle {
	/**
	 * AChartEngine has more styles.
	 */
	POINT, CIRCLE
}
