/*
 * Starts the game and checks that the SDK's login screen becomes the active activity, then dumps
 * that screen for a person to inspect. collectTexts walks the view tree and lists each visible
 * text with its hint; the drawing step lays the screen out at a fixed 480 by 800 pixels and writes
 * it as a PNG.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.manager.impl.ActivityTracker;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.GalvolinString;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The start: the game's activity sets the SDK going and its login screen comes up. Run alone, it
 * prints what the screen on top shows and saves a screenshot to target/screen.png.
 */
public class AppActivityTest extends SdkTestBase {

	@Test
	public void startOpensTheLoginScreenThroughInit() throws Exception {
		OriginalLoginActivity screen = startGame();
		settle();
		// ActivityTracker must report the login screen as the activity on top once the start
		// settles.
		assertEquals(screen, new ActivityTracker().getActiveActivity());
		// The start loads the SDK's strings, so a known one is no longer empty.
		assertTrue(GalvolinString.username_blank.length() > 0);

		StringBuilder texts = new StringBuilder();
		collectTexts(screen.getWindow().getDecorView(), texts);
		System.out.println("Screen on top: " + screen.getClass().getName() + "\n" + texts);
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Measuring with EXACTLY specs and laying out to the same bounds sizes the tree to the 480
		// by 800 bitmap before it is drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		root.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory; FileOutputStream throws if target doesn't
		// exist there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// A view that isn't visible is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Buttons and edit fields are TextViews too; each adds a line "  [text] hint", with
		// nothing after the bracket when there is no hint.
		if (view instanceof TextView)
			texts.append("  [").append(((TextView) view).getText()).append("] ")
					.append(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint())
					.append("\n");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
