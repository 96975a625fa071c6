/*
 * Drives a home-screen weather widget from an Android service. On creation the service builds the
 * widget's RemoteViews from widgetser_layout, and each start intent is handed to
 * HandleWidgetEvents, which raises the rv-prefixed events RequestUpdate and Disabled.
 * RequestUpdate reads the saved city or falls back to Tehran, then sends an Open-Meteo GET under
 * the "weather" prefix. On success the body is streamed into Log.txt in the internal directory.
 * GetResponse_StreamFinish then parses that file, fills the labels and icon, and pushes the
 * widget. The static _rv and processBA are the state all these handlers share.
 */
package ir.elmevia.weatherpro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import com.datetime.mc7.MC7DateTime;

import java.lang.reflect.Method;

public class widgetser 
	extends android.app.Service {
	/**
	 * Forwards every broadcast aimed at the widget to the service, so widget clicks and updates
	 * are all handled by the service's start path.
	 */
	public static class widgetser_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (widgetser) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, widgetser.class);
			// When the broadcast intent is non-null it is carried as the b4a_internal_intent
			// extra, which lets the service recover it. A null intent starts the service with no
			// extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. _service_start reads mostCurrent._service, so it
     * relies on a live instance.
     */
    static widgetser mostCurrent;
	/**
	 * Process-wide runtime object, created once by the first onCreate and reused by later
	 * instances.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return widgetser.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runs only on the first creation in a process. It builds the BA, calls
        // main.initializeProcessGlobals by reflection, and loads the sub table. Any reflection
        // failure is rethrown as a RuntimeException, which aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.elmevia.weatherpro", "ir.elmevia.weatherpro.widgetser");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);			
		    }
            try {
                Class<?> applicationClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                Method _initializeprocessglobals = applicationClass.getMethod("initializeProcessGlobals");
                _initializeprocessglobals.invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.elmevia.weatherpro.widgetser", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Raises service_create at once only when the starter helper allows it. Otherwise it is
        // raised from the deferred runnable in onStartCommand, always before handleStart, because
        // service_create is what builds _rv.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widgetser) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper is handed the handleStart runnable. When it returns false, the code instead
    	// queues a runnable that first raises service_create and then handleStart, keeping the
    	// create-before-start order.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	;
        else {
        	ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widgetser) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the system kills the process, the service is not recreated
		// unless a new intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	
        BA.LogInfo("** Service (widgetser) Start **");
        // The parameter count of the registered sub decides the call shape. _service_start takes
        // one argument, so the start intent is wrapped and passed in.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    


	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (widgetser) Destroy **");
        // service_destroy is raised while processBA.service still points here. The references are
        // cleared and the BA marked paused only afterwards.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {return null;}public anywheresoftware.b4a.keywords.Common __c = null;
public ir.elmevia.weatherpro.main _main = null;
public ir.elmevia.weatherpro.starter _starter = null;
public ir.elmevia.weatherpro.selectcity _selectcity = null;
public ir.elmevia.weatherpro.details _details = null;
public ir.elmevia.weatherpro.radar _radar = null;
public ir.elmevia.weatherpro.scrollinglabels _scrollinglabels = null;
public ir.elmevia.weatherpro.httputils2service _httputils2service = null;
/**
 * Starts as an empty wrapper from _process_globals and is replaced in _service_create. Every
 * label, image and UpdateWidget call goes through it.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
/**
 * Raised when GetAsynchronously finishes writing Log.txt. On failure nothing is parsed and only
 * UpdateWidget runs, so the widget keeps its previous contents.
 */
public static String  _getresponse_streamfinish(boolean _success,int _jobid) throws Exception{
File.InputStreamWrapper _inputstream = null;
File.TextReaderWrapper _streamreader = null;
JSONParser _json = null;
Map _root = null;
Map _current_weather = null;
String _temperature = "";
String _weathercode = "";
Map _daily = null;
List _temperature_2m_max = null;
List _temperature_2m_min = null;
List _sunrise = null;
List _sunset = null;
String _desc = "";
String _ico = "";
MC7DateTime _cdt = null;
String _strm = "";
double _timestamp = 0;
String _am = "";
String _pm = "";
String _dw = "";
Common.LogImpl("25373954",BA.ObjectToString(_success),0);
if (_success) { 
_inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The file is read once in full just for logging, then closed. The parser rereads it with
// ReadString.
_inputstream = Common.File.OpenInput(Common.File.getDirInternal(),"Log.txt");
_streamreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_streamreader.Initialize(_inputstream.getObject());
Common.LogImpl("25373960",_streamreader.ReadAll(),0);
_inputstream.Close();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(Common.File.ReadString(Common.File.getDirInternal(),"Log.txt"));
_root = new anywheresoftware.b4a.objects.collections.Map();
// The root object must hold current_weather (temperature, weathercode) and daily arrays. Index 0
// of each daily array is taken as today.
_root = _json.NextObject();
_current_weather = new anywheresoftware.b4a.objects.collections.Map();
_current_weather = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("current_weather"))));
_temperature = BA.ObjectToString(_current_weather.Get((Object)("temperature")));
_weathercode = BA.ObjectToString(_current_weather.Get((Object)("weathercode")));
_daily = new anywheresoftware.b4a.objects.collections.Map();
_daily = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("daily"))));
_temperature_2m_max = new anywheresoftware.b4a.objects.collections.List();
_temperature_2m_max = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_daily.Get((Object)("temperature_2m_max"))));
_temperature_2m_min = new anywheresoftware.b4a.objects.collections.List();
_temperature_2m_min = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_daily.Get((Object)("temperature_2m_min"))));
_sunrise = new anywheresoftware.b4a.objects.collections.List();
_sunrise = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_daily.Get((Object)("sunrise"))));
_sunset = new anywheresoftware.b4a.objects.collections.List();
_sunset = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_daily.Get((Object)("sunset"))));
_desc = "";
_ico = "";
// Weather code to description and icon name
switch (BA.switchObjectToInt(_weathercode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(45),BA.NumberToString(48),BA.NumberToString(51),BA.NumberToString(53),BA.NumberToString(55),BA.NumberToString(56),BA.NumberToString(57),BA.NumberToString(61),BA.NumberToString(63),BA.NumberToString(65),BA.NumberToString(66),BA.NumberToString(67),BA.NumberToString(71),BA.NumberToString(73),BA.NumberToString(75),BA.NumberToString(77),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(95),BA.NumberToString(96),BA.NumberToString(99))) {
case 0: {
_desc = "آسمان صاف";
_ico = "0";
 break; }
case 1: {
_desc = "کمی ابری";
_ico = "1";
 break; }
case 2: {
_desc = "نیمه ابری";
_ico = "2";
 break; }
case 3: {
_desc = "پوشیده از ابر";
_ico = "3";
 break; }
case 4: 
case 5: {
_desc = "مه";
_ico = "45";
 break; }
case 6: 
case 7: 
case 8: 
case 9: 
case 10: {
_desc = "نم\u200cنم باران";
_ico = "51";
 break; }
case 11: 
case 12: 
case 13: 
case 14: 
case 15: {
_desc = "بارش باران";
_ico = "61";
 break; }
case 16: 
case 17: 
case 18: 
case 19: {
_desc = "بارش برف";
_ico = "73";
 break; }
case 20: 
case 21: 
case 22: {
_desc = "رگبار باران";
_ico = "80";
 break; }
case 23: 
case 24: {
_desc = "رگبار برف";
_ico = "85";
 break; }
case 25: {
_desc = "باران و رعدوبرق";
_ico = "95";
 break; }
case 26: 
case 27: {
_desc = "رعدوبرق و تگرگ";
_ico = "95";
 break; }
default: {
_desc = "";
_ico = "";
 break; }
}
;
_cdt = new com.datetime.mc7.MC7DateTime();
// Initialised from the current time in milliseconds; the Sh getters below read its Solar Hijri
// fields.
_cdt.Initialize2(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_strm = "";
_strm = BA.NumberToString(_cdt.getShMonth());
// Solar Hijri month name
switch (BA.switchObjectToInt(_strm,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(11),BA.NumberToString(12))) {
case 0: {
_strm = "فروردین";
 break; }
case 1: {
_strm = "اردیبهشت";
 break; }
case 2: {
_strm = "خرداد";
 break; }
case 3: {
_strm = "تیر";
 break; }
case 4: {
_strm = "مرداد";
 break; }
case 5: {
_strm = "شهریور";
 break; }
case 6: {
_strm = "مهر";
 break; }
case 7: {
_strm = "آبان";
 break; }
case 8: {
_strm = "آذر";
 break; }
case 9: {
_strm = "دی";
 break; }
case 10: {
_strm = "بهمن";
 break; }
case 11: {
_strm = "اسفند";
 break; }
}
;
// Gives day number, a space, then the month name, for example "5 " followed by the seventh month's
// name.
_strm = BA.NumberToString(_cdt.getShDay())+" "+_strm;
_timestamp = 0;
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Day icon only between today's sunrise and sunset (unix seconds), night icon otherwise
if (_timestamp/(double)1000<BA.ObjectToNumber(_sunrise.Get((int) (0)))) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),_ico+"n.png").getObject());
 }else 
{ if (_timestamp/(double)1000>BA.ObjectToNumber(_sunrise.Get((int) (0))) && _timestamp/(double)1000<BA.ObjectToNumber(_sunset.Get((int) (0)))) { 
// The asset name is the icon code plus a suffix, for example "61d.png". With an unknown code it is
// just "d.png".
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),_ico+"d.png").getObject());
 }else {
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),_ico+"n.png").getObject());
 }};
_am = "";
_pm = "";
// Pads only the minute, so 9 hours 7 minutes shows as "9:07".
if (_cdt.getMinute()<10) { 
_am = "0"+BA.NumberToString(_cdt.getMinute());
 }else {
_am = BA.NumberToString(_cdt.getMinute());
 };
_pm = BA.NumberToString(_cdt.getHour())+":"+_am;
_dw = "";
// dayOfWeek2 yields a number whose string is matched against 0 to 6, mapping 0 to the first name
// below. Any other value is shown as the raw number.
_dw = BA.NumberToString(_cdt.dayOfWeek2(_cdt.getShYear(),_cdt.getShMonth(),_cdt.getShDay()));
_rv.SetText(processBA,"lblwtime",BA.ObjectToCharSequence(_pm));
switch (BA.switchObjectToInt(_dw,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_dw = "شنبه";
 break; }
case 1: {
_dw = "یک\u200cشنبه";
 break; }
case 2: {
_dw = "دو\u200cشنبه";
 break; }
case 3: {
_dw = "سه\u200cشنبه";
 break; }
case 4: {
_dw = "چهار\u200cشنبه";
 break; }
case 5: {
_dw = "پنج\u200cشنبه";
 break; }
case 6: {
_dw = "جمعه";
 break; }
}
;
_rv.SetText(processBA,"lblwdate",BA.ObjectToCharSequence(_strm));
_rv.SetText(processBA,"lblwruz",BA.ObjectToCharSequence(_dw));
_rv.SetText(processBA,"lblwdesc",BA.ObjectToCharSequence(_desc));
_rv.SetText(processBA,"lblwtemp",BA.ObjectToCharSequence(BA.NumberToString(Common.Round(Double.parseDouble(_temperature)))+"°C"));
_rv.SetText(processBA,"lblwtemps",BA.ObjectToCharSequence(BA.NumberToString(Common.Round(BA.ObjectToNumber(_temperature_2m_max.Get((int) (0)))))+"° | "+BA.NumberToString(Common.Round(BA.ObjectToNumber(_temperature_2m_min.Get((int) (0)))))+"°"));
 };
// Runs whether or not the download succeeded, pushing whatever state _rv holds.
_rv.UpdateWidget(processBA);
return "";
}
public static String  _imageview2_click() throws Exception{
// Tapping this image requests a fresh download.
_rv_requestupdate();
return "";
}
/**
 * Opens the main activity by explicit component. A refresh follows both when the launch succeeds
 * and when it throws; in the throw case the exception is stored on processBA first.
 */
public static String  _panel1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try { _intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.MAIN","");
_intent.SetComponent("ir.elmevia.weatherpro/.main");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
_rv_requestupdate();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_rv_requestupdate();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Only a placeholder; the real remote views are created in _service_create.
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
return "";
}
public static String  _rv_disabled() throws Exception{
// An empty service name, as used here, stops this service when the last widget is removed.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
String[] _arr = null;
String _long = "";
String _lat = "";
String _name = "";
OkHttpClientWrapper _client = null;
OkHttpClientWrapper.OkHttpRequest _request = null;
// city.txt holds "latitude:longitude:name,..."; defaults to Tehran
if (Common.File.Exists(Common.File.getDirInternal(),"city.txt")) {
// Needs at least three colon-separated fields, otherwise indexing throws. "35.7:51.3:Tehran, Iran"
// gives lat 35.7, long 51.3 and name "Tehran".
_arr = Regex.Split(":",Common.File.GetText(Common.File.getDirInternal(),"city.txt"));
_lat = _arr[0];
_long = _arr[1];
_name = Regex.Split(",",_arr[2])[0].trim();
 }else {
_lat = BA.NumberToString(35.70290756);
_long = BA.NumberToString(51.34975815);
_name = "تهران";
 };
// The location label is set before the request, so the UpdateWidget below shows the city name
// before any weather data arrive.
_rv.SetText(processBA,"lblwloc",BA.ObjectToCharSequence(_name));
_client = new OkHttpClientWrapper();
_request = new OkHttpClientWrapper.OkHttpRequest();
// The "weather" prefix routes replies to _weather_responsesuccess or _weather_responseerror. The
// job id is 1.
_client.Initialize("weather");
// Of the many fields requested, this code reads only current_weather plus daily sunrise, sunset,
// temperature_2m_max and temperature_2m_min. Wind speed is requested in m/s and times in the
// Asia/Tehran zone.
_request.InitializeGet("https://api.open-meteo.com/v1/forecast?latitude="+_lat+"&longitude="+_long+"&hourly=temperature_2m,relativehumidity_2m,dewpoint_2m,precipitation,weathercode,cloudcover,windspeed_10m,winddirection_10m&daily=weathercode,sunrise,sunset,temperature_2m_max,temperature_2m_min,precipitation_sum,precipitation_hours,windspeed_10m_max,winddirection_10m_dominant&current_weather=true&windspeed_unit=ms&timeformat=unixtime&timezone=Asia%2FTehran");
_client.Execute(processBA,_request,1);
_rv.UpdateWidget(processBA);
return "";
}
public static String  _service_create() throws Exception{
// The "rv" event name is what makes widget events raise the rv_RequestUpdate and rv_Disabled subs.
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetser_layout,"widgetly","rv");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
// HandleWidgetEvents returns true when it consumed the intent as a widget event, and the handler
// it raised does its own updating. Only other intents reach the plain UpdateWidget below.
if (_rv.HandleWidgetEvents(processBA,_startingintent.getObject())) {
return "";
 };
_rv.UpdateWidget(processBA);
return "";
}
public static String  _weather_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _jobid) throws Exception{
// Only the status code is logged. The widget is not touched, so it keeps its last contents.
Common.LogImpl("25308417",BA.NumberToString(_response.getStatusCode()),0);
return "";
}
public static String  _weather_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _jobid) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
Common.LogImpl("25242881",BA.NumberToString(_response.getStatusCode()),0);
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so each successful response overwrites Log.txt rather than adding to it.
_outputstream = Common.File.OpenOutput(Common.File.getDirInternal(),"Log.txt",anywheresoftware.b4a.keywords.Common.False);
// The body is streamed into Log.txt; GetResponse_StreamFinish parses it
Common.LogImpl("25242883",BA.ObjectToString(_response.GetAsynchronously(processBA,"GetResponse",_outputstream.getObject(),anywheresoftware.b4a.keywords.Common.True,_jobid)),0);
return "";
}
public static String  _okweather() throws Exception{
return "";
}
}
