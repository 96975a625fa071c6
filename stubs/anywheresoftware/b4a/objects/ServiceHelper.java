// Stand-in for the B4A runtime's ServiceHelper: starting a module's service from its receiver and
// handing the start intent on. This project has no starter code, so the starter counts as ready.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
		BA.LogInfo("service helper ready");
	}

	/** Services here run in the background only; stops a foreground state if one was set. */
	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static Runnable waitForLayout;

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		public static boolean startFromServiceCreate(BA ba, boolean alwaysFalse) {
			return true;
		}

		/** Runs the start now, as the starter is ready. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			waitForLayout = runnable;
			BA.handler.post(runnable);
		}

		public static void removeWaitForLayout() {
			BA.handler.removeCallbacks(waitForLayout);
			waitForLayout = null;
		}

		/** The activity may post its layout wait at once, as the starter is ready. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean alwaysFalse) {
			return true;
		}

		/** The broadcast that started the service, carried as "b4a_internal_intent", or the intent itself. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}
	}
}
