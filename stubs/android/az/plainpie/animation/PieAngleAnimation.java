/*
 * Stand-in for the PieAngleAnimation of the "plainpie" chart library (see az.plainpie.PieView):
 * an Animation that sweeps the pie from nothing to its percentage.
 */
package az.plainpie.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import az.plainpie.PieView;

public class PieAngleAnimation extends Animation {
    private final PieView pieView;

    public PieAngleAnimation(PieView pieView) {
        this.pieView = pieView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        pieView.setPieAngle(360f * pieView.getPercentage() / 100f * interpolatedTime);
    }
}
