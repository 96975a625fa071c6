// Stand-in for the B4A runtime's ActivityWrapper: the activity's BALayout, with layouts loaded
// from res/layout/<name>.xml.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/**
	 * B4A loads a designer .bal file from the assets; this stub instead inflates the Android XML
	 * layout res/layout/<lowercased name>.
	 */
	public void LoadLayout(String layoutFile, BA ba) {
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", BA.packageName);
		View v = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
		AddView(v, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
