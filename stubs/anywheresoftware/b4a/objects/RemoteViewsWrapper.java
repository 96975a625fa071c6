// Stand-in for the B4A runtime's RemoteViewsWrapper: a home-screen widget's views, updated by view
// name, with the widget's events routed back to the module that owns it.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	static final String CLICK_EXTRA = "b4a_widget_click";
	private RemoteViews current;
	private String eventName;

	/**
	 * Each view whose "<view>_click" sub exists in the module gets a tap broadcast to the module's
	 * receiver.
	 */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.eventName = eventName.toLowerCase(BA.cul);
		rv.current = new RemoteViews(BA.packageName, layoutId);
		for (String sub : ba.htSubs.keySet()) {
			if (!sub.endsWith("_click"))
				continue;
			String view = sub.substring(0, sub.length() - "_click".length());
			int id = id(ba, view);
			if (id == 0)
				continue;
			Intent tap = new Intent().setComponent(receiver(ba)).putExtra(CLICK_EXTRA, view);
			rv.current.setOnClickPendingIntent(id, PendingIntent.getBroadcast(ba.context, id, tap,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		return rv;
	}

	private static int id(BA ba, String viewName) {
		return ba.context.getResources().getIdentifier(viewName.toLowerCase(BA.cul), "id", BA.packageName);
	}

	private static ComponentName receiver(BA ba) {
		String module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		return new ComponentName(ba.context.getPackageName(), ba.className + "$" + module + "_BR");
	}

	public void SetText(BA ba, String viewName, CharSequence text) {
		current.setTextViewText(id(ba, viewName), text);
	}

	public void SetImage(BA ba, String viewName, Bitmap image) {
		current.setImageViewBitmap(id(ba, viewName), image);
	}

	/** Pushes the views to every widget of the module's receiver. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
		manager.updateAppWidget(manager.getAppWidgetIds(receiver(ba)), current);
	}

	/**
	 * A tap raises "<view>_click"; APPWIDGET_UPDATE raises "<event>_requestupdate" and
	 * APPWIDGET_DISABLED "<event>_disabled". True when the intent was one of these.
	 */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		String view = intent.getStringExtra(CLICK_EXTRA);
		if (view != null) {
			ba.raiseEvent(this, view + "_click");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_requestupdate");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
			ba.raiseEvent(this, eventName + "_disabled");
			return true;
		}
		return false;
	}
}
