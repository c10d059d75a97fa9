// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

import java.util.ArrayList;
import java.util.List;

/** How one line series is drawn: its points, line width and the areas filled beside it. */
public class XYSeriesRenderer extends SimpleSeriesRenderer {
	private PointStyle pointStyle = PointStyle.POINT;
	private boolean fillPoints;
	private float lineWidth = 1;
	private final List<FillOutsideLine> fills = new ArrayList<FillOutsideLine>();

	/** An area between the line and the chart's edge, filled in one colour. */
	public static class FillOutsideLine {
		/**
		 * AChartEngine has more fill types than BELOW.
		 */
		public enum Type {
			BELOW
		}

		private final Type type;
		private int color;

		public FillOutsideLine(Type type) {
			this.type = type;
		}

		public void setColor(int color) {
			this.color = color;
		}

		public int getColor() {
			return color;
		}
	}

	public void setPointStyle(PointStyle style) {
		pointStyle = style;
	}

	public PointStyle getPointStyle() {
		return pointStyle;
	}

	public void setFillPoints(boolean fill) {
		fillPoints = fill;
	}

	public boolean isFillPoints() {
		return fillPoints;
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void addFillOutsideLine(FillOutsideLine fill) {
		fills.add(fill);
	}

	public List<FillOutsideLine> getFillOutsideLines() {
		return fills;
	}
}
