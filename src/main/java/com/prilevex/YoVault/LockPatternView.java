/*
 * Draws a 3x3 grid of dots and records a pattern traced across them by touch. Each touch event
 * maps the finger's point to a cell through cellAt and appends any new cell to mCells. onDraw
 * reads that list to draw the lines and rings. On finger up the cells are joined into a string and
 * passed to the listener, and the next touch down starts a fresh pattern.
 */
package com.prilevex.YoVault;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class LockPatternView extends View {

	public interface OnPatternListener {
		// pattern: the cells drawn, numbered 1-9 row by row and joined by "-", e.g. "1-2-3-6"
		void onPatternDetected(String pattern);
	}

	private OnPatternListener mListener;
	/**
	 * Cells in the order they were touched, numbered 1-9, each at most once.
	 */
	private ArrayList<Integer> mCells = new ArrayList<Integer>();
	/**
	 * Latest touch point; while mDrawing, onDraw draws a trailing line from the last cell to it.
	 */
	private float mTouchX, mTouchY;
	private boolean mDrawing = false;
	private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDotPaint.setColor(Color.WHITE);
		mLinePaint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		mListener = listener;
	}

	public void clearPattern() {
		mCells.clear();
		mDrawing = false;
		invalidate();
	}

	private float cellWidth() {
		return getWidth() / 3f;
	}

	private float cellHeight() {
		return getHeight() / 3f;
	}

	private float centerX(int cell) {
		// Cells run row by row. Cell 6 sits in column 5%3=2 and row 5/3=1, so on a 300x300 view
		// its center is (250, 150).
		return ((cell - 1) % 3 + 0.5f) * cellWidth();
	}

	private float centerY(int cell) {
		return ((cell - 1) / 3 + 0.5f) * cellHeight();
	}

	// The cell (1-9) whose dot is near the point, or 0
	private int cellAt(float x, float y) {
		// A point counts only within 40% of the smaller cell side from a center, e.g. 40px on a
		// 300x300 view, so the gaps between dots pick nothing. Squared distances avoid a square
		// root.
		float radius = Math.min(cellWidth(), cellHeight()) * 0.4f;
		for (int cell = 1; cell <= 9; cell++) {
			float dx = x - centerX(cell);
			float dy = y - centerY(cell);
			if (dx * dx + dy * dy <= radius * radius) {
				return cell;
			}
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mTouchX = event.getX();
		mTouchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture discards the previous pattern.
			mCells.clear();
			mDrawing = true;
			addCell();
			break;
		case MotionEvent.ACTION_MOVE:
			addCell();
			break;
		case MotionEvent.ACTION_UP:
			addCell();
			mDrawing = false;
			// A gesture that touched no dot is not reported.
			if (!mCells.isEmpty() && mListener != null) {
				StringBuilder pattern = new StringBuilder();
				for (int cell : mCells) {
					if (pattern.length() > 0) {
						pattern.append("-");
					}
					pattern.append(cell);
				}
				mListener.onPatternDetected(pattern.toString());
			}
			break;
		// A cancelled gesture is cleared and never reported.
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			break;
		}
		invalidate();
		// Returning true for ACTION_DOWN keeps the gesture's later move and up events coming to
		// this view.
		return true;
	}

	private void addCell() {
		int cell = cellAt(mTouchX, mTouchY);
		// Revisited cells are skipped, and no cells are filled in between, so a cell counts only
		// if the finger enters its circle.
		if (cell != 0 && !mCells.contains(cell)) {
			mCells.add(cell);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(cellWidth(), cellHeight());
		// Stroke width, dots and rings scale with the smaller cell side: the stroke is 6%, dot
		// radii 10% and ring radii 20%.
		mLinePaint.setStrokeWidth(size * 0.06f);
		for (int i = 1; i < mCells.size(); i++) {
			canvas.drawLine(centerX(mCells.get(i - 1)), centerY(mCells.get(i - 1)),
					centerX(mCells.get(i)), centerY(mCells.get(i)), mLinePaint);
		}
		if (mDrawing && !mCells.isEmpty()) {
			int last = mCells.get(mCells.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
		}
		for (int cell = 1; cell <= 9; cell++) {
			canvas.drawCircle(centerX(cell), centerY(cell), size * 0.1f, mDotPaint);
			if (mCells.contains(cell)) {
				canvas.drawCircle(centerX(cell), centerY(cell), size * 0.2f, mLinePaint);
			}
		}
	}
}
