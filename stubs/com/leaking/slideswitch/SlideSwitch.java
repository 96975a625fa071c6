// Stand-in for the SlideSwitch view library: a switch drawn as a track and a knob, in the theme
// colour when on and grey when off, that a tap toggles.
package com.leaking.slideswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class SlideSwitch extends View {
	public static final int SHAPE_RECT = 1;
	public static final int SHAPE_CIRCLE = 2;

	public interface SlideListener {
		void open();

		void close();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SlideListener listener;
	private boolean state;
	private int color = Color.rgb(62, 180, 137);
	private int shape = SHAPE_CIRCLE;

	public SlideSwitch(Context context) {
		super(context);
		// Only a tap toggles in this stub, with no dragging or slide animation, unlike the
		// library, whose knob can be dragged.
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setState(!state);
				if (listener != null) {
					if (state)
						listener.open();
					else
						listener.close();
				}
			}
		});
	}

	public void setSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
		invalidate();
	}

	public void setColorTheme(int color) {
		this.color = color;
		invalidate();
	}

	/** SHAPE_RECT or SHAPE_CIRCLE (rounded). */
	public void setShapeType(int shape) {
		this.shape = shape;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = shape == SHAPE_CIRCLE ? h / 2 : 0;
		paint.setColor(state ? color : Color.LTGRAY);
		canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
		float knob = h - 8, left = state ? w - knob - 4 : 4;
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(left, 4, left + knob, 4 + knob), r, r, paint);
	}
}
