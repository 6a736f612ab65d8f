package jfs.InvestigaCoches;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class lectorepub extends Activity implements B4AActivity{
	/**
	 * Instance currently on screen: set in onCreate and onResume, cleared in onPause, and read by
	 * the static event subs below, which therefore expect a live instance when they run.
	 */
	public static lectorepub mostCurrent;
	/**
	 * Set once WaitForLayout has measured the layout; onCreate resets it to false for each new
	 * instance so the measuring runs again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes; it decides whether onCreate builds
	 * processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that was paused without finishing; the next non-first onCreate
     * finishes it if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return lectorepub.class;
	}
	/**
	 * Lazily cached answers to whether the activity_keypress and activity_keyup subs exist; null
	 * means the question has not been asked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process-wide BA is built, and the display density handed to BALayout, only on the
        // first creation; later creations reuse it and finish any older paused instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "jfs.InvestigaCoches", "jfs.InvestigaCoches.lectorepub");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (lectorepub).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // The weak activity BA reference is cleared here and set again in afterFirstLayout, so
        // nothing reaches a stale activity BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The activity BA and the create events wait until the layout has a size; WaitForLayout is
		// posted with a 5 ms delay only when startFromActivity returns true.
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured width and height and calls afterFirstLayout once; it stops early if a layout was
	 * already handled or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, then runs globals, activity_create and
	 * activity_resume in that order; the mostCurrent checks keep an instance that was replaced
	 * meanwhile from raising events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jfs.InvestigaCoches", "jfs.InvestigaCoches.lectorepub");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation and CREATE on each one, after
        // which the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jfs.InvestigaCoches.lectorepub", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before the per-activity globals; globals
        // recreates the view wrappers and resets the shared base URL, mode, zoom and size fields
        // on every creation.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (lectorepub) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so later creations pass false and skip building
		// processBA.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (lectorepub) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated through reflection so onCreateOptionsMenu
        // runs again with items added during create; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
        	}
        }
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; any exception is printed and the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each stored item becomes a menu entry whose click raises its event name, lowercased with
		// BA.cul, plus _click; items marked addToBar call setShowAsAction(1) through reflection on
		// API 11 and above.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
    // An item with this id raises activity_actionbarhomeclick and is consumed; every other item
    // goes to the platform.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored, and returning true keeps the menu shown.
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
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // When an activity_keypress sub exists, Back on API 18 and above is consumed at once
            // and handled in a posted runnable, while other keys are handled inline. Because this
            // activity's sub returns false, Back finishes the activity and other keys fall through
            // to the platform.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result finishes
         * the activity on Back, and on any other key returns false so the caller falls back to the
         * platform.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }   
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as key presses: a null or true result consumes the key release, and false
		// passes it to the platform.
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
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the first layout never completed, nothing was created, so the pause events are
        // skipped.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells a user close (true) from a system pause (false); activity_pause
        // receives the same value, and only instances that are not finishing are remembered in
        // previousOne.
        BA.LogInfo("** Activity (lectorepub) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage and WaitForLayout ignore this instance until
        // onResume sets it again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // The resume event is posted rather than raised directly; on the first creation
            // afterFirstLayout raises it instead.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume later only if the instance it was built for is still the current one,
	 * so a resume queued before another pause or recreation is dropped.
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
            BA.LogInfo("** Activity (lectorepub) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first; the hook receives only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event, with a grant result of 0
        // reported as true and any other value as false. Both arrays are read with the same index,
        // so they must have equal length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true,
                o);
        }
        
    }

public static void initializeProcessGlobals() {
    try {
        // Calls the static initializeProcessGlobals of the package's main class by reflection; any
        // failure, including a missing class or method, is rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _reader and _navigator are static, built in process_globals, and shared by every instance of
 * this activity.
 */
public static flm.b4a.epubreader.ePubReader _reader = null;
public static flm.b4a.epubreader.ePubNavigator _navigator = null;
public static String _baseurl = "";
/**
 * switchmode flips this after applying the settings for its old value, so it holds the opposite of
 * the mode just applied; the zoom buttons act only while it is false.
 */
public static boolean _webviewmode = false;
/**
 * Zoom used in the overview mode; globals starts it at 120 times the screen density, for example
 * 240 at density 2.
 */
public static int _textzoom = 0;
public static String _recuerdatitulo = "";
/**
 * Content length from the last response, cast to int, compared with epubsize.jfs and later written
 * to it.
 */
public static int _tamanoepuburl = 0;
public flm.b4a.webreader.WebReader _wbrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndecrease = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnincrease = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmode = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvolverlectorepub = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnirrae = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcabecera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenuppal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnretrocede = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnavanza = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninicio = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenuppal1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenuanterior = null;
public anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninicioepub = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnayuda = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public jfs.InvestigaCoches.main _main = null;
public jfs.InvestigaCoches.robos _robos = null;
public jfs.InvestigaCoches.multas _multas = null;
public jfs.InvestigaCoches.bastidor _bastidor = null;
public jfs.InvestigaCoches.dateutils _dateutils = null;
public jfs.InvestigaCoches.dbutils _dbutils = null;
public jfs.InvestigaCoches.curiosidades _curiosidades = null;
public jfs.InvestigaCoches.matriculas _matriculas = null;
public jfs.InvestigaCoches.instrucciones _instrucciones = null;
public jfs.InvestigaCoches.informes _informes = null;
public jfs.InvestigaCoches.verpro _verpro = null;
public jfs.InvestigaCoches.dgtmatriculas _dgtmatriculas = null;
public jfs.InvestigaCoches.matricula_bastidor _matricula_bastidor = null;
public jfs.InvestigaCoches.valoracion_negativa _valoracion_negativa = null;
public jfs.InvestigaCoches.pushservice _pushservice = null;
public jfs.InvestigaCoches.tasacioncoches _tasacioncoches = null;
public jfs.InvestigaCoches.testra _testra = null;
public jfs.InvestigaCoches.carnetconducir _carnetconducir = null;
public jfs.InvestigaCoches.examenconducir _examenconducir = null;
public jfs.InvestigaCoches.transferencias _transferencias = null;
public jfs.InvestigaCoches.transferenciastodoterreno _transferenciastodoterreno = null;
public jfs.InvestigaCoches.tramitesydocumentos _tramitesydocumentos = null;
public jfs.InvestigaCoches.subastasat _subastasat = null;
public jfs.InvestigaCoches.distintivo_ambiental _distintivo_ambiental = null;
public jfs.InvestigaCoches.codigositv _codigositv = null;
public jfs.InvestigaCoches.subastasss _subastasss = null;
public jfs.InvestigaCoches.anuncios _anuncios = null;
public jfs.InvestigaCoches.casovw _casovw = null;
public jfs.InvestigaCoches.ultimosrobos _ultimosrobos = null;
public jfs.InvestigaCoches.scrollinglabels _scrollinglabels = null;
public jfs.InvestigaCoches.ivtm _ivtm = null;
public jfs.InvestigaCoches.historial _historial = null;
public jfs.InvestigaCoches.webutilidad _webutilidad = null;
//Pide al BOE la cabecera del epub para comparar su tamaño con el guardado
public static String  _activity_create(boolean _firsttime) throws Exception{
// The GET is sent only to learn the epub's current content length, with task id 1;
// hc_responsesuccess or hc_responseerror handles the reply. The layout is loaded in the same call.
mostCurrent._hc.Initialize("hc");
mostCurrent._req.InitializeGet("https://www.boe.es/legislacion/codigos/abrir_epub.php?fich=020_Codigo_de_Trafico_y_Seguridad_Vial.epub");
mostCurrent._hc.Execute(processBA, mostCurrent._req, (int) (1));
mostCurrent._activity.LoadLayout("lectorepub.bal",mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning false sends every key back to the platform path: Back finishes the activity through
// HandleKeyDelayed, and other keys go to the platform.
return false;
}
//Al cerrar, borra los ficheros extraidos del epub
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _ii = 0;
// Extracted files are removed only when the user closes the activity, not when it is paused by the
// system. An empty directory gives a limit of -1, so the loop does not run; before any epub is
// opened the base URL is empty and the list is not initialized, so there is nothing to remove.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
final String _s = mostCurrent._baseurl.replace("file://","");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_s);
if (_list1.IsInitialized()) {
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit3 ;_ii = _ii + step3 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(_s,BA.ObjectToString(_list1.Get(_ii)));
 }
};
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnavanza_click() throws Exception{
// The forward and back buttons only move through the history of the dictionary web view, not the
// epub.
mostCurrent._webview2.Forward();
return "";
}
public static String  _btnayuda_click() throws Exception{
// The help text is shown in a modal message box titled Ayuda.
anywheresoftware.b4a.keywords.Common.Msgbox("Aquí puede consultar el Codigo de Tráfico y Seguridad Vial vigente consolidado.\tCada vez que se accede a esta opción, el programa comprueba en el BOE si hay una versión más actual que la existente en la memoria del móvil. En caso afirmativo, la descarga y sustituye por la existente (si la hubiera).\tSe indica si la versión está actualizada o en revisión.","Ayuda",mostCurrent.activityBA);
return "";
}
//Decrease font-size
public static String  _btndecrease_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_webviewmode)) { 
// Lowers the zoom by 10 with a floor of 50, so 60 becomes 50 and 55 also becomes 50. The new value
// is kept in _textzoom so switchmode reapplies it.
mostCurrent._wbrd.setTextZoom((int) (anywheresoftware.b4a.keywords.Common.Max(50,mostCurrent._wbrd.getTextZoom()-10)));
_textzoom = mostCurrent._wbrd.getTextZoom();
 };
return "";
}
//Increase font-size
public static String  _btnincrease_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_webviewmode)) { 
// Raises the zoom by 10, with no upper limit in this code, and keeps the result in _textzoom.
mostCurrent._wbrd.setTextZoom((int) (mostCurrent._wbrd.getTextZoom()+10));
_textzoom = mostCurrent._wbrd.getTextZoom();
 };
return "";
}
public static String  _btninicio_click() throws Exception{
// Reloads the dictionary's start page inside the panel's web view.
mostCurrent._webview2.LoadUrl("http://dej.rae.es/#/entry-id/E152500");
return "";
}
public static String  _btninicioepub_click() throws Exception{
// Section 3 is the first counted section, which updateviews shows as 0.
_navigator.GoToSpineSection((int) (3));
_updateviews();
return "";
}
//RAE
public static String  _btnirrae_click() throws Exception{
// The dictionary panel is shown over the reader and the title changed; btnvolverlectorepub later
// restores the title saved in _recuerdatitulo.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview2.LoadUrl("http://dej.rae.es/#/entry-id/E152500");
mostCurrent._activity.setTitle("Diccionario_Jurídico RAE");
return "";
}
//Borra los ficheros extraidos del epub y comun.epub y vuelve al menu principal
public static String  _btnmenuanterior_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _ii = 0;
final String _s = mostCurrent._baseurl.replace("file://","");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_s);
if (_list1.IsInitialized()) {
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(_s,BA.ObjectToString(_list1.Get(_ii)));
 }
};
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"comun.epub");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
//Vuelve al menu principal de la aplicación
public static String  _btnmenuppal_click() throws Exception{
// The extracted files are not deleted here; Finish leads to activity_pause with a user close,
// which removes them.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
//Vuelve directamente al menu principal desde el visor RAE
public static String  _btnmenuppal1_click() throws Exception{
// Same as btnmenuppal_click, reachable from the dictionary panel.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
//Switch visualization mode
public static String  _btnmode_click() throws Exception{
// The mode button only delegates; switchmode also relabels the button.
_switchmode();
return "";
}
public static String  _btnnext_click() throws Exception{
// No check is made here; updateviews disables the button when HasNextSpineSection is false.
_navigator.GoToNextSpineSection();
_updateviews();
return "";
}
public static String  _btnprevious_click() throws Exception{
// Going back is allowed only above position 3: at position 4 it moves to 3, and at 3 nothing
// happens.
if (_navigator.getCurrentSpinePos()-3>0) { 
_navigator.GoToPreviousSpineSection();
_updateviews();
 };
return "";
}
public static String  _btnretrocede_click() throws Exception{
mostCurrent._webview2.Back();
return "";
}
//RAE
public static String  _btnvolverlectorepub_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setTitle(_recuerdatitulo);
return "";
}
public static String  _globals() throws Exception{
// Recreated for each activity instance, while the static reader and navigator from process_globals
// are kept.
mostCurrent._wbrd = new flm.b4a.webreader.WebReader();
mostCurrent._btnprevious = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndecrease = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincrease = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._baseurl = "";
_webviewmode = anywheresoftware.b4a.keywords.Common.False;
// For example, at density 1.5 this gives 180.
_textzoom = (int) (120.0F*anywheresoftware.b4a.keywords.Common.Density);
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._btnvolverlectorepub = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnirrae = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcabecera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnmenuppal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnretrocede = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnavanza = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninicio = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._webview2 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._recuerdatitulo = "";
mostCurrent._btnmenuppal1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmenuanterior = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._hc = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_tamanoepuburl = (int) (0);
mostCurrent._btninicioepub = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnayuda = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
//Http Error
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The message names the reason, and the activity closes without retrying.
anywheresoftware.b4a.keywords.Common.Msgbox("Error: "+_reason+" Compruebe la conexión a Internet","",mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
//Http Success
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _tasked) throws Exception{
String _epubsize = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tio = null;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
// The body is not read; only the content length is kept before the response is released.
_tamanoepuburl = (int) (_response.getContentLength());
_response.Release();
//crea epubsize.jfs si no existe
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._sdroot+"/","epubsize.jfs")==anywheresoftware.b4a.keywords.Common.False) { 
// Writing 0 makes the first comparison differ from any nonzero length, so the first run downloads
// the book.
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._main._sdroot+"/","epubsize.jfs","0");
 };
_epubsize = "";
_tio = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The whole file is read as text and compared exactly with the number string, so a stored
// "1234567" matches a length of 1234567, while any extra character forces a new download.
_tio.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._sdroot+"/","epubsize.jfs").getObject()));
_epubsize = _tio.ReadAll();
_tio.Close();
//el tamaño guardado coincide con el de la web: se usa el epub guardado
if (_epubsize.equals(BA.NumberToString(_tamanoepuburl))) { 
// The progress dialog stays up until webview1 finishes loading the status page and
// webview1_pagefinished hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Cargando en la memoria la última versión del Código de Tráfico y Seguridad Vial");
_reader.Initialize();
_openfile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"codigo.epub"));
mostCurrent._webview1.LoadUrl("http://revision.example/codigos/codigos_electronicos/activo_revision.php?link="+"http://www.boe.es/legislacion/codigos/abrir_epub.php?fich=020_Codigo_de_Trafico_y_Seguridad_Vial.epub");
}else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Descargando la última versión del Código de Tráfico y Seguridad Vial");
// The finished download is delivered to jobdone in this module, which getObject names as the
// target.
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"j",lectorepub.getObject());
_j._download("https://www.boe.es/legislacion/codigos/abrir_epub.php?fich=020_Codigo_de_Trafico_y_Seguridad_Vial.epub");
 };
return "";
}
//Descarga y guarda en memoria la última versión existente en la web del boe. Memoriza su tamaño (para comparar tamaños entre lectura de boe y memoria móvil).
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The downloaded stream overwrites codigo.epub (append is false), then the size from the earlier
// response is saved, so the next run with the same length reuses this file.
if (_j._success) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"codigo.epub",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._main._sdroot+"/","epubsize.jfs",BA.NumberToString(_tamanoepuburl));
_webviewmode = anywheresoftware.b4a.keywords.Common.False;
_switchmode();
_reader.Initialize();
_openfile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"codigo.epub"));
mostCurrent._webview1.LoadUrl("http://revision.example/codigos/codigos_electronicos/activo_revision.php?link="+"http://www.boe.es/legislacion/codigos/abrir_epub.php?fich=020_Codigo_de_Trafico_y_Seguridad_Vial.epub");
}else {
// On failure the size file is left as it was. As in hc_responseerror, the progress dialog is
// hidden and the activity closes after the message.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_j._errormessage);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox("Error: "+_j._errormessage+" Compruebe la conexión a Internet","",mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// The job is released on both branches.
_j._release();
return "";
}
public static String  _label2_click() throws Exception{
// Same cleanup and navigation as btnmenuanterior_click.
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _ii = 0;
final String _s = mostCurrent._baseurl.replace("file://","");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_s);
if (_list1.IsInitialized()) {
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(_s,BA.ObjectToString(_list1.Get(_ii)));
 }
};
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"comun.epub");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _navig_afterjump(flm.b4a.epubreader.ePubNavigator.NavigEvent _e) throws Exception{
// Logs the old and new spine positions and resource ids after each navigator jump.
anywheresoftware.b4a.keywords.Common.Log("Jump: "+BA.NumberToString(_e.OldSpinePos)+" -> "+BA.NumberToString(_e.CurrentSpinePos));
anywheresoftware.b4a.keywords.Common.Log("      "+_e.OldResource.getId()+" -> "+_e.CurrentResource.getId());
return "";
}
//Descomprime el epub, fija la URL base y salta a la sección 3
public static String  _openfile(String _path) throws Exception{
String _whichone = "";
flm.b4a.epubreader.ePubBook _book = null;
String _baseurl1 = "";
// Resetting to false and then switching leaves the reader at zoom 100 with the button labeled
// WebView and _webviewmode true.
_webviewmode = anywheresoftware.b4a.keywords.Common.False;
_switchmode();
_reader.Initialize();
_whichone = "";
_whichone = "epub";
// The book is unzipped into an epub folder under the default external directory, with progress
// raised to unzip_progression, and its metadata is then read from the original file without
// loading content.
_reader.UnZip(processBA,_path,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_whichone),"Unzip");
_book = _reader.ReadWithoutLoading(_path,"UTF-8");
mostCurrent._activity.setTitle(_book.getTitle());
// The title is saved so that returning from the dictionary panel can restore it.
mostCurrent._recuerdatitulo = _book.getTitle();
// Example: an OPF href of OEBPS/content.opf keeps OEBPS, so the base becomes the epub folder
// joined with OEBPS; an href without a slash gives lastIndexOf -1, Max turns that into 0, and the
// base is the epub folder itself.
_baseurl1 = _book.getOpfResource().getHref();
//directorio del fichero OPF dentro del epub descomprimido
mostCurrent._baseurl = "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_whichone),_baseurl1.substring((int) (0),(int) (anywheresoftware.b4a.keywords.Common.Max(0,_baseurl1.lastIndexOf("/")))));
anywheresoftware.b4a.keywords.Common.Log("BaseURL="+mostCurrent._baseurl);
// The Navig prefix routes navigator events to navig_afterjump.
_navigator.Initialize(processBA,_book,"Navig");
_navigator.GoToSpineSection((int) (3));
_updateviews();
return "";
}
public static String  _process_globals() throws Exception{
// Static objects, shared by every instance; openfile reinitializes the reader before each use.
_reader = new flm.b4a.epubreader.ePubReader();
_navigator = new flm.b4a.epubreader.ePubNavigator();
return "";
}
public static String  _switchmode() throws Exception{
// When the flag is true, overview and viewport settings are enabled with the saved _textzoom and
// the button offers WReader; when false they are disabled at zoom 100 and the button offers
// WebView. The flag is inverted afterwards.
if (_webviewmode) { 
mostCurrent._wbrd.setLoadWithOverviewMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wbrd.setUseViewportMetaTag(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wbrd.setTextZoom(_textzoom);
mostCurrent._btnmode.setText("WReader");
}else {
mostCurrent._wbrd.setLoadWithOverviewMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wbrd.setUseViewportMetaTag(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wbrd.setTextZoom((int) (100));
mostCurrent._btnmode.setText("WebView");
 };
_webviewmode = anywheresoftware.b4a.keywords.Common.Not(_webviewmode);
return "";
}
public static String  _unzip_progression(int _percentage,String _filename) throws Exception{
// Only logs the unzip percentage and the current file name.
anywheresoftware.b4a.keywords.Common.Log("Unzip: "+BA.NumberToString(_percentage)+" "+_filename);
return "";
}
//Las tres primeras secciones del epub no se cuentan en la numeración
public static String  _updateviews() throws Exception{
// Example: position 3 shows 0 and disables Previous, while position 4 shows 1 and enables it.
if (_navigator.getCurrentSpinePos()-3<=0) { 
mostCurrent._btnprevious.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnprevious.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._btnnext.setEnabled(_navigator.HasNextSpineSection());
mostCurrent._label1.setText(BA.NumberToString(_navigator.getCurrentSpinePos()-3)+" | "+_navigator.getCurrentResource().getId());
// The page URL is the base URL joined with the current resource's href.
mostCurrent._wbrd.LoadUrl(anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._baseurl,_navigator.getCurrentResource().getHref()));
return "";
}
public static boolean  _wbrd_overrideurl(String _url) throws Exception{
String _href = "";
anywheresoftware.b4a.keywords.Common.Log("Link: "+_url);
// Example: with base B, a link B/ch2.html becomes /ch2.html and then ch2.html before the lookup.
_href = _url.replace(mostCurrent._baseurl,"");
if (_href.startsWith("/")) { 
_href = _href.substring((int) (1));};
anywheresoftware.b4a.keywords.Common.Log("Href: "+_href);
// An href the navigator cannot find (-1) returns false and leaves the link to the reader; a found
// one refreshes the views and returns true.
if (_navigator.GoToResHref(_href)==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_updateviews();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
//Oculta el dialogo de progreso al terminar de cargar la pagina
public static String  _webview1_pagefinished(String _url) throws Exception{
// This hides the dialog opened in hc_responsesuccess, once the status page has loaded after the
// book was opened.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
