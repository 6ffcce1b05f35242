package br.org.rentemex.modasemescravos.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView que diminui o tamanho do texto, a partir do tamanho do layout, até que ele caiba na
 * sua área (nome da marca no quadrado da grade).
 */
public class AutoResizeTextView extends TextView {

	private static final float MIN_TEXT_SIZE = 8;
	private final float maxTextSize;
	private boolean needsResize = true;

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		needsResize = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		needsResize = true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (needsResize) {
			needsResize = false;
			resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
					bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
		}
	}

	private void resizeText(int width, int height) {
		if (width <= 0 || height <= 0 || getText().length() == 0) {
			return;
		}
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		while (size > MIN_TEXT_SIZE && !fits(paint, size, width, height)) {
			size--;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/** The text fits when no word is wider than the box and all its lines are no taller. */
	private boolean fits(TextPaint paint, float size, int width, int height) {
		paint.setTextSize(size);
		for (String word : getText().toString().split("\\s+")) {
			if (paint.measureText(word) > width) {
				return false;
			}
		}
		return new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
				getLineSpacingMultiplier(), getLineSpacingExtra(), true).getHeight() <= height;
	}
}
