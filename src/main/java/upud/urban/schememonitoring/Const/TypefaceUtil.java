package upud.urban.schememonitoring.Const;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Loads a font from the app's assets and sets it on every TextView (buttons and edit boxes
 * included) below a root view.
 */
public class TypefaceUtil {
    private final Typeface typeface;

    public TypefaceUtil(AssetManager assets, String assetPath) {
        typeface = Typeface.createFromAsset(assets, assetPath);
    }

    public void replaceFonts(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                replaceFonts((ViewGroup) child);
            }
        }
    }
}
