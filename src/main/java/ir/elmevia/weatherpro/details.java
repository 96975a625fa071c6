/*
 * Shows one of four scrolling pages of a weather app inside an Android activity run by the B4A
 * runtime: 25 hourly entries, 7 daily entries, the hourly entries of one chosen day, or an about
 * page. The lifecycle methods build a process-wide BA once and wait for the first real layout
 * pass. They then raise Globals, activity_create and activity_resume in that order, and the static
 * _h1 in _activity_create picks the page. The fill methods read forecast rows from the day and
 * hour lists of the main module and map weather code and cloud cover to a text and an asset icon.
 * Each fill method lays out one navy panel of labels per row. mostCurrent, processBA and the
 * static fields are shared by every instance, so the fill methods need mostCurrent set and its
 * activityBA created.
 */
package ir.elmevia.weatherpro;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every framework callback here either raises a named event such as activity_create,
 * activity_resume, activity_pause or activity_keypress through processBA, or runs a hook of the
 * same lowercase name so the runtime can intercept it.
 */
public class details extends Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause unless dontPause
	 * is set; posted runnables compare against it so work for a replaced instance is dropped.
	 */
	public static details mostCurrent;
	/**
	 * Static, reset in every onCreate and set by WaitForLayout once the root layout has a real
	 * width, so the create sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; passed to the handler
	 * as its first-time argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate only and reused by later instances;
	 * it dispatches events and hooks and holds the paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout; null until afterFirstLayout, which onResume
	 * relies on to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so that the next onCreate can
     * finish it and only one instance stays alive; being weak, it does not keep a destroyed
     * instance in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the event subs of this
		// class and records the display density used for scaling; later instances reuse all of it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.elmevia.weatherpro", "ir.elmevia.weatherpro.details");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance that paused without finishing is finished here, unless the weak
			// reference has been cleared or it points at this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (details).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create and activity_resume, so
        // events are not treated as coming from a running activity during setup.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so the title bar is removed
        // before the layout is attached two lines below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the shared link to the previous activity runtime; afterFirstLayout publishes the
		// new one once it exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so the poll below runs the create sequence again even though an
		// earlier instance already set the static flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper, and the 5 ms layout poll is posted from here only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then copies
	 * its measured size into its layout params and runs afterFirstLayout once; it stops at once if
	 * creation already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the params' size with the measured pixel size, for example width 1080 and
			// height 1920, before any layout or view is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and the activity wrapper, then raises Globals,
	 * activity_create and activity_resume in that order and asks the menu to rebuild. Both
	 * identity checks return early if another instance became current meanwhile, because the
	 * events then belong to that instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.elmevia.weatherpro", "ir.elmevia.weatherpro.details");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so that views made for this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the very first creation and CREATE with the
        // objects it needs, and the activity wrapper is rebound afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.elmevia.weatherpro.details", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of the main module come first and this module's Globals second, both
        // before activity_create, so _globals has made the scroll view and typeface by the time
        // _activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (details) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the event, so the handler sees true on the first creation
        // in the process and false on every later one.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started or replaced another instance; in that case resume is
		// not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (details) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called by reflection so that items added
        // during activity_create appear in the menu; any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Collects items before the menu exists; the list is created on first use and read by
	 * onCreateOptionsMenu, which returns false while it is still null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	        // The action bar home button is enabled only when an activity_actionbarhomeclick sub
	        // exists; the calls go through reflection and any exception is only printed.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored item becomes an entry with its optional icon, is placed in the action
			// bar when addToBar is set and there is room, and gets a listener for its lowercased
			// event name.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(
						mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the default handling, since stored items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching sub exists, so no event is dispatched that nothing handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Stores the lowercased event name; a click raises that name plus _click, for example
	 * refresh_click for event name Refresh, with the item title as sender, and always consumes the
	 * click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity class, which callers use when they need the class rather than an
     * instance.
     */
    public static Class<?> getObject() {
		return details.class;
	}
	/**
	 * Cached answers of subExists, null until the first key event of this instance, so each lookup
	 * runs once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before any sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a keypress sub, the back key on API 18 and later is handled on a later handler
			// turn and reported as consumed at once. Other keys, and back on older APIs, are
			// handled inline and fall through to the framework when the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key, false for
	 * the back key finishes this activity, and false for any other key returns false so onKeyDown
	 * passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	// Same pattern as onKeyDown without the deferred path: a hook can consume the key, and
    	// activity_keyup is raised only when its sub exists, with null or true consuming it.
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported if creation never finished, so _activity is still null, or if
        // another instance is now current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (details) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (details) Pause event (activity is not paused). **");
        // UserClosed is isFinishing, so the handler can tell a finishing activity from one only
        // going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, which
        // makes pending ResumeMessage and WaitForLayout runs do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The instance is gone, so no later onCreate should try to finish it through this
		// reference.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current again before the resume message is posted, because ResumeMessage checks for
        // this exact instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after onResume and its hook
        	// have returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs; a pause in between clears mostCurrent and the message
     * does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get()) 
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (details) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result first; the hook then receives only the request and
		// result codes, without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the event named globals with no arguments; in this module _globals is the sub of that
	 * name.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// permissions and grantResults are read in parallel by the same index, and each event goes
		// through the cross-thread raise path.
		for (int i = 0;i < permissions.length;i++) {
			// Each permission is raised as its own event, with true when that permission was granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Finds the main class by the app package name and invokes its initializeProcessGlobals by
	 * reflection; any failure, such as a missing class or method, is rethrown unchecked and stops
	 * the create sequence.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Description text and icon code of the row being built; static, and overwritten by each row's
 * weather code and cloud cover before they are read.
 */
public static String  _desc = "";
public static String  _imgc = "";
/**
 * Chooses the page in _activity_create: 1 hourly, 2 daily, 3 hours of one day, 4 about; any other
 * value leaves the scroll view empty. _process_globals resets it to 0.
 */
public static int  _h1 = 0;
/**
 * First and last index into the main module's hour list, both inclusive, shown by
 * _fillscrollviewd0.
 */
public static int  _i1 = 0;
public static int  _i2 = 0;
/**
 * Sunrise and sunset of the first or chosen day and of the next day, kept as text timestamps in
 * seconds and compared with each hour's time to pick day or night icons.
 */
public static String  _sunrise0 = "";
public static String  _sunset0 = "";
public static String  _sunrise1 = "";
public static String  _sunset1 = "";
/**
 * Scroll view that holds every page; created by _globals and initialized and added in
 * _activity_create.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * Typeface loaded from assets in _globals and applied to every label on every page.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _typ = null;
/**
 * Module references; of these only _main is read here, for its day and hour lists, _wday and _ft.
 */
public main _main = null;
public starter _starter = null;
public selectcity _selectcity = null;
public radar _radar = null;
public scrollinglabels _scrollinglabels = null;
public widgetser _widgetser = null;
public httputils2service _httputils2service = null;
/**
 * Loads the detailsly layout, then adds a scroll view covering the whole activity and fills it
 * according to _h1. The inner panel starts at height 500 and each fill method sets its own height.
 * The first-time argument is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _version0 = null;
anywheresoftware.b4a.objects.LabelWrapper _name0 = null;
anywheresoftware.b4a.objects.LabelWrapper _email0 = null;
mostCurrent._activity.LoadLayout("detailsly",mostCurrent.activityBA);
mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,(int) (500));
// Placed at 0,0 with 100% of width and height, so the scroll view fills the activity on top of the
// loaded layout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (_h1==1) { 
_fillscrollviewh();}
else if(_h1==2) { 
_fillscrollviewd();}
else if(_h1==3) { 
_fillscrollviewd0();}
else if(_h1==4) { 
// About page: app name, version and contact address
_version0 = new anywheresoftware.b4a.objects.LabelWrapper();
_name0 = new anywheresoftware.b4a.objects.LabelWrapper();
_email0 = new anywheresoftware.b4a.objects.LabelWrapper();
_name0.Initialize(mostCurrent.activityBA,"");
// The three about lines sit at 2%, 6% and 10% of the height, each 90% wide and 3% tall.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_name0.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_name0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_name0.setText(BA.ObjectToCharSequence("هواشناسی و رادار"));
_version0.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_version0.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_version0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_version0.setText(BA.ObjectToCharSequence("نسخه 2.2"));
_email0.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_email0.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_email0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_email0.setText(BA.ObjectToCharSequence("ایمیل: info@weather.example"));
// Only the name line is fitted to its box; the version and contact lines copy its size so all
// three match.
_settextsize(_name0,_name0.getText());
_version0.setTextSize(_name0.getTextSize());
_email0.setTextSize(_name0.getTextSize());
_name0.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_version0.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_email0.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
 };
return "";
}
/**
 * Builds seven day panels from entries 0 to 6 of the main module's day list, so that list needs at
 * least seven entries. Each panel shows icon, weekday and date, description, precipitation, max
 * and min temperature, cloud cover, humidity, dew point, wind speed and direction, sunrise and
 * sunset.
 */
public static String  _fillscrollviewd() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _po = null;
int _i = 0;
main._daysadaptor _d = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
com.datetime.mc7.MC7DateTime _hd = null;
String _tar = "";
String _sd = "";
int _panelheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lsp = null;
anywheresoftware.b4a.objects.LabelWrapper _lrh = null;
anywheresoftware.b4a.objects.LabelWrapper _lst = null;
anywheresoftware.b4a.objects.LabelWrapper _lct = null;
anywheresoftware.b4a.objects.LabelWrapper _lht = null;
anywheresoftware.b4a.objects.LabelWrapper _lwh = null;
anywheresoftware.b4a.objects.LabelWrapper _lsr = null;
anywheresoftware.b4a.objects.LabelWrapper _lrf = null;
anywheresoftware.b4a.objects.LabelWrapper _ldp = null;
anywheresoftware.b4a.objects.LabelWrapper _lwd = null;
anywheresoftware.b4a.objects.LabelWrapper _ld = null;
double _dsd = 0;
String _wdir1 = "";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_po = new anywheresoftware.b4a.objects.PanelWrapper();
_i = (int) (0);
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_hd = new com.datetime.mc7.MC7DateTime();
_tar = "";
_sd = "";
_panelheight = (int) (0);
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lsp = new anywheresoftware.b4a.objects.LabelWrapper();
_lrh = new anywheresoftware.b4a.objects.LabelWrapper();
_lst = new anywheresoftware.b4a.objects.LabelWrapper();
_lct = new anywheresoftware.b4a.objects.LabelWrapper();
_lht = new anywheresoftware.b4a.objects.LabelWrapper();
_lwh = new anywheresoftware.b4a.objects.LabelWrapper();
_lsr = new anywheresoftware.b4a.objects.LabelWrapper();
_lrf = new anywheresoftware.b4a.objects.LabelWrapper();
_ldp = new anywheresoftware.b4a.objects.LabelWrapper();
_lwd = new anywheresoftware.b4a.objects.LabelWrapper();
_ld = new anywheresoftware.b4a.objects.LabelWrapper();
_dsd = 0;
_wdir1 = "";
// Rows go onto the scroll view's inner panel, whose white background shows through the 1 dip gaps
// between the navy rows.
_po = mostCurrent._scrollview1.getPanel();
_po.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
{
final int step = 1;
final int limit = (int) (6);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Each row holds text fields that are parsed with Double.parseDouble below, so a non-numeric value
// throws and ends the fill with an exception.
_d = (main._daysadaptor)(mostCurrent._main._dayslist.Get(_i));
// Initialize gives the reused wrapper a new view each pass, so one variable serves all seven rows;
// the labels below are reused the same way.
_p1.Initialize(mostCurrent.activityBA,"");
_panelheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA);
// Row i starts at i times (row height plus 1 dip); with a row height of 500 px and 1 dip equal to
// 3 px, row 2 starts at 1006.
_po.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (_panelheight*_i+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._scrollview1.getWidth(),_panelheight);
_p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128)));
// switchObjectToInt returns the position of the matching code in the list that follows, so case
// numbers are list positions, not codes: case 4 is code 45, case 5 is 48 and case 25 is 95.
switch (BA.switchObjectToInt(_d.weathercode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(45),BA.NumberToString(48),BA.NumberToString(51),BA.NumberToString(53),BA.NumberToString(55),BA.NumberToString(56),BA.NumberToString(57),BA.NumberToString(61),BA.NumberToString(63),BA.NumberToString(65),BA.NumberToString(66),BA.NumberToString(67),BA.NumberToString(71),BA.NumberToString(73),BA.NumberToString(75),BA.NumberToString(77),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(95),BA.NumberToString(96),BA.NumberToString(99))) {
case 0: {
_desc = "آسمان صاف";
_imgc = "0";
 break; }
case 1: {
_desc = "کمی ابری";
_imgc = "1";
 break; }
case 2: {
_desc = "نیمه ابری";
_imgc = "2";
 break; }
case 3: {
_desc = "پوشیده از ابر";
_imgc = "3";
 break; }
case 4: 
case 5: {
_desc = "مه";
_imgc = "45";
 break; }
case 6: 
case 7: 
case 8: 
case 9: 
case 10: {
_desc = "نم\u200cنم باران";
_imgc = "51";
 break; }
case 11: 
case 12: 
case 13: 
case 14: 
case 15: {
_desc = "بارش باران";
_imgc = "61";
 break; }
case 16: 
case 17: 
case 18: 
case 19: {
_desc = "بارش برف";
_imgc = "73";
 break; }
case 20: 
case 21: 
case 22: {
_desc = "رگبار باران";
_imgc = "80";
 break; }
case 23: 
case 24: {
_desc = "رگبار برف";
_imgc = "85";
 break; }
case 25: {
_desc = "باران و رعدوبرق";
_imgc = "95";
 break; }
case 26: 
case 27: {
_desc = "رعدوبرق و تگرگ";
_imgc = "95";
 break; }
}
;
// For clear or cloudy codes the cloud cover decides the description and icon
if (Double.parseDouble(_d.weathercode)<4) { 
// Example: code 2 with clouds 50 fails the under-8 and 8-to-35 tests and takes the 35-to-80
// branch, giving icon 2 and its text.
if (Double.parseDouble(_d.clouds)<8) { 
_desc = "آسمان صاف";
_imgc = "0";
 }else 
if (Double.parseDouble(_d.clouds)>=8 && Double.parseDouble(_d.clouds)<35) { 
_desc = "کمی ابری";
_imgc = "1";
 }else 
if (Double.parseDouble(_d.clouds)>=35 && Double.parseDouble(_d.clouds)<80) { 
_desc = "نیمه ابری";
_imgc = "2";
 }else 
if (Double.parseDouble(_d.clouds)>=80) { 
_desc = "پوشیده از ابر";
_imgc = "3";
 };
 };
// The icon asset is the icon code plus d.png, for example 61d.png; the daily page always uses the
// day variant.
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"d.png");
_hd = new com.datetime.mc7.MC7DateTime();
// time is in seconds, so it is multiplied by 1000 for the millisecond initializer; 1700000000
// becomes 1700000000000.
_hd.Initialize2((long) (Double.parseDouble(_d.time)*1000));
// Year, month and day come from the solar-calendar getters of the date library and are joined with
// slashes without zero padding.
_sd = BA.NumberToString(_hd.getShYear())+"/"+BA.NumberToString(_hd.getShMonth())+"/"+BA.NumberToString(_hd.getShDay());
_tar = BA.NumberToString(_hd.dayOfWeek2(_hd.getShYear(),_hd.getShMonth(),_hd.getShDay()));
// dayOfWeek2 gives 0 to 6, turned into Persian weekday names with index 0 being Saturday.
switch (BA.switchObjectToInt(_tar,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_tar = "شنبه";
 break; }
case 1: {
_tar = "یک\u200cشنبه";
 break; }
case 2: {
_tar = "دو\u200cشنبه";
 break; }
case 3: {
_tar = "سه\u200cشنبه";
 break; }
case 4: {
_tar = "چهار\u200cشنبه";
 break; }
case 5: {
_tar = "پنج\u200cشنبه";
 break; }
case 6: {
_tar = "جمعه";
 break; }
}
;
_im.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_im.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_im.setBitmap(_b.getObject());
_l1.Initialize(mostCurrent.activityBA,"");
// Right-column labels start at 55% of the width and are 43% wide, left-column labels start at 1%;
// rows of 3% height step down the panel in 3% increments.
_p1.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l1.setText(BA.ObjectToCharSequence(_tar+"   "+_sd));
_lsp.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lsp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lsp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lsp.setText(BA.ObjectToCharSequence(_desc));
_lrh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Precipitation is rounded to one decimal, so 2.36 is shown as 2.4.
_lrh.setText(BA.ObjectToCharSequence("مقدار بارش (mm): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_d.prec),(int) (1)))));
_lrf.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lrf.setText(BA.ObjectToCharSequence("پوشش ابر (%): "+_d.clouds));
_lht.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lht.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lht.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lht.setText(BA.ObjectToCharSequence("رطوبت (%): "+_d.humidity));
_ldp.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_ldp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_ldp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ldp.setText(BA.ObjectToCharSequence("نقطه شبنم (C): "+_d.dewpoint));
_lst.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lst.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// Temperatures are rounded to whole degrees before display, so 21.6 shows as 22.
_lst.setText(BA.ObjectToCharSequence("حداکثر دما (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_d.maxTemp)))));
_lst.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lct.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lct.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lct.setText(BA.ObjectToCharSequence("حداقل دما (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_d.minTemp)))));
_lct.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lwh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwh.setText(BA.ObjectToCharSequence("سرعت باد: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_d.windspeed)))+" متر بر ثانیه"));
_lwh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dsd = (float) Double.parseDouble(_d.winddegree);
if (_dsd>11.25 && _dsd<33.75) { 
_wdir1 = "شمالی شمال شرقی";
 }else if(_dsd>33.75 && _dsd<56.25) { 
_wdir1 = "شمال شرقی";
 }else if(_dsd>56.25 && _dsd<78.75) { 
_wdir1 = "شرقی شمال شرقی";
 }else if(_dsd>78.75 && _dsd<101.25) { 
_wdir1 = "شرقی";
 }else if(_dsd>101.25 && _dsd<123.75) { 
_wdir1 = "شرقی جنوب شرقی";
 }else if(_dsd>123.75 && _dsd<146.25) { 
_wdir1 = "جنوب شرقی";
 }else if(_dsd>146.25 && _dsd<168.75) { 
_wdir1 = "جنوبی جنوب شرقی";
 }else if(_dsd>168.75 && _dsd<191.25) { 
_wdir1 = "جنوبی";
 }else if(_dsd>191.25 && _dsd<213.75) { 
_wdir1 = "جنوبی جنوب غربی";
 }else if(_dsd>213.75 && _dsd<236.25) { 
_wdir1 = "جنوب غربی";
 }else if(_dsd>236.25 && _dsd<258.75) { 
_wdir1 = "غربی جنوب غربی";
 }else if(_dsd>258.75 && _dsd<281.25) { 
_wdir1 = "غربی";
 }else if(_dsd>281.25 && _dsd<303.75) { 
_wdir1 = "غربی شمال غربی";
 }else if(_dsd>303.75 && _dsd<326.25) { 
_wdir1 = "شمال غربی";
 }else if(_dsd>326.25 && _dsd<348.75) { 
_wdir1 = "شمالی شمال غربی";
 }else if(_dsd>348.75 || _dsd<11.25) { 
_wdir1 = "شمالی";
 }else {
_wdir1 = "";
 };
// No direction is shown when there is no wind
if (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_d.windspeed))==0) { 
_wdir1 = "";
 };
_lwd.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwd.setText(BA.ObjectToCharSequence("جهت باد: "+_wdir1));
_lwd.setTextSize((float) (14));
_lwd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_hd = new com.datetime.mc7.MC7DateTime();
_hd.Initialize2((long) (Double.parseDouble(_d.sunrise)*1000));
// Minutes under 10 get a leading zero, so 7 becomes 07 and sunrise reads 6:07; the hour is not
// padded.
_tar = BA.NumberToString(_hd.getMinute());
if (Double.parseDouble(_tar)<10) { 
_tar = "0"+_tar;};
_sd = BA.NumberToString(_hd.getHour());
_lsr.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lsr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lsr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lsr.setText(BA.ObjectToCharSequence("طلوع خورشید: "+_sd+":"+_tar));
_hd = new com.datetime.mc7.MC7DateTime();
_hd.Initialize2((long) (Double.parseDouble(_d.sunset)*1000));
_ld.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_ld.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_tar = BA.NumberToString(_hd.getMinute());
if (Double.parseDouble(_tar)<10) { 
_tar = "0"+_tar;};
_sd = BA.NumberToString(_hd.getHour());
_ld.setText(BA.ObjectToCharSequence("غروب خورشید: "+_sd+":"+_tar));
_ld.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only the date line is fitted by _settextsize; every other label copies its size, so the whole
// row uses one size chosen from that line.
_settextsize(_l1,_l1.getText());
_lsp.setTextSize(_l1.getTextSize());
_lrh.setTextSize(_l1.getTextSize());
_lst.setTextSize(_l1.getTextSize());
_lct.setTextSize(_l1.getTextSize());
_lwh.setTextSize(_l1.getTextSize());
_lwd.setTextSize(_l1.getTextSize());
_lsr.setTextSize(_l1.getTextSize());
_ld.setTextSize(_l1.getTextSize());
_lrf.setTextSize(_l1.getTextSize());
_lht.setTextSize(_l1.getTextSize());
_ldp.setTextSize(_l1.getTextSize());
_l1.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lsp.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lst.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lct.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwd.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lsr.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_ld.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrf.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lht.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_ldp.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
 }
};
// Inner height covers seven rows and seven gaps, 7 times (row height plus 1 dip); with 500 px rows
// and 3 px per dip that is 3521 px.
_po.setHeight((int) (_panelheight*7+7*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Shows the hourly entries of the day index main._wday, one panel each, with time, weekday,
 * description, temperature, precipitation, cloud cover, humidity, dew point and wind. Day or night
 * icons use that day's sunrise and sunset.
 */
public static String  _fillscrollviewd0() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _po = null;
int _i = 0;
main._hoursadaptor _h = null;
main._daysadaptor _d = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
com.datetime.mc7.MC7DateTime _hd = null;
String _tar = "";
String _sd = "";
int _panelheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lsp = null;
anywheresoftware.b4a.objects.LabelWrapper _lrh = null;
anywheresoftware.b4a.objects.LabelWrapper _lco = null;
anywheresoftware.b4a.objects.LabelWrapper _lwh = null;
anywheresoftware.b4a.objects.LabelWrapper _lrf = null;
anywheresoftware.b4a.objects.LabelWrapper _lcc = null;
anywheresoftware.b4a.objects.LabelWrapper _lhu = null;
anywheresoftware.b4a.objects.LabelWrapper _ld = null;
anywheresoftware.b4a.objects.LabelWrapper _lwd = null;
double _dsd = 0;
String _wdir1 = "";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_po = new anywheresoftware.b4a.objects.PanelWrapper();
_i = (int) (0);
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_hd = new com.datetime.mc7.MC7DateTime();
_tar = "";
_sd = "";
_panelheight = (int) (0);
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lsp = new anywheresoftware.b4a.objects.LabelWrapper();
_lrh = new anywheresoftware.b4a.objects.LabelWrapper();
_lco = new anywheresoftware.b4a.objects.LabelWrapper();
_lwh = new anywheresoftware.b4a.objects.LabelWrapper();
_lrf = new anywheresoftware.b4a.objects.LabelWrapper();
_lcc = new anywheresoftware.b4a.objects.LabelWrapper();
_lhu = new anywheresoftware.b4a.objects.LabelWrapper();
_ld = new anywheresoftware.b4a.objects.LabelWrapper();
_lwd = new anywheresoftware.b4a.objects.LabelWrapper();
_dsd = 0;
_wdir1 = "";
// Range of hourly entries belonging to the selected day
switch (BA.switchObjectToInt(mostCurrent._main._wday,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_i1 = (int) (0);
_i2 = mostCurrent._main._ft;
 break; }
case 1: {
_i1 = (int) (mostCurrent._main._ft+1);
_i2 = (int) (mostCurrent._main._ft+24);
 break; }
case 2: {
_i1 = (int) (mostCurrent._main._ft+25);
_i2 = (int) (mostCurrent._main._ft+48);
 break; }
case 3: {
_i1 = (int) (mostCurrent._main._ft+49);
_i2 = (int) (mostCurrent._main._ft+72);
 break; }
case 4: {
_i1 = (int) (mostCurrent._main._ft+73);
_i2 = (int) (mostCurrent._main._ft+96);
 break; }
case 5: {
_i1 = (int) (mostCurrent._main._ft+97);
_i2 = (int) (mostCurrent._main._ft+120);
 break; }
case 6: {
_i1 = (int) (mostCurrent._main._ft+121);
_i2 = (int) (mostCurrent._main._hourslist.getSize()-1);
 break; }
}
;
// Logs _ft and the chosen index range for tracing.
anywheresoftware.b4a.keywords.Common.LogImpl("24194334",BA.NumberToString(mostCurrent._main._ft),0);
anywheresoftware.b4a.keywords.Common.LogImpl("24194335",BA.NumberToString(_i1)+":"+BA.NumberToString(_i2),0);
_po = mostCurrent._scrollview1.getPanel();
_po.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
{
final int step = 1;
final int limit = _i2;
_i = _i1 ;
for (;_i <= limit ;_i = _i + step ) {
_h = (main._hoursadaptor)(mostCurrent._main._hourslist.Get(_i));
_p1.Initialize(mostCurrent.activityBA,"");
_panelheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
// Rows are placed relative to _i1, so the first entry of the day sits at the top of the inner
// panel.
_po.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (_panelheight*(_i-_i1)+(_i-_i1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._scrollview1.getWidth(),_panelheight);
_p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128)));
switch (BA.switchObjectToInt(_h.weathercode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(45),BA.NumberToString(48),BA.NumberToString(51),BA.NumberToString(53),BA.NumberToString(55),BA.NumberToString(56),BA.NumberToString(57),BA.NumberToString(61),BA.NumberToString(63),BA.NumberToString(65),BA.NumberToString(66),BA.NumberToString(67),BA.NumberToString(71),BA.NumberToString(73),BA.NumberToString(75),BA.NumberToString(77),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(95),BA.NumberToString(96),BA.NumberToString(99))) {
case 0: {
_desc = "آسمان صاف";
_imgc = "0";
 break; }
case 1: {
_desc = "کمی ابری";
_imgc = "1";
 break; }
case 2: {
_desc = "نیمه ابری";
_imgc = "2";
 break; }
case 3: {
_desc = "پوشیده از ابر";
_imgc = "3";
 break; }
case 4: 
case 5: {
_desc = "مه";
_imgc = "45";
 break; }
case 6: 
case 7: 
case 8: 
case 9: 
case 10: {
_desc = "نم\u200cنم باران";
_imgc = "51";
 break; }
case 11: 
case 12: 
case 13: 
case 14: 
case 15: {
_desc = "بارش باران";
_imgc = "61";
 break; }
case 16: 
case 17: 
case 18: 
case 19: {
_desc = "بارش برف";
_imgc = "73";
 break; }
case 20: 
case 21: 
case 22: {
_desc = "رگبار باران";
_imgc = "80";
 break; }
case 23: 
case 24: {
_desc = "رگبار برف";
_imgc = "85";
 break; }
case 25: {
_desc = "باران و رعدوبرق";
_imgc = "95";
 break; }
case 26: 
case 27: {
_desc = "رعدوبرق و تگرگ";
_imgc = "95";
 break; }
}
;
// For clear or cloudy codes the cloud cover decides the description and icon
if (Double.parseDouble(_h.weathercode)<4) { 
if (Double.parseDouble(_h.clouds)<8) { 
_desc = "آسمان صاف";
_imgc = "0";
 }else 
if (Double.parseDouble(_h.clouds)>=8 && Double.parseDouble(_h.clouds)<35) { 
_desc = "کمی ابری";
_imgc = "1";
 }else 
if (Double.parseDouble(_h.clouds)>=35 && Double.parseDouble(_h.clouds)<80) { 
_desc = "نیمه ابری";
_imgc = "2";
 }else 
if (Double.parseDouble(_h.clouds)>=80) { 
_desc = "پوشیده از ابر";
_imgc = "3";
 };
 };
// Sun times come from the selected day's entry in the day list and are stored in the shared static
// fields.
_d = (main._daysadaptor)(mostCurrent._main._dayslist.Get(mostCurrent._main._wday));
_sunrise0 = _d.sunrise;
_sunset0 = _d.sunset;
// Day or night icon depending on sunrise and sunset
if (Double.parseDouble(_h.time)<Double.parseDouble(_sunrise0)) { 
// Before sunrise and after sunset the n.png night variant is loaded; between the two, d.png.
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"n.png");
 }else 
if (Double.parseDouble(_h.time)>Double.parseDouble(_sunrise0) && Double.parseDouble(_h.time)<Double.parseDouble(_sunset0)) { 
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"d.png");
 }else 
if (Double.parseDouble(_h.time)>Double.parseDouble(_sunset0)) { 
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"n.png");
 };
_hd = new com.datetime.mc7.MC7DateTime();
_hd.Initialize2((long) (Double.parseDouble(_h.time)*1000));
_tar = BA.NumberToString(_hd.dayOfWeek2(_hd.getShYear(),_hd.getShMonth(),_hd.getShDay()));
switch (BA.switchObjectToInt(_tar,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_tar = "شنبه";
 break; }
case 1: {
_tar = "یک\u200cشنبه";
 break; }
case 2: {
_tar = "دو\u200cشنبه";
 break; }
case 3: {
_tar = "سه\u200cشنبه";
 break; }
case 4: {
_tar = "چهار\u200cشنبه";
 break; }
case 5: {
_tar = "پنج\u200cشنبه";
 break; }
case 6: {
_tar = "جمعه";
 break; }
}
;
// Minutes under 10 are padded, so the time label reads for example 14:05.
_sd = BA.NumberToString(_hd.getMinute());
if (Double.parseDouble(_sd)<10) { 
_sd = "0"+_sd;};
_im.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_im.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_im.setBitmap(_b.getObject());
_l1.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Time shown as hour and padded minute, right-aligned like the weekday label below.
_l1.setText(BA.ObjectToCharSequence(BA.NumberToString(_hd.getHour())+":"+_sd));
_l1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lsp.Initialize(mostCurrent.activityBA,"");
_lsp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_p1.AddView((android.view.View)(_lsp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lsp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lsp.setText(BA.ObjectToCharSequence(_tar));
_lrh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrh.setText(BA.ObjectToCharSequence(_desc));
_lrh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lco.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lco.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lco.setText(BA.ObjectToCharSequence("دما (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.temp)))));
_lco.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lrf.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrf.setText(BA.ObjectToCharSequence("مقدار بارش (mm): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_h.prec),(int) (1)))));
_lrf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lcc.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lcc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lcc.setText(BA.ObjectToCharSequence("پوشش ابر (%): "+_h.clouds));
_lcc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lhu.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lhu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lhu.setText(BA.ObjectToCharSequence("رطوبت (%): "+_h.humidity));
_lhu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ld.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_ld.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_ld.setText(BA.ObjectToCharSequence("نقطه شبنم (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.dewpoint))) ));
_ld.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lwh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwh.setText(BA.ObjectToCharSequence("سرعت باد: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.windSpeed)))+" متر بر ثانیه"));
_lwh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dsd = (float) Double.parseDouble(_h.winddegree);
if (_dsd>11.25 && _dsd<33.75) { 
_wdir1 = "شمالی شمال شرقی";
 }else if(_dsd>33.75 && _dsd<56.25) { 
_wdir1 = "شمال شرقی";
 }else if(_dsd>56.25 && _dsd<78.75) { 
_wdir1 = "شرقی شمال شرقی";
 }else if(_dsd>78.75 && _dsd<101.25) { 
_wdir1 = "شرقی";
 }else if(_dsd>101.25 && _dsd<123.75) { 
_wdir1 = "شرقی جنوب شرقی";
 }else if(_dsd>123.75 && _dsd<146.25) { 
_wdir1 = "جنوب شرقی";
 }else if(_dsd>146.25 && _dsd<168.75) { 
_wdir1 = "جنوبی جنوب شرقی";
 }else if(_dsd>168.75 && _dsd<191.25) { 
_wdir1 = "جنوبی";
 }else if(_dsd>191.25 && _dsd<213.75) { 
_wdir1 = "جنوبی جنوب غربی";
 }else if(_dsd>213.75 && _dsd<236.25) { 
_wdir1 = "جنوب غربی";
 }else if(_dsd>236.25 && _dsd<258.75) { 
_wdir1 = "غربی جنوب غربی";
 }else if(_dsd>258.75 && _dsd<281.25) { 
_wdir1 = "غربی";
 }else if(_dsd>281.25 && _dsd<303.75) { 
_wdir1 = "غربی شمال غربی";
 }else if(_dsd>303.75 && _dsd<326.25) { 
_wdir1 = "شمال غربی";
 }else if(_dsd>326.25 && _dsd<348.75) { 
_wdir1 = "شمالی شمال غربی";
 }else if(_dsd>348.75 || _dsd<11.25) { 
_wdir1 = "شمالی";
 }else {
_wdir1 = "";
 };
// No direction is shown when there is no wind
if (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.windSpeed))==0) { 
_wdir1 = "";
 };
_lwd.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwd.setText(BA.ObjectToCharSequence("جهت باد: "+_wdir1));
_lwd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_settextsize(_l1,_l1.getText());
_lsp.setTextSize(_l1.getTextSize());
_lrh.setTextSize(_l1.getTextSize());
_lco.setTextSize(_l1.getTextSize());
_lrf.setTextSize(_l1.getTextSize());
_lcc.setTextSize(_l1.getTextSize());
_lhu.setTextSize(_l1.getTextSize());
_ld.setTextSize(_l1.getTextSize());
_lwh.setTextSize(_l1.getTextSize());
_lwd.setTextSize(_l1.getTextSize());
_l1.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lsp.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lco.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrf.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lcc.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lhu.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_ld.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwd.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
 }
};
// Height for _i2 minus _i1 plus 1 rows and gaps; 24 rows of 503 px give 12072 px. If the range is
// empty the loop never runs, the row height stays 0 and the height is 0.
_po.setHeight((int) (_panelheight*(_i2-_i1+1)+(_i2-_i1+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Shows hourly entries 0 to 24, that is 25 panels, so the hour list needs at least 25 entries and
 * the day list at least two for today's and tomorrow's sun times. Each panel has the same fields
 * as the one-day page.
 */
public static String  _fillscrollviewh() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _po = null;
int _i = 0;
main._hoursadaptor _h = null;
main._daysadaptor _d = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
com.datetime.mc7.MC7DateTime _hd = null;
String _tar = "";
String _sd = "";
int _panelheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lsp = null;
anywheresoftware.b4a.objects.LabelWrapper _lrh = null;
anywheresoftware.b4a.objects.LabelWrapper _lco = null;
anywheresoftware.b4a.objects.LabelWrapper _lwh = null;
anywheresoftware.b4a.objects.LabelWrapper _lrf = null;
anywheresoftware.b4a.objects.LabelWrapper _lcc = null;
anywheresoftware.b4a.objects.LabelWrapper _lhu = null;
anywheresoftware.b4a.objects.LabelWrapper _ld = null;
anywheresoftware.b4a.objects.LabelWrapper _lwd = null;
double _dsd = 0;
String _wdir1 = "";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_po = new anywheresoftware.b4a.objects.PanelWrapper();
_i = (int) (0);
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_hd = new com.datetime.mc7.MC7DateTime();
_tar = "";
_sd = "";
_panelheight = (int) (0);
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lsp = new anywheresoftware.b4a.objects.LabelWrapper();
_lrh = new anywheresoftware.b4a.objects.LabelWrapper();
_lco = new anywheresoftware.b4a.objects.LabelWrapper();
_lwh = new anywheresoftware.b4a.objects.LabelWrapper();
_lrf = new anywheresoftware.b4a.objects.LabelWrapper();
_lcc = new anywheresoftware.b4a.objects.LabelWrapper();
_lhu = new anywheresoftware.b4a.objects.LabelWrapper();
_ld = new anywheresoftware.b4a.objects.LabelWrapper();
_lwd = new anywheresoftware.b4a.objects.LabelWrapper();
_dsd = 0;
_wdir1 = "";
_po = mostCurrent._scrollview1.getPanel();
_po.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
{
final int step = 1;
final int limit = (int) (24);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// The loop reads up to index 24, so a shorter hour list throws from Get.
_h = (main._hoursadaptor)(mostCurrent._main._hourslist.Get(_i));
_p1.Initialize(mostCurrent.activityBA,"");
_panelheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
_po.AddView((android.view.View)(_p1.getObject()),(int) (0),(int) (_panelheight*_i+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._scrollview1.getWidth(),_panelheight);
_p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128)));
switch (BA.switchObjectToInt(_h.weathercode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(45),BA.NumberToString(48),BA.NumberToString(51),BA.NumberToString(53),BA.NumberToString(55),BA.NumberToString(56),BA.NumberToString(57),BA.NumberToString(61),BA.NumberToString(63),BA.NumberToString(65),BA.NumberToString(66),BA.NumberToString(67),BA.NumberToString(71),BA.NumberToString(73),BA.NumberToString(75),BA.NumberToString(77),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(95),BA.NumberToString(96),BA.NumberToString(99))) {
case 0: {
_desc = "آسمان صاف";
_imgc = "0";
 break; }
case 1: {
_desc = "کمی ابری";
_imgc = "1";
 break; }
case 2: {
_desc = "نیمه ابری";
_imgc = "2";
 break; }
case 3: {
_desc = "پوشیده از ابر";
_imgc = "3";
 break; }
case 4: 
case 5: {
_desc = "مه";
_imgc = "45";
 break; }
case 6: 
case 7: 
case 8: 
case 9: 
case 10: {
_desc = "نم\u200cنم باران";
_imgc = "51";
 break; }
case 11: 
case 12: 
case 13: 
case 14: 
case 15: {
_desc = "بارش باران";
_imgc = "61";
 break; }
case 16: 
case 17: 
case 18: 
case 19: {
_desc = "بارش برف";
_imgc = "73";
 break; }
case 20: 
case 21: 
case 22: {
_desc = "رگبار باران";
_imgc = "80";
 break; }
case 23: 
case 24: {
_desc = "رگبار برف";
_imgc = "85";
 break; }
case 25: {
_desc = "باران و رعد\u200c\u200cوبرق";
_imgc = "95";
 break; }
case 26: 
case 27: {
_desc = "رعد\u200cو\u200cبرق و تگرگ";
_imgc = "95";
 break; }
}
;
// For clear or cloudy codes the cloud cover decides the description and icon
if (Double.parseDouble(_h.weathercode)<4) { 
if (Double.parseDouble(_h.clouds)<8) { 
_desc = "آسمان صاف";
_imgc = "0";
 }else 
if (Double.parseDouble(_h.clouds)>=8 && Double.parseDouble(_h.clouds)<35) { 
_desc = "کمی ابری";
_imgc = "1";
 }else 
if (Double.parseDouble(_h.clouds)>=35 && Double.parseDouble(_h.clouds)<80) { 
_desc = "نیمه ابری";
_imgc = "2";
 }else 
if (Double.parseDouble(_h.clouds)>=80) { 
_desc = "پوشیده از ابر";
_imgc = "3";
 };
 };
// Twenty-five hours can run past midnight, so the sun times of both day 0 and day 1 are loaded.
_d = (main._daysadaptor)(mostCurrent._main._dayslist.Get((int) (0)));
_sunrise0 = _d.sunrise;
_sunset0 = _d.sunset;
_d = (main._daysadaptor)(mostCurrent._main._dayslist.Get((int) (1)));
_sunrise1 = _d.sunrise;
_sunset1 = _d.sunset;
// Day or night icon depending on today's and tomorrow's sunrise and sunset
if (Double.parseDouble(_h.time)<Double.parseDouble(_sunrise0)) { 
// Times after tomorrow's sunset, or exactly on one of the four boundaries, reach the final branch
// and get the night icon.
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"n.png");
 }else 
if (Double.parseDouble(_h.time)>Double.parseDouble(_sunrise0) && Double.parseDouble(_h.time)<Double.parseDouble(_sunset0)) { 
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"d.png");
 }else 
if (Double.parseDouble(_h.time)>Double.parseDouble(_sunset0) && Double.parseDouble(_h.time)<Double.parseDouble(_sunrise1)) { 
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"n.png");
 }else 
if (Double.parseDouble(_h.time)>Double.parseDouble(_sunrise1) && Double.parseDouble(_h.time)<Double.parseDouble(_sunset1)) { 
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"d.png");
 }else {
_b.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_imgc+"n.png");
 };
_hd = new com.datetime.mc7.MC7DateTime();
_hd.Initialize2((long) (Double.parseDouble(_h.time)*1000));
_tar = BA.NumberToString(_hd.dayOfWeek2(_hd.getShYear(),_hd.getShMonth(),_hd.getShDay()));
switch (BA.switchObjectToInt(_tar,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_tar = "شنبه";
 break; }
case 1: {
_tar = "یک\u200cشنبه";
 break; }
case 2: {
_tar = "دو\u200cشنبه";
 break; }
case 3: {
_tar = "سه\u200cشنبه";
 break; }
case 4: {
_tar = "چهار\u200cشنبه";
 break; }
case 5: {
_tar = "پنج\u200cشنبه";
 break; }
case 6: {
_tar = "جمعه";
 break; }
}
;
_sd = BA.NumberToString(_hd.getMinute());
if (Double.parseDouble(_sd)<10) { 
_sd = "0"+_sd;};
_im.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_im.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_im.setBitmap(_b.getObject());
_l1.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l1.setText(BA.ObjectToCharSequence(BA.NumberToString(_hd.getHour())+":"+_sd));
_l1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lsp.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lsp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lsp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lsp.setText(BA.ObjectToCharSequence(_tar));
_lsp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lrh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lrh.setText(BA.ObjectToCharSequence(_desc));
_lco.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lco.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lco.setText(BA.ObjectToCharSequence("دما (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.temp)))));
_lco.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lrf.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lrf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lrf.setText(BA.ObjectToCharSequence("مقدار بارش (mm): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_h.prec),(int) (1)))));
_lrf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lcc.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lcc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lcc.setText(BA.ObjectToCharSequence("پوشش ابر (%): "+_h.clouds));
_lcc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lhu.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lhu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lhu.setText(BA.ObjectToCharSequence("رطوبت (%): "+_h.humidity));
_lhu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ld.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_ld.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_ld.setText(BA.ObjectToCharSequence("نقطه شبنم (C): "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.dewpoint)))));
_ld.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lwh.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwh.setText(BA.ObjectToCharSequence("سرعت باد: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.windSpeed)))+" متر بر ثانیه"));
_lwh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dsd = (float) Double.parseDouble(_h.winddegree);
if (_dsd>11.25 && _dsd<33.75) { 
_wdir1 = "شمالی شمال شرقی";
 }else if(_dsd>33.75 && _dsd<56.25) { 
_wdir1 = "شمال شرقی";
 }else if(_dsd>56.25 && _dsd<78.75) { 
_wdir1 = "شرقی شمال شرقی";
 }else if(_dsd>78.75 && _dsd<101.25) { 
_wdir1 = "شرقی";
 }else if(_dsd>101.25 && _dsd<123.75) { 
_wdir1 = "شرقی جنوب شرقی";
 }else if(_dsd>123.75 && _dsd<146.25) { 
_wdir1 = "جنوب شرقی";
 }else if(_dsd>146.25 && _dsd<168.75) { 
_wdir1 = "جنوبی جنوب شرقی";
 }else if(_dsd>168.75 && _dsd<191.25) { 
_wdir1 = "جنوبی";
 }else if(_dsd>191.25 && _dsd<213.75) { 
_wdir1 = "جنوبی جنوب غربی";
 }else if(_dsd>213.75 && _dsd<236.25) { 
_wdir1 = "جنوب غربی";
 }else if(_dsd>236.25 && _dsd<258.75) { 
_wdir1 = "غربی جنوب غربی";
 }else if(_dsd>258.75 && _dsd<281.25) { 
_wdir1 = "غربی";
 }else if(_dsd>281.25 && _dsd<303.75) { 
_wdir1 = "غربی شمال غربی";
 }else if(_dsd>303.75 && _dsd<326.25) { 
_wdir1 = "شمال غربی";
 }else if(_dsd>326.25 && _dsd<348.75) { 
_wdir1 = "شمالی شمال غربی";
 }else if(_dsd>348.75 || _dsd<11.25) { 
_wdir1 = "شمالی";
 }else {
_wdir1 = "";
 };
// No direction is shown when there is no wind
if (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_h.windSpeed))==0) { 
_wdir1 = "";
 };
_lwd.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_lwd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lwd.setText(BA.ObjectToCharSequence("جهت باد: "+_wdir1));
_lwd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_settextsize(_l1,_l1.getText());
_lsp.setTextSize(_l1.getTextSize());
_lrh.setTextSize(_l1.getTextSize());
_lco.setTextSize(_l1.getTextSize());
_lrf.setTextSize(_l1.getTextSize());
_lcc.setTextSize(_l1.getTextSize());
_lhu.setTextSize(_l1.getTextSize());
_ld.setTextSize(_l1.getTextSize());
_lwh.setTextSize(_l1.getTextSize());
_lwd.setTextSize(_l1.getTextSize());
_l1.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lsp.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lco.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lrf.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lcc.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lhu.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_ld.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwh.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
_lwd.setTypeface((android.graphics.Typeface)(mostCurrent._typ.getObject()));
 }
};
// Inner height for 25 rows and 25 gaps, 25 times (row height plus 1 dip).
_po.setHeight((int) (_panelheight*25+25*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Per-instance setup run before activity_create: a new scroll view wrapper, cleared row and sun
 * fields, and the irs.ttf typeface from assets. _h1 is not touched, since it belongs to process
 * globals.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_desc = "";
_imgc = "";
_i1 = (int) (0);
_i2 = (int) (0);
_sunrise0 = "";
_sunset0 = "";
_sunrise1 = "";
_sunset1 = "";
mostCurrent._typ = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typ = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("irs.ttf"));
return "";
}
/**
 * Process-level setup, run through the main module's process initialization; puts _h1 back to 0.
 */
public static String  _process_globals() throws Exception{
_h1 = 0;
return "";
}
/**
 * Fits a label's text to the label height. It starts at size 20 with a step equal to the size read
 * back, then halves the step each pass and lowers the size when the measured height exceeds the
 * label's height or raises it otherwise. The loop ends once the step is 0.5 or less and the text
 * fits; if the step starts at 20 it goes 10, 5, 2.5, 1.25, 0.625, 0.3125.
 */
public static String  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _c,String _s) throws Exception{
float _step = 0f;
anywheresoftware.b4a.objects.StringUtils _st = null;
int _l = 0;
_c.setText(BA.ObjectToCharSequence(_s));
_c.setTextSize((float) (20));
_step = _c.getTextSize();
_st = new anywheresoftware.b4a.objects.StringUtils();
// Height is measured before the loop and at the start of each pass, so each comparison uses the
// size set on the previous pass.
_l = _st.MeasureMultilineTextHeight((android.widget.TextView)(_c.getObject()),BA.ObjectToCharSequence(_s));
// Binary search for the text size that fits the label height
while ((_step>0.5) || (_l>_c.getHeight())) {
_step = (float) (_step/(double)2);
_l = _st.MeasureMultilineTextHeight((android.widget.TextView)(_c.getObject()),BA.ObjectToCharSequence(_s));
if (_l>_c.getHeight()) { 
_c.setTextSize((float) (_c.getTextSize()-_step));
 }else {
_c.setTextSize((float) (_c.getTextSize()+_step));
 };
 }
;
// The fitted size is cut by 10 percent, 14 becoming 12.6, to leave room inside the label.
_c.setTextSize((float) (_c.getTextSize()*0.9));
return "";
}
/**
 * Target of the activity_pause event raised in onPause; it does no work and returns an empty
 * string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Target of activity_resume, raised from afterFirstLayout and ResumeMessage; it does no work and
 * returns an empty string.
 */
public static String  _activity_resume() throws Exception{
return "";
}
}
