// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine.renderer;

import android.graphics.Paint;

/** How one series is drawn: its colour, and whether its values are written beside the points. */
public class SimpleSeriesRenderer {
	private int color;
	private boolean displayChartValues;
	private Paint.Align chartValuesTextAlign;
	private float chartValuesTextSize;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/**
	 * Only stored; AChartEngine writes the values.
	 */
	public void setDisplayChartValues(boolean display) {
		displayChartValues = display;
	}

	public void setChartValuesTextAlign(Paint.Align align) {
		chartValuesTextAlign = align;
	}

	public void setChartValuesTextSize(float size) {
		chartValuesTextSize = size;
	}
}
