// Stand-in for AChartEngine, which no registry here serves: only what this app calls.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Draws each series of the dataset as a line in its renderer's colour, across the series' x range
 * and between the renderer's Y axis bounds, with the areas filled below it, its points and axes.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] margins = renderer.getMargins();
		float left = margins[1], top = margins[0];
		float right = getWidth() - margins[3], bottom = getHeight() - margins[2];
		canvas.drawColor(renderer.getMarginsColor());
		if (renderer.isApplyBackgroundColor()) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(renderer.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}
		// AChartEngine derives an unset Y range from the data; this stub uses the renderer's
		// bounds as given (both 0 by default, which puts every point at mid-height).
		double yMin = renderer.getYAxisMin(), yMax = renderer.getYAxisMax();
		for (int s = 0; s < dataset.getSeriesCount() && s < renderer.getSeriesRendererCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(s);
			int n = series.getItemCount();
			if (n == 0) {
				continue;
			}
			// Each series spans its own x range here, unlike AChartEngine, which shares one range
			// across the series on a scale.
			double xMin = series.getX(0), xMax = series.getX(0);
			for (int i = 1; i < n; i++) {
				xMin = Math.min(xMin, series.getX(i));
				xMax = Math.max(xMax, series.getX(i));
			}
			Path line = new Path();
			float[] px = new float[n], py = new float[n];
			for (int i = 0; i < n; i++) {
				px[i] = xMax == xMin ? (left + right) / 2
						: (float) (left + (series.getX(i) - xMin) / (xMax - xMin) * (right - left));
				py[i] = yMax == yMin ? (top + bottom) / 2
						: (float) (bottom - (series.getY(i) - yMin) / (yMax - yMin) * (bottom - top));
				if (i == 0) {
					line.moveTo(px[i], py[i]);
				} else {
					line.lineTo(px[i], py[i]);
				}
			}
			for (XYSeriesRenderer.FillOutsideLine fill : r.getFillOutsideLines()) {
				Path area = new Path(line);
				area.lineTo(px[n - 1], bottom);
				area.lineTo(px[0], bottom);
				area.close();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(fill.getColor());
				canvas.drawPath(area, paint);
			}
			paint.setColor(r.getColor());
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(r.getLineWidth());
			canvas.drawPath(line, paint);
			paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
			float radius = r.getPointStyle() == PointStyle.CIRCLE ? 3 * r.getLineWidth() : r.getLineWidth();
			for (int i = 0; i < n; i++) {
				canvas.drawCircle(px[i], py[i], radius, paint);
			}
		}
		paint.setColor(renderer.getAxesColor());
		paint.setStrokeWidth(1);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);
	}
}
