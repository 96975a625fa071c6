// Stand-in for the B4A runtime's Common keywords: screen units, rounding, colours, logging, files,
// bitmaps, and starting and stopping modules. Only the members this project calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** Set from the device scale by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final DateTime DateTime = new DateTime();

	/** A custom view that the designer creates in place of a panel. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String EventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static class Colors {
		public final int White = 0xFFFFFFFF;

		public int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public final int RIGHT = android.view.Gravity.RIGHT;
	}

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** The object whose event is running. */
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** Percent of the width of the activity's layout. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static long Round(double number) {
		return Math.round(number);
	}

	public static double Round2(double number, int decimalPlaces) {
		double shift = Math.pow(10, decimalPlaces);
		return Math.round(number * shift) / shift;
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** activity is an Intent or an activity class. */
	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.context;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** "" stops the calling service; else the service class given. */
	public static void StopService(BA ba, Object service) {
		if ("".equals(service))
			ba.service.stopSelf();
		else
			ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}
}
