/*
 * Checks SlideSwitchWrapper under Robolectric: taps that raise its open and close events, no event
 * when a module lacks the sub, taking a designer panel's place, and moving the switch. Each test
 * builds a new screen with a BALayout and loads the subs of one of two small module classes into
 * the switch's BA. Those static subs record each token and sender in shared lists.
 */
package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class SlideSwitchWrapperTest {
	/**
	 * Static because the module subs are static and have no instance to write to; screen clears
	 * both lists before each test.
	 */
	static final ArrayList<Object> tokens = new ArrayList<Object>();
	static final ArrayList<Object> senders = new ArrayList<Object>();

	/** A B4A module with an open sub and no close sub. */
	public static class OpenOnly {
		public static String _sw_open(Object sender, Object token) {
			tokens.add("open " + token);
			senders.add(sender);
			return "";
		}
	}

	/** A B4A module with both subs. */
	public static class Module {
		public static String _sw_open(Object sender, Object token) {
			return OpenOnly._sw_open(sender, token);
		}

		public static String _sw_close(Object sender, Object token) {
			tokens.add("close " + token);
			senders.add(sender);
			return "";
		}
	}

	BALayout parent;
	/**
	 * JUnit makes a new test instance for each test, so each test starts with a switch that is not
	 * yet initialized.
	 */
	SlideSwitchWrapper sw = new SlideSwitchWrapper();

	@Before
	public void screen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		parent = new BALayout(activity);
		activity.setContentView(parent);
		tokens.clear();
		senders.clear();
	}

	void initialize(Class<?> module) {
		// The BA is named after the module class and loads its subs, so the switch raises its
		// events into that class.
		BA ba = new BA(parent.getContext(), parent, null, "de.torviro", module.getName());
		ba.loadHtSubs(module);
		sw.Initialize(ba, "SW");
	}

	@Test
	public void tapsRaiseOpenThenCloseWithTheToken() {
		initialize(Module.class);
		sw.AddToParent(parent, 10, 20, 100, 40);
		sw.setToken("t1");
		// The first tap turns the switch on and raises open; the second turns it off and raises
		// close.
		sw.getObject().performClick();
		assertTrue(sw.getState());
		sw.getObject().performClick();
		assertEquals(java.util.Arrays.asList("open t1", "close t1"), tokens);
		assertEquals(java.util.Arrays.asList(sw, sw), senders);
	}

	@Test
	public void noSubNoEvent() {
		// With no close sub, the second tap still turns the switch off but only the open event is
		// recorded; the token was never set, so it reads null.
		initialize(OpenOnly.class);
		sw.AddToParent(parent, 10, 20, 100, 40);
		sw.getObject().performClick();
		sw.getObject().performClick();
		assertFalse(sw.getState());
		assertEquals(java.util.Arrays.asList("open null"), tokens);
	}

	@Test
	public void designerViewTakesThePanelsPlace() {
		initialize(Module.class);
		PanelWrapper base = new PanelWrapper();
		base.Initialize(new BA(parent.getContext(), parent, null, "de.torviro", "designer"), "");
		// The panel sits at left 30, top 40, width 120 and height 50, the numbers the switch must
		// take over.
		parent.addView(base.getObject(), new BALayout.LayoutParams(30, 40, 120, 50));
		sw.DesignerCreateView(base, null, null);
		assertNull(base.getObject().getParent());
		assertEquals(parent, sw.getObject().getParent());
		assertEquals(30, sw.getLeft());
		assertEquals(40, sw.getTop());
		assertEquals(120, sw.getObject().getLayoutParams().width);
	}

	@Test
	public void setLeftMovesTheSwitch() {
		initialize(Module.class);
		sw.AddToParent(parent, 10, 20, 100, 40);
		sw.setLeft(60);
		sw.setTop(5);
		// Runs the looper's queued work before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60, sw.getObject().getLeft());
		assertEquals(5, sw.getObject().getTop());
	}
}
