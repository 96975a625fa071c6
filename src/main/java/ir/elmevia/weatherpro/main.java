/*
 * Fetches a forecast for the place saved in city.txt, or a fixed default place, and turns it into
 * the shared lists that details reads, then shows one label per page. onCreate builds the layout,
 * and WaitForLayout polls until it has a size; afterFirstLayout then runs the process globals,
 * _globals and _activity_create in that order. _requestforecast sends the request, the answer is
 * written to forecast.txt, and _getresponse_streamfinish parses it into _hourslist, _dayslist and
 * _ft before _showchoices adds the labels. Each label's click stores a page number in details._h1,
 * and for a day its index in _wday, before it starts details.
 */
package ir.elmevia.weatherpro;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * The program's start. It fetches the forecast for the place in city.txt into _hourslist,
 * _dayslist and _ft, then offers the pages of details: hourly, daily, one day's hours and about.
 */
public class main extends Activity {
	/**
	 * The instance whose layout WaitForLayout measures; each onCreate replaces it, so an older
	 * instance's afterFirstLayout returns early.
	 */
	public static main mostCurrent;
	/**
	 * Set once the layout has a size so that a queued WaitForLayout stops; onCreate clears it for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to _activity_create as its argument and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process, built by the first onCreate; each instance's activity-level BA refers back
	 * to it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first create in a process builds processBA; later creates reuse it and the subs
		// it loaded.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.elmevia.weatherpro", "ir.elmevia.weatherpro.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Stays paused until afterFirstLayout has raised the create events.
        processBA.setActivityPaused(true);
        // Android accepts requestFeature only before setContentView, so this must come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are placed by percent of the layout's size, so the create work waits until
		// WaitForLayout sees a size.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a size, then runs the create sequence once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A zero width means the view has not been laid out yet, so the check reposts itself 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps the
			// size it was first given.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while this one waited; only the current
        // one builds its views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.elmevia.weatherpro", "ir.elmevia.weatherpro.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // The process globals must exist before the create sub reads them; after the first call
        // the guard inside makes this do nothing.
        initializeProcessGlobals();
        // The globals event runs _globals first because it creates _lblstatus, which
        // _activity_create then initializes.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Runs the process globals of every module once per process. details calls this on each
	 * create, so the guard keeps its _h1 from being reset.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		// processGlobalsRun is set before the calls, so if one of them throws it is not retried;
		// the checked exception is rethrown unchecked.
		try {
			main._process_globals();
			details._process_globals();
			widgetser._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Hourly entries from the hour that holds now to the end of the forecast.
 */
public static anywheresoftware.b4a.objects.collections.List _hourslist = null;
/**
 * The 7 daily entries, with clouds, humidity and dew point from each day's 12:00 hour.
 */
public static anywheresoftware.b4a.objects.collections.List _dayslist = null;
/**
 * Index in _hourslist of today's last hour.
 */
public static int _ft = 0;
/**
 * The day, 0..6, whose hours page 3 of details shows.
 */
public static int _wday = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public static class _hoursadaptor{
public boolean IsInitialized;
public String time;
public String temp;
public String humidity;
public String dewpoint;
public String prec;
public String weathercode;
public String clouds;
public String windSpeed;
public String winddegree;
public void Initialize() {
IsInitialized = true;
time = "";
temp = "";
humidity = "";
dewpoint = "";
prec = "";
weathercode = "";
clouds = "";
windSpeed = "";
winddegree = "";
}
}
public static class _daysadaptor{
public boolean IsInitialized;
public String time;
public String weathercode;
public String maxTemp;
public String minTemp;
public String prec;
public String windspeed;
public String winddegree;
public String sunrise;
public String sunset;
public String clouds;
public String humidity;
public String dewpoint;
public void Initialize() {
IsInitialized = true;
time = "";
weathercode = "";
maxTemp = "";
minTemp = "";
prec = "";
windspeed = "";
winddegree = "";
sunrise = "";
sunset = "";
clouds = "";
humidity = "";
dewpoint = "";
}
}
/**
 * Every process starts with empty lists and both indexes at 0; the lists are filled only by a
 * successful answer.
 */
public static String  _process_globals() throws Exception{
_hourslist = new anywheresoftware.b4a.objects.collections.List();
_dayslist = new anywheresoftware.b4a.objects.collections.List();
_ft = 0;
_wday = 0;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The status label takes the strip from 2% to 8% of the height across the full width; the choices
 * begin below it, at 10%.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lblstatus.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblstatus.getObject()),(int) (0),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblstatus.setGravity(Common.Gravity.RIGHT);
_requestforecast();
return "";
}
/**
 * Same place and request as widgetser._rv_requestupdate: city.txt holds "latitude:longitude:name,...";
 * defaults to Tehran.
 */
public static String  _requestforecast() throws Exception{
String[] _arr = null;
String _long = "";
String _lat = "";
String _name = "";
OkHttpClientWrapper _client = null;
OkHttpClientWrapper.OkHttpRequest _request = null;
if (Common.File.Exists(Common.File.getDirInternal(),"city.txt")) {
// The text is split on ':' and needs at least three parts, or the indexes below throw. For "a:b:X
// , Y" the latitude is a, the longitude b and the name X.
_arr = Regex.Split(":",Common.File.GetText(Common.File.getDirInternal(),"city.txt"));
_lat = _arr[0];
_long = _arr[1];
_name = Regex.Split(",",_arr[2])[0].trim();
 }else {
_lat = BA.NumberToString(35.70290756);
_long = BA.NumberToString(51.34975815);
_name = "تهران";
 };
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_name));
_client = new OkHttpClientWrapper();
_request = new OkHttpClientWrapper.OkHttpRequest();
_client.Initialize("weather");
// Latitude and longitude go into the URL as written in city.txt, so a value the server refuses
// comes back as an error response. Times come as Unix seconds in the Asia/Tehran zone and wind
// speed in m/s.
_request.InitializeGet("https://api.open-meteo.com/v1/forecast?latitude="+_lat+"&longitude="+_long+"&hourly=temperature_2m,relativehumidity_2m,dewpoint_2m,precipitation,weathercode,cloudcover,windspeed_10m,winddirection_10m&daily=weathercode,sunrise,sunset,temperature_2m_max,temperature_2m_min,precipitation_sum,precipitation_hours,windspeed_10m_max,winddirection_10m_dominant&current_weather=true&windspeed_unit=ms&timeformat=unixtime&timezone=Asia%2FTehran");
// The client's event name weather routes the answer to _weather_responsesuccess or
// _weather_responseerror, with job id 1.
_client.Execute(processBA,_request,1);
return "";
}
public static String  _weather_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _jobid) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
// Append is false, so each answer overwrites forecast.txt.
_outputstream = Common.File.OpenOutput(Common.File.getDirInternal(),"forecast.txt",Common.False);
// The body is copied to the file in the background; when the copy ends, _getresponse_streamfinish
// runs with the same job id.
_response.GetAsynchronously(processBA,"GetResponse",_outputstream.getObject(),Common.True,_jobid);
return "";
}
/**
 * The pages stay closed; only the status is logged.
 */
public static String  _weather_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _jobid) throws Exception{
Common.LogImpl("main",BA.NumberToString(_statuscode),0);
return "";
}
public static String  _getresponse_streamfinish(boolean _success,int _jobid) throws Exception{
JSONParser _json = null;
Map _root = null;
Map _hourly = null;
Map _daily = null;
java.util.List _times = null;
java.util.List _dtimes = null;
double _now = 0;
int _first = 0;
int _i = 0;
int _j = 0;
_hoursadaptor _h = null;
_daysadaptor _d = null;
// A failed copy leaves the lists and the labels as they were.
if (!_success) {
return "";
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(Common.File.ReadString(Common.File.getDirInternal(),"forecast.txt"));
_root = _json.NextObject();
_hourly = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("hourly"))));
_daily = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("daily"))));
_times = (java.util.List) _hourly.Get((Object)("time"));
_dtimes = (java.util.List) _daily.Get((Object)("time"));
// The first entry is the hour that holds now: the last one that starts at or before now.
_now = Common.DateTime.getNow()/(double)1000;
// The loop expects times in ascending order. If every hour starts after now, _first stays 0.
// Example: with hours at t, t+3600 and t+7200 and now at t+5400, the loop ends with _first at 1.
_first = 0;
for (_i = 0; _i < _times.size(); _i++) {
if (BA.ObjectToNumber(_times.get(_i))<=_now) {
_first = _i;
 };
 }
;
// Initialize empties the list, so a second answer replaces the first instead of adding to it.
_hourslist.Initialize();
// _ft stays -1 if no kept hour starts before the second day; _dtimes needs at least two entries.
_ft = -1;
for (_i = _first; _i < _times.size(); _i++) {
_h = new _hoursadaptor();
_h.Initialize();
_h.time = BA.ObjectToString(_times.get(_i));
_h.temp = _field(_hourly,"temperature_2m",_i);
_h.humidity = _field(_hourly,"relativehumidity_2m",_i);
_h.dewpoint = _field(_hourly,"dewpoint_2m",_i);
_h.prec = _field(_hourly,"precipitation",_i);
_h.weathercode = _field(_hourly,"weathercode",_i);
_h.clouds = _field(_hourly,"cloudcover",_i);
_h.windSpeed = _field(_hourly,"windspeed_10m",_i);
_h.winddegree = _field(_hourly,"winddirection_10m",_i);
_hourslist.Add((Object)(_h));
// Today ends where the second daily entry starts.
if (BA.ObjectToNumber(_times.get(_i))<BA.ObjectToNumber(_dtimes.get(1))) {
// This is an index in _hourslist, not in the JSON arrays: with _first 14 and day two starting at
// hourly index 24, hours 14 to 23 qualify and _ft becomes 9.
_ft = _hourslist.getSize()-1;
 };
 }
;
_dayslist.Initialize();
// Indexes 0 to 6 of every daily array are read, so the answer must hold at least seven days.
for (_i = 0; _i <= 6; _i++) {
_d = new _daysadaptor();
_d.Initialize();
_d.time = _field(_daily,"time",_i);
_d.weathercode = _field(_daily,"weathercode",_i);
_d.maxTemp = _field(_daily,"temperature_2m_max",_i);
_d.minTemp = _field(_daily,"temperature_2m_min",_i);
_d.prec = _field(_daily,"precipitation_sum",_i);
_d.windspeed = _field(_daily,"windspeed_10m_max",_i);
_d.winddegree = _field(_daily,"winddirection_10m_dominant",_i);
_d.sunrise = _field(_daily,"sunrise",_i);
_d.sunset = _field(_daily,"sunset",_i);
// Clouds, humidity and dew point come from the day's 12:00 hourly entry.
_j = _times.indexOf(_dtimes.get(_i)) + 12;
// _j indexes the full hourly arrays, not _hourslist; if a day's start is absent from the hourly
// times, indexOf gives -1 and _j is 11.
_d.clouds = _field(_hourly,"cloudcover",_j);
_d.humidity = _field(_hourly,"relativehumidity_2m",_j);
_d.dewpoint = _field(_hourly,"dewpoint_2m",_j);
_dayslist.Add((Object)(_d));
 }
;
// The labels are added only after both lists are built, so details is opened only with filled
// lists.
_showchoices();
return "";
}
/**
 * Entry i of the named array of a forecast section, as text.
 */
public static String  _field(Map _section,String _name,int _i) throws Exception{
// The value comes out in its JSON form as text, so 21.6 becomes "21.6"; an index past the array's
// end throws.
return BA.ObjectToString(((java.util.List) _section.Get((Object)(_name))).get(_i));
}
/**
 * One row per page: hourly, daily, each of the 7 days (tagged with its index), about.
 */
public static String  _showchoices() throws Exception{
com.datetime.mc7.MC7DateTime _hd = null;
_daysadaptor _d = null;
int _i = 0;
_addchoice("ساعتی","hourly",0);
_addchoice("روزانه","daily",1);
// Rows 2 to 8 are the seven days; the tag is the day index that _day_click copies to _wday.
for (_i = 0; _i <= 6; _i++) {
_d = (_daysadaptor)(_dayslist.Get(_i));
_hd = new com.datetime.mc7.MC7DateTime();
// time holds Unix seconds as text, hence the parse and the change to milliseconds; the label joins
// getShYear, getShMonth and getShDay with slashes.
_hd.Initialize2((long) (Double.parseDouble(_d.time)*1000));
_addchoice(BA.NumberToString(_hd.getShYear())+"/"+BA.NumberToString(_hd.getShMonth())+"/"+BA.NumberToString(_hd.getShDay()),"day",_i+2).setTag((Object)(_i));
 }
;
_addchoice("درباره","about",9);
return "";
}
public static anywheresoftware.b4a.objects.LabelWrapper  _addchoice(String _text,String _eventname,int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name picks the click sub: hourly, daily, day and about lead to the _click methods
// below, and all seven day labels share day.
_l.Initialize(mostCurrent.activityBA,_eventname);
// Rows are 8% of the height apart and 7% high, starting at 10%: row 0 spans 10% to 17%, and row 9
// spans 82% to 89%.
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (10+8*_row),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_l.setColor(Common.Colors.RGB((int) (0),(int) (0),(int) (128)));
_l.setTextColor(Common.Colors.White);
_l.setGravity(Common.Gravity.RIGHT);
_l.setText(BA.ObjectToCharSequence(_text));
return _l;
}
public static String  _hourly_click() throws Exception{
// details picks its page from _h1, so it is set before the activity starts: 1 hourly, 2 daily, 3
// one day, 4 about.
details._h1 = (int) (1);
Common.StartActivity(processBA,(Object)(details.getObject()));
return "";
}
public static String  _daily_click() throws Exception{
details._h1 = (int) (2);
Common.StartActivity(processBA,(Object)(details.getObject()));
return "";
}
public static String  _day_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
// Sender is the label that was clicked; its tag holds the day index set in _showchoices.
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_wday = (int)(BA.ObjectToNumber(_l.getTag()));
details._h1 = (int) (3);
Common.StartActivity(processBA,(Object)(details.getObject()));
return "";
}
public static String  _about_click() throws Exception{
details._h1 = (int) (4);
Common.StartActivity(processBA,(Object)(details.getObject()));
return "";
}
}
