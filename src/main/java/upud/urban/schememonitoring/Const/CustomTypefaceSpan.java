/*
 * A text span that swaps the paint's typeface for a given one.
 */
package upud.urban.schememonitoring.Const;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws its text with the given typeface (the action-bar titles).
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Setting the typeface when measuring as well as when drawing keeps the laid-out text width
     * matching the glyphs drawn.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(newType);
    }
}
