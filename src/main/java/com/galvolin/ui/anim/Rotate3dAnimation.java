package com.galvolin.ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY). Mode 1 (forward) and 3 (back)
 * turn the old screen away to the edge; mode 0 (forward) and 2 (back) turn the new one in from the
 * other edge.
 */
public class Rotate3dAnimation extends Animation {
	private final float centerX;
	private final float centerY;
	private final float fromDegrees;
	private final float toDegrees;
	private Camera camera;

	public Rotate3dAnimation(float centerX, float centerY, int mode) {
		this.centerX = centerX;
		this.centerY = centerY;
		// Mode 0 turns -90 to 0, mode 1 turns 0 to 90, mode 2 turns 90 to 0 and mode 3 turns 0 to
		// -90. Any other mode stays at 0.
		this.fromDegrees = (mode == 0) ? -90.0F : (mode == 2) ? 90.0F : 0.0F;
		this.toDegrees = (mode == 1) ? 90.0F : (mode == 3) ? -90.0F : 0.0F;
		// Each half of a switch takes 250 ms.
		setDuration(250L);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera exists only after initialize, which must run before applyTransformation.
		this.camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		this.camera.save();
		// Example: at half time, mode 0 is at -45 degrees.
		this.camera.rotateY(this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime);
		this.camera.getMatrix(matrix);
		this.camera.restore();
		// Moves the pivot from the view's top-left corner to (centerX, centerY).
		matrix.preTranslate(-this.centerX, -this.centerY);
		matrix.postTranslate(this.centerX, this.centerY);
	}
}
