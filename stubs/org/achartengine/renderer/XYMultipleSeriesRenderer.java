// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * How a chart is drawn: one renderer per series, the Y axis bounds, the colours of the plot area,
 * its margins and axes. Label, grid, zoom and pan settings are kept but not drawn.
 */
public class XYMultipleSeriesRenderer {
	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private double yAxisMin;
	private double yAxisMax;
	private boolean applyBackgroundColor;
	private int backgroundColor;
	private int marginsColor;
	private int[] margins = { 0, 0, 0, 0 };
	private int axesColor;
	private int xLabels;
	private int yLabels;
	private boolean showGrid;
	private int gridColor;
	private Paint.Align xLabelsAlign;
	private Paint.Align yLabelsAlign;
	private int xLabelsColor;
	private int yLabelsColor;
	private float xLabelsAngle;
	private float labelsTextSize;
	private float legendTextSize;
	private boolean zoomEnabled;
	private boolean panEnabled;
	private String yTitle;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	/** Top, left, bottom and right, in pixels. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public int getAxesColor() {
		return axesColor;
	}

	public void setXLabels(int count) {
		xLabels = count;
	}

	public void setYLabels(int count) {
		yLabels = count;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	public void setGridColor(int color) {
		gridColor = color;
	}

	public void setXLabelsAlign(Paint.Align align) {
		xLabelsAlign = align;
	}

	public void setYLabelsAlign(Paint.Align align) {
		yLabelsAlign = align;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	/**
	 * The axis argument is ignored in this stub; AChartEngine keeps a label colour for each Y
	 * axis.
	 */
	public void setYLabelsColor(int axis, int color) {
		yLabelsColor = color;
	}

	public void setXLabelsAngle(float angle) {
		xLabelsAngle = angle;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setLegendTextSize(float size) {
		legendTextSize = size;
	}

	/**
	 * This stub merges both flags into one, while AChartEngine keeps separate X and Y zoom
	 * settings.
	 */
	public void setZoomEnabled(boolean x, boolean y) {
		zoomEnabled = x || y;
	}

	/**
	 * As with zoom, the X and Y pan flags are merged here, unlike AChartEngine's separate ones.
	 */
	public void setPanEnabled(boolean x, boolean y) {
		panEnabled = x || y;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}
}
