/*
 * Builds each frame's matrix with a graphics Camera. The angle is interpolated between the two
 * bounds and turned into a Y-axis rotation, which is then shifted so it pivots on the given
 * centre.
 */
package app.sdk.ads;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY), from one angle to another: the
 * banner's flip between two creatives.
 */
public class RotationAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private Camera camera;

	public RotationAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera is created here, so applyTransformation relies on the framework calling
		// initialize first.
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		camera.save();
		// Example: from 0 to 90 degrees, an interpolatedTime of 0.5 gives 45.
		camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
		camera.getMatrix(matrix);
		// save and restore keep each frame's rotation from adding onto the previous frame's.
		camera.restore();
		// Moving the centre to the origin before the rotation and back after makes the turn pivot
		// there. Without both translations the view would turn about its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
