/*
 * Runs one Android screen where the user picks a service category, such as batteries, tow trucks,
 * workshops, courts or police, and a position, then sees matching results in a WebView. The
 * lifecycle overrides keep a process-wide BA and a per-instance BA, and pass each Android callback
 * on as a named event ("activity_create", "activity_resume", "activity_keypress" and so on). The
 * runtime matches those names to the static underscore-prefixed methods that loadHtSubs loads from
 * this class. The position comes from typed text, from GPS fixes through _gps_locationchanged, or
 * from dictation through _vr_result and then _vozlatlon. The chosen options are saved in small
 * .jfs text files under the default external directory and read back whenever the layout loads.
 * _btnejecutar_click checks the inputs and fills the static _salida* fields, and _checkconnection
 * builds the result URL from them. Every handler reaches the views through the static mostCurrent,
 * so handlers assume an instance is current.
 */
package jfs.InvestigaCoches;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class anuncios extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and every static handler below reads its widgets through it.
	 */
	public static anuncios mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate sets it back to
	 * false, so every new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It decides
	 * whether onCreate builds processBA and what value _activity_create receives as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	/**
	 * Process-wide runtime object. Only the first onCreate creates it, and later instances of this
	 * screen reuse it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object. It stays null until afterFirstLayout, and onResume uses that
     * null to tell a first creation from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on first use by addMenuItem and read only by onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate asks for a window with no title bar before it sets the
	 * content view.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The longitude and latitude text of the last GPS fix, as formatted by _gps_locationchanged, kept
 * with process lifetime.
 */
public static String _longiglobal1 = "";
public static String _latiglobal1 = "";
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _boton_geolocalizador = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellatitud = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellongitud = null;
/**
 * Static, so the GPS object outlives each instance. _process_globals creates it, and
 * _activity_create or _btnhome_click initializes it with the "GPS" event prefix.
 */
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmensaje = null;
/**
 * Created in _process_globals and set up by _sf._initialize during each layout setup, before any
 * of its helpers run.
 */
public static adr.stringfunctions.stringfunctions _sf = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmenu = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlatitud = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlongitud = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdireccionabuscar = null;
/**
 * Buffers that _vozlatlon fills one accepted character at a time for the dictated latitude and
 * longitude.
 */
public static String _latitud = "";
public static String _longitud = "";
public anywheresoftware.b4a.phone.Phone.VoiceRecognition _vr = null;
public anywheresoftware.b4a.obejcts.TTS _tts1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnejecutar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnquebuscar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsentido = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnradio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrosavientos = null;
/**
 * Directory that holds every .jfs file. It is empty until a layout setup assigns it, so the file
 * handlers depend on that setup having run.
 */
public static String _sdroot = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiomapa = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiofichas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
/**
 * The _salida* fields carry the search parameters from _btnejecutar_click to _checkconnection,
 * which puts them into the query string.
 */
public static String _salidatipo = "";
public static String _salidadireccionabuscar = "";
public static String _salidatextoabuscar = "";
public static String _salidalatitud = "";
public static String _salidalongitud = "";
public static String _salidamapa = "";
public static String _salidaficha = "";
public static String _salidanumerofichas = "";
public static String _salidaradio = "";
public static String _salidasentido = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbllatitud = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllongitud = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldireccionabuscar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblquebuscar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblradio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsentido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvisualizacion = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldesactivado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngpsstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _botongps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnizquierda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnderecha = null;
/**
 * Vertical space in pixels kept free above the panels. Layout setup sets it to 50 dip and
 * subtracts it from the full height.
 */
public static int _tamanoocupapublicidad = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btninformacion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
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
public jfs.InvestigaCoches.lectorepub _lectorepub = null;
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
public jfs.InvestigaCoches.casovw _casovw = null;
public jfs.InvestigaCoches.ultimosrobos _ultimosrobos = null;
public jfs.InvestigaCoches.scrollinglabels _scrollinglabels = null;
public jfs.InvestigaCoches.ivtm _ivtm = null;
public jfs.InvestigaCoches.historial _historial = null;
public jfs.InvestigaCoches.webutilidad _webutilidad = null;

/**
 * Looks up the main module's class from the package name plus ".main" and calls its static
 * initializeProcessGlobals by reflection. Any failure is rethrown as a RuntimeException, so
 * creation stops rather than going on without the process state. afterFirstLayout calls this on
 * every creation.
 */
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the first instance of the process builds processBA, loads the event-handler methods of
    // this class into it and records the display density. Later instances reuse all three.
    if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "jfs.InvestigaCoches", "jfs.InvestigaCoches.anuncios");
        processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);

    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (anuncios).");
			p.finish();
		}
    }
    processBA.runHook("oncreate", this, null);
    // Android only accepts a window feature request before content is added, so this must stay
    // above setContentView.
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    mostCurrent = this;
    // The shared weak reference to the activity BA is cleared until afterFirstLayout creates the
    // new one, so nothing reaches the old instance's BA in between.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Reset so that WaitForLayout does its work for this instance and not only for the first one.
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // Only when the starter helper returns true is the layout wait posted from here, 5 ms later.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a non-zero width, then runs
	 * afterFirstLayout once. It stops early if layout was already done, or if no instance is
	 * current because onPause cleared mostCurrent in the meantime.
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
			// Copies the measured height and width into the layout params, so the size the
			// handlers later read through PerX/PerY is the real measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout, and in that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jfs.InvestigaCoches", "jfs.InvestigaCoches.anuncios");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts ViewWrapper.lastId at 0 before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on the first creation and a CREATE event
        // with this instance's objects, then the activity wrapper is set up again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jfs.InvestigaCoches.anuncios", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. The globals event runs _globals, which creates the widget wrappers
        // on mostCurrent, and activity_create then loads the layout into those wrappers and uses
        // them.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (anuncios) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so every later instance receives _firsttime =
		// false.
		isFirst = false;
		// Checked again because activity_create ran handler code, and this instance may no longer
		// be the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (anuncios) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are kept in the order they were added, and onCreateOptionsMenu adds them to the menu
	 * in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is turned on only if an activity_actionbarhomeclick handler exists. A hook
	 * may take over the whole menu, and with no items the method returns false, so Android shows
	 * no menu. Each item's listener gets its event name in lower case, so a click raises
	 * "<name>_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        // Only items marked addToBar are asked to show in the action bar, again
				        // through reflection so older APIs are not touched.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick and is consumed. Every
    // other item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook runs, and true is always returned, so the menu is always allowed to show.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    /**
     * The event is raised only when a handler for it exists, so screens without one pay no
     * dispatch cost.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the click event with the item title as the sender and always reports the click as
	 * consumed.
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
     * Gives other modules the class to start, in the same way this file starts main through
     * main.getObject().
     */
    public static Class<?> getObject() {
		return anuncios.class;
	}
	/**
	 * Cached answers to whether the key handlers exist. Null means the lookup has not been done
	 * yet, and the first key press fills it in.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. With a keypress handler, Back on API 18 and later is
	 * posted to the handler and reported as consumed at once. Other keys, and Back on older APIs,
	 * get the handler's answer right away. Without a handler every key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler and turns its Boolean answer into consumed or not consumed, either
	 * straight away or later from the main handler.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true answer consumes the key. False for Back finishes this activity, and
			// false for any other key is not consumed. For example, Back reaches
			// _activity_keypress, which finishes the screen, starts main and returns false, so
			// this code then calls finish() as well and returns true.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same pattern as onKeyDown without the Back special case. Only a handler answer of false, or
	 * a missing handler, lets the default key-up handling run.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Stores the new intent, so later calls to getIntent return it and not the one that first
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran finds no wrapper. It then raises no events and
        // leaves mostCurrent set.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (anuncios) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event gets isFinishing as its UserClosed flag, so it is true when the screen
        // is closing and false when it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that pending WaitForLayout and ResumeMessage runs, and any other code that
        // checks mostCurrent, see no current instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On a first creation the resume event comes from afterFirstLayout. On a return to the
        // screen it is posted here, so it runs after the lifecycle callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly. When it runs, it drops the resume if the screen paused again
     * or another instance became current since it was posted.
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
            BA.LogInfo("** Activity (anuncios) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime gets the full result including the data intent, while the hook gets only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which the runtime sends to _globals to create fresh widget
	 * wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission, pairing its name with whether
		// its result equals 0. Results {0, another value} for two permissions give (first, true)
		// and (second, false). The arrays are read by the same index, so they must be the same
		// length.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
    }

/**
 * Loads the "geolocalizador" layout into the wrappers that _globals created, sizes the panels,
 * sets up voice, speech and GPS on the process's first creation, styles the three spinners, fills
 * them, and restores the saved choices. Each panel and the WebView get the full width, and the
 * full height minus the 50 dip offset. At density 3 on a 1920 px tall activity, the offset is 150
 * px and the panels are 1770 px tall, starting at 150.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("geolocalizador",mostCurrent.activityBA);
_tamanoocupapublicidad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Only the first creation initializes these here. For later instances, _activity_resume sees
// speech not initialized and sets up voice and speech itself.
if (_firsttime) {
mostCurrent._vr.Initialize("VR");
mostCurrent._tts1.Initialize(processBA,"TTS1");
_gps1.Initialize("GPS");
 };
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
mostCurrent._panel1.setTop(_tamanoocupapublicidad);
// The results panel starts hidden. _checkconnection or _btninformacion shows it.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenu.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelmenu.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
mostCurrent._panelmenu.setTop(_tamanoocupapublicidad);
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
mostCurrent._webview1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The voice button is shown only where recognition is supported, so _btnvoz_click can only run on
// devices that support it.
if (mostCurrent._vr.IsSupported()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._btnvoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vr.setPrompt("Geolocalizador");
 }else {
mostCurrent._btnvoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sf._initialize(processBA);
mostCurrent._labelmensaje.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each spinner gets its own gradient drawable object, built from the same two colours.
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
_mygradientdrawable1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnquebuscar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnquebuscar.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable1.getObject()));
mostCurrent._spnquebuscar.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnquebuscar.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnquebuscar.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnquebuscar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnquebuscar.setTextSize((float) (16));
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
_mygradientdrawable2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnsentido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnsentido.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable2.getObject()));
mostCurrent._spnsentido.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnsentido.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnsentido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnsentido.setTextSize((float) (16));
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
// This corner radius is 5 raw units, while the other two spinners convert 5 dip.
_mygradientdrawable3.setCornerRadius((float) (5));
mostCurrent._spnradio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnradio.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable3.getObject()));
mostCurrent._spnradio.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnradio.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnradio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnradio.setTextSize((float) (16));
// Must be set before the .jfs reads below, because every path is built from it.
_sdroot = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
// The item order matters. quebuscar.jfs stores a position in this list, and _btnejecutar_click
// compares the selected text to these exact labels to pick the type code.
mostCurrent._spnquebuscar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Baterías","Compra/Venta Segunda Mano","Desguaces","Grúas","Inspección Técnica de Vehículos","Lunas","Neumáticos","Recambios","Taller Chapa y Pintura","Taller Electricidad","Taller Mecánica","Guardia Civil","Juzgados","Policía Local","Policía Nacional"}));
mostCurrent._spnsentido.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Todos","N","NE","E","SE","S","SO","O","NO"}));
// The "XXX" entry has no number of its own. _btnejecutar_click replaces it with 1000000 when it
// builds the radius.
mostCurrent._spnradio.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","5","10","25","50","100","250","500","XXX"}));
// Restores the text last written by _btnejecutar_click. Missing files leave the fields as the
// layout set them.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","direccionabuscar.jfs")) {
mostCurrent._edtdireccionabuscar.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","direccionabuscar.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","latitud.jfs")) {
mostCurrent._edtlatitud.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","latitud.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","longitud.jfs")) {
mostCurrent._edtlongitud.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","longitud.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","quebuscar.jfs")) {
// Saved indexes are number strings written by the item-click handlers. They are parsed as doubles
// and cast, so "3" selects the fourth item.
mostCurrent._spnquebuscar.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","quebuscar.jfs"))));
 }else {
mostCurrent._spnquebuscar.setSelectedIndex((int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","sentido.jfs")) {
mostCurrent._spnsentido.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","sentido.jfs"))));
 }else {
mostCurrent._spnsentido.setSelectedIndex((int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","radio.jfs")) {
mostCurrent._spnradio.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","radio.jfs"))));
 }else {
// Without a saved radius, index 4 is chosen, which is "25" in the list above.
mostCurrent._spnradio.setSelectedIndex((int) (4));
 };
// The two files hold "true" or "false", written together by the checked-change handlers. Each one
// sets its own radio button.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","mapa.jfs")) {
mostCurrent._radiomapa.setChecked(BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","mapa.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","fichas.jfs")) {
mostCurrent._radiofichas.setChecked(BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","fichas.jfs")));
 };
// If neither mode was restored, map mode is the default, so one of the two is always checked
// before the visibility choice below.
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._radiofichas.getChecked()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._radiomapa.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// Radius and direction only apply to map mode. In the other mode they are hidden and the
// lbldesactivado label is shown.
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Back closes this screen and opens main. Returning false makes HandleKeyDelayed also call
 * finish() and consume the key. Other keys return false and go to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main.getObject()));
 };
return false;
}
/**
 * GPS is stopped and the speech engine released on every pause (resume initializes it again), and the
 * buttons are reset so the start button matches the stopped state after resuming.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_gps1.Stop();
mostCurrent._tts1.Release();
mostCurrent._botongps.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._botongps.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngpsstop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngpsstop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _globals creates fresh wrappers for every new instance, but the first-time branch of
 * _activity_create initializes them only for the process's first instance. This branch initializes
 * voice recognition and speech for later instances, and speech again after a pause released it.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._tts1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._vr.Initialize("VR");
mostCurrent._tts1.Initialize(processBA,"TTS1");
 };
return "";
}
/**
 * With GPS off, the user is sent to the location settings page and shown a message box, and
 * nothing starts. Otherwise updates start with 0 ms and 0 m minimums, so every fix the provider
 * gives reaches _gps_locationchanged. The start and stop buttons swap, so only one of them is
 * visible and enabled.
 */
public static String  _botongps_click() throws Exception{
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Por favor active el GPS.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_gps1.getLocationSettingsIntent()));
anywheresoftware.b4a.keywords.Common.Msgbox("gps","pasa",mostCurrent.activityBA);
 }else {
_gps1.Start(processBA,(long) (0),(float) (0));
mostCurrent._botongps.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._botongps.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngpsstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngpsstop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Moves the WebView forward in its history. _btnizquierda_click does the same step backwards.
 */
public static String  _btnderecha_click() throws Exception{
mostCurrent._webview1.Forward();
return "";
}
/**
 * The three fields are checked in a fixed order. All three filled is refused, all three empty is
 * refused, and a latitude without a longitude, or the reverse, asks for the missing one, with or
 * without an address. Everything else goes ahead: an address alone, or latitude and longitude
 * without an address.
 */
public static String  _btnejecutar_click() throws Exception{
// Each coordinate field that is not empty is replaced by what _sf._vvvvvvv6 returns for it. If
// either call throws, both fields get the same fixed fallback pair, and validation goes on with
// those.
try {
if ((mostCurrent._edtlatitud.getText()).equals("") == false) { 
mostCurrent._edtlatitud.setText((Object)(_sf._vvvvvvv6(mostCurrent._edtlatitud.getText())));
 };
if ((mostCurrent._edtlongitud.getText()).equals("") == false) { 
mostCurrent._edtlongitud.setText((Object)(_sf._vvvvvvv6(mostCurrent._edtlongitud.getText())));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._edtlatitud.setText((Object)(40.416656));
mostCurrent._edtlongitud.setText((Object)(-3.703828));
 };
// The checks run in this order, so the all-filled case is caught before the
// single-missing-coordinate checks can match it.
if ((mostCurrent._edtlatitud.getText()).equals("") == false && (mostCurrent._edtlongitud.getText()).equals("") == false && (mostCurrent._edtdireccionabuscar.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique datos de Latitud y Longitud o una Dirección. No puede indicar todos","Investiga Coches",mostCurrent.activityBA);
 }else if((mostCurrent._edtlatitud.getText()).equals("") && (mostCurrent._edtlongitud.getText()).equals("") && (mostCurrent._edtdireccionabuscar.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique datos de Latitud y Longitud o una Dirección","Investiga Coches",mostCurrent.activityBA);
 }else if((mostCurrent._edtlatitud.getText()).equals("") == false && (mostCurrent._edtlongitud.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la Longitud","Investiga Coches",mostCurrent.activityBA);
 }else if((mostCurrent._edtlatitud.getText()).equals("") && (mostCurrent._edtlongitud.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la Latitud","Investiga Coches",mostCurrent.activityBA);
 }else {
// Turns the display label into the type code and the search word sent in the URL. Each test
// compares against the already-converted value, and no code equals a label, so at most one branch
// matches. Example: "Grúas" gives tipo "gruas" and textoabuscar "grua".
_salidatipo = mostCurrent._spnquebuscar.getSelectedItem();
if ((_salidatipo).equals("Baterías")) {
_salidatipo = "baterias";
_salidatextoabuscar = "bateria";
 };
// This branch and the "Desguaces" one leave _salidatextoabuscar as it was, which is "" after
// _globals or the word from an earlier search on the same instance.
if ((_salidatipo).equals("Compra/Venta Segunda Mano")) {
_salidatipo = "segundamano";
 };
if ((_salidatipo).equals("Desguaces")) {
_salidatipo = "desguaces";
 };
if ((_salidatipo).equals("Grúas")) {
_salidatipo = "gruas";
_salidatextoabuscar = "grua";
 };
if ((_salidatipo).equals("Inspección Técnica de Vehículos")) {
_salidatipo = "itv";
_salidatextoabuscar = "";
 };
if ((_salidatipo).equals("Lunas")) {
_salidatipo = "lunas";
_salidatextoabuscar = "";
 };
if ((_salidatipo).equals("Neumáticos")) {
_salidatipo = "neumaticos";
_salidatextoabuscar = "neumatico";
 };
if ((_salidatipo).equals("Recambios")) {
_salidatipo = "recambios";
_salidatextoabuscar = "recambio";
 };
if ((_salidatipo).equals("Taller Chapa y Pintura")) {
_salidatipo = "chapapintura";
_salidatextoabuscar = "chapa";
 };
if ((_salidatipo).equals("Taller Electricidad")) {
_salidatipo = "electricidad";
_salidatextoabuscar = "electricidad";
 };
if ((_salidatipo).equals("Taller Mecánica")) {
_salidatipo = "mecanica";
_salidatextoabuscar = "mecanic";
 };
if ((_salidatipo).equals("Guardia Civil")) {
_salidatipo = "guardiacivil";
_salidatextoabuscar = "";
 };
if ((_salidatipo).equals("Juzgados")) {
_salidatipo = "juzgados";
_salidatextoabuscar = "juzgado";
 };
if ((_salidatipo).equals("Policía Nacional")) {
_salidatipo = "policianacional";
_salidatextoabuscar = "policia";
 };
if ((_salidatipo).equals("Policía Local")) {
_salidatipo = "policialocal";
_salidatextoabuscar = "policia";
 };
_salidadireccionabuscar = mostCurrent._edtdireccionabuscar.getText();
_salidalatitud = mostCurrent._edtlatitud.getText();
_salidalongitud = mostCurrent._edtlongitud.getText();
// The mapa parameter is "mapa" when the map radio is checked and "ficha" in every other case.
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
_salidamapa = "mapa";
 }else {
_salidamapa = "ficha";
 };
_salidaficha = "";
// The fichas count is a fixed number, turned into text through BA.NumberToString.
_salidanumerofichas = BA.NumberToString(111111111);
// The radius comes from _sf._vvvv2 of the selected label. The "XXX" choice is then replaced with
// 1000000 whatever that call returned.
_salidaradio = _sf._vvvv2(mostCurrent._spnradio.getSelectedItem());
if ((mostCurrent._spnradio.getSelectedItem()).equals("XXX")) {
_salidaradio = "1000000";
 };
_salidasentido = _sf._vvvv2(mostCurrent._spnsentido.getSelectedItem());
// The progress dialog opened here is closed by _webview1_pagefinished, or by _checkconnection when
// it gives up.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Cargando datos",anywheresoftware.b4a.keywords.Common.True);
// Only the three text fields are saved here. The spinners and radio buttons are saved by their own
// change handlers.
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","direccionabuscar.jfs",mostCurrent._edtdireccionabuscar.getText());
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","latitud.jfs",mostCurrent._edtlatitud.getText());
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","longitud.jfs",mostCurrent._edtlongitud.getText());
// The menu is hidden before the check, and _checkconnection shows it again on every failure path.
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkconnection();
 };
return "";
}
/**
 * Stops location updates and swaps the buttons back, the same reset that _activity_pause does.
 */
public static String  _btngpsstop_click() throws Exception{
_gps1.Stop();
mostCurrent._botongps.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._botongps.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngpsstop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngpsstop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds the whole screen. All views are removed, the layout is loaded again, and the
 * _activity_create setup is repeated. Unlike that path, this one always initializes voice, GPS and
 * speech, releasing speech first, and does not set the WebView's left edge. A change to either
 * setup needs the same change in the other.
 */
public static String  _btnhome_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("geolocalizador",mostCurrent.activityBA);
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tamanoocupapublicidad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._vr.Initialize("VR");
mostCurrent._tts1.Release();
mostCurrent._tts1.Initialize(processBA,"TTS1");
_gps1.Initialize("GPS");
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
mostCurrent._panel1.setTop(_tamanoocupapublicidad);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmenu.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelmenu.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
mostCurrent._panelmenu.setTop(_tamanoocupapublicidad);
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad));
if (mostCurrent._vr.IsSupported()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._btnvoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vr.setPrompt("Geolocalizador");
 }else {
mostCurrent._btnvoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sf._initialize(processBA);
mostCurrent._labelmensaje.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
_mygradientdrawable1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnquebuscar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnquebuscar.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable1.getObject()));
mostCurrent._spnquebuscar.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnquebuscar.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnquebuscar.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnquebuscar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnquebuscar.setTextSize((float) (16));
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
_mygradientdrawable2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnsentido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnsentido.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable2.getObject()));
mostCurrent._spnsentido.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnsentido.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnsentido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnsentido.setTextSize((float) (16));
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygradientdrawable3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygradientdrawable3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))});
_mygradientdrawable3.setCornerRadius((float) (5));
mostCurrent._spnradio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnradio.setBackground((android.graphics.drawable.Drawable)(_mygradientdrawable3.getObject()));
mostCurrent._spnradio.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnradio.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnradio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnradio.setTextSize((float) (16));
_sdroot = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
mostCurrent._spnquebuscar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Baterías","Compra/Venta Segunda Mano","Desguaces","Grúas","Inspección Técnica de Vehículos","Lunas","Neumáticos","Recambios","Taller Chapa y Pintura","Taller Electricidad","Taller Mecánica","Guardia Civil","Juzgados","Policía Local","Policía Nacional"}));
mostCurrent._spnsentido.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Todos","N","NE","E","SE","S","SO","O","NO"}));
mostCurrent._spnradio.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","5","10","25","50","100","250","500","XXX"}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","direccionabuscar.jfs")) {
mostCurrent._edtdireccionabuscar.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","direccionabuscar.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","latitud.jfs")) {
mostCurrent._edtlatitud.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","latitud.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","longitud.jfs")) {
mostCurrent._edtlongitud.setText((Object)(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","longitud.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","quebuscar.jfs")) {
mostCurrent._spnquebuscar.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","quebuscar.jfs"))));
 }else {
mostCurrent._spnquebuscar.setSelectedIndex((int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","sentido.jfs")) {
mostCurrent._spnsentido.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","sentido.jfs"))));
 }else {
mostCurrent._spnsentido.setSelectedIndex((int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","radio.jfs")) {
mostCurrent._spnradio.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","radio.jfs"))));
 }else {
mostCurrent._spnradio.setSelectedIndex((int) (4));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","mapa.jfs")) {
mostCurrent._radiomapa.setChecked(BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","mapa.jfs")));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdroot+"/","fichas.jfs")) {
mostCurrent._radiofichas.setChecked(BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.GetText(_sdroot+"/","fichas.jfs")));
 };
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._radiofichas.getChecked()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._radiomapa.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows a help page from the app's assets in the results panel. No progress dialog is involved.
 */
public static String  _btninformacion_click() throws Exception{
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadUrl("file:///android_asset/geolocalizador.html");
return "";
}
public static String  _btnizquierda_click() throws Exception{
mostCurrent._webview1.Back();
return "";
}
/**
 * Same as the Back key: close this screen and open main.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main.getObject()));
return "";
}
/**
 * The "VR" prefix given at initialization sends the result of this listen to _vr_result.
 */
public static String  _btnvoz_click() throws Exception{
mostCurrent._vr.Listen(processBA);
return "";
}
/**
 * The device counts as offline only when the phone data state is not "CONNECTED" and the local IP
 * is the loopback address. Either data or a non-loopback address lets the search go ahead. It
 * always returns false, and callers read nothing from the result.
 */
public static boolean  _checkconnection() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _s = null;
try {
_s = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
if ((anywheresoftware.b4a.phone.Phone.GetDataState()).equals("CONNECTED") == false && (_s.GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox("No hay conexión a Internet","",mostCurrent.activityBA);
 }else {
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Only the address is URL-encoded with UTF-8. The other parameters are appended as they are, so
// they must already be safe in a query string, as the type codes and digits from the spinners are.
mostCurrent._webview1.LoadUrl("http://www.buscador-ejemplo.example/buscador/leer.php?tipo="+_salidatipo+"&direccionabuscar="+java.net.URLEncoder.encode(_salidadireccionabuscar,"UTF-8")+"&textoabuscar="+_salidatextoabuscar+"&latitud="+_salidalatitud+"&longitud="+_salidalongitud+"&mapa="+_salidamapa+"&ficha="+_salidaficha+"&numerofichas="+_salidanumerofichas+"&radio="+_salidaradio+"&sentido="+_salidasentido);
 };
 } 
       catch (Exception e) {
			// Any exception, from encoding or from loading, is logged, closes the progress dialog
			// and brings the menu back, so the user is never left without a form.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Error en conexión a Internet");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._panelmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return false;
}
/**
 * Creates fresh wrappers on mostCurrent for every view the layout fills, and resets the
 * per-instance static strings, including _sdroot and every _salida* field. It has to run before
 * the layout is loaded into those wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._boton_geolocalizador = new anywheresoftware.b4a.objects.ButtonWrapper();
_latitud = "";
_longitud = "";
mostCurrent._labellatitud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellongitud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelmensaje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edtlatitud = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtlongitud = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtdireccionabuscar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
mostCurrent._tts1 = new anywheresoftware.b4a.obejcts.TTS();
mostCurrent._btnvoz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnejecutar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spnquebuscar = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnsentido = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnradio = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblrosavientos = new anywheresoftware.b4a.objects.LabelWrapper();
_sdroot = "";
mostCurrent._radiomapa = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiofichas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_salidatipo = "";
_salidadireccionabuscar = "";
_salidatextoabuscar = "";
_salidalatitud = "";
_salidalongitud = "";
_salidamapa = "";
_salidaficha = "";
_salidanumerofichas = "";
_salidaradio = "";
_salidasentido = "";
mostCurrent._lbllatitud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllongitud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldireccionabuscar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblquebuscar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblradio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsentido = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvisualizacion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldesactivado = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btngpsstop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._botongps = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnizquierda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnderecha = new anywheresoftware.b4a.objects.ButtonWrapper();
_tamanoocupapublicidad = (int) (0);
mostCurrent._btninformacion = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
mostCurrent._labellatitud.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_location1.getLatitude(),(int) (0),(int) (10))));
mostCurrent._labellongitud.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_location1.getLongitude(),(int) (0),(int) (10))));
// The text is copied into the process-level strings and into the edit fields, so a fix fills the
// form the search uses, replacing anything typed there.
_longiglobal1 = mostCurrent._labellongitud.getText();
_latiglobal1 = mostCurrent._labellatitud.getText();
mostCurrent._edtlatitud.setText((Object)(mostCurrent._labellatitud.getText()));
mostCurrent._edtlongitud.setText((Object)(mostCurrent._labellongitud.getText()));
return "";
}
/**
 * Shows a toast with the new enabled state.
 */
public static String  _gps_userenabled(boolean _enabled) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("GPS Activado = "+BA.ObjectToString(_enabled),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets the two process-level coordinate strings and creates new GPS and _sf objects. Both still
 * need their own initialize calls before use.
 */
public static String  _process_globals() throws Exception{
_longiglobal1 = "";
_latiglobal1 = "";
_gps1 = new anywheresoftware.b4a.gps.GPS();
_sf = new adr.stringfunctions.stringfunctions();
return "";
}
/**
 * Reads the widget's own state, not the _checked argument. It writes both flags as opposite
 * strings and switches the radius and direction controls off for the fichas mode, or back on.
 */
public static String  _radiofichas_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._radiofichas.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","mapa.jfs","false");
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","fichas.jfs","true");
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","mapa.jfs","true");
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","fichas.jfs","false");
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Mirror of the fichas handler for the map button. Here any exception, such as a failed write, is
 * recorded in processBA and not rethrown.
 */
public static String  _radiomapa_checkedchange(boolean _checked) throws Exception{
try {
if (mostCurrent._radiomapa.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","mapa.jfs","true");
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","fichas.jfs","false");
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","mapa.jfs","false");
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","fichas.jfs","true");
mostCurrent._spnradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsentido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldesactivado.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Saves the new position as a number string for _activity_create to restore. A failed write is
 * recorded and ignored, so only the saved choice is lost.
 */
public static String  _spnquebuscar_itemclick(int _position,Object _value) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","quebuscar.jfs",BA.NumberToString(mostCurrent._spnquebuscar.getSelectedIndex()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _spnradio_itemclick(int _position,Object _value) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","radio.jfs",BA.NumberToString(mostCurrent._spnradio.getSelectedIndex()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _spnsentido_itemclick(int _position,Object _value) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_sdroot+"/","sentido.jfs",BA.NumberToString(mostCurrent._spnsentido.getSelectedIndex()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
// Extracts the digits that follow the words LATITUD and LONGITUD in the dictated text.
public static String  _vozlatlon() throws Exception{
int _i = 0;
String _a = "";
String _b = "";
// stays true while no coordinate has been found in the text
boolean _v = true;
_latitud = "";
_longitud = "";
// _a keeps the text as it was, so the address can be put back if no coordinate turns up.
_a = mostCurrent._edtdireccionabuscar.getText();
// Spaces are removed, so digits spoken as separate words join up after the keyword. "LATITUD 4 0"
// becomes "LATITUD40".
_b = _sf._vvvvvvv5(mostCurrent._edtdireccionabuscar.getText()).replace(" ","");
{
final int step10 = 1;
// The outer loop tries every 1-based position up to the value _sf._vvv7 returns for _b. Every
// match of the keyword adds its characters to the same buffer.
final int limit10 = (int) (_sf._vvv7(_b));
for (_i = (int) (1); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
if ((_sf._vvvv5(_b,_i,(int) (7))).equals("LATITUD")) {
{
 int _j = 0;
final int step12 = 1;
final int limit12 = (int) (_sf._vvv7(_b));
// Scanning starts at the position right after the seven keyword characters.
_j = (int) (_i+7) ;
for (;(step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12);_j = ((int)(0 + _j + step12))) {
// Accepted characters are the dot, the minus sign and the ten digits. Letters, such as the start
// of LONGITUD, end the value.
if ((_sf._vvvv5(_b,_j,(int) (1))).equals(".") || (_sf._vvvv5(_b,_j,(int) (1))).equals("-") || (_sf._vvvv5(_b,_j,(int) (1))).equals("0") || (_sf._vvvv5(_b,_j,(int) (1))).equals("1") || (_sf._vvvv5(_b,_j,(int) (1))).equals("2") || (_sf._vvvv5(_b,_j,(int) (1))).equals("3") || (_sf._vvvv5(_b,_j,(int) (1))).equals("4") || (_sf._vvvv5(_b,_j,(int) (1))).equals("5") || (_sf._vvvv5(_b,_j,(int) (1))).equals("6") || (_sf._vvvv5(_b,_j,(int) (1))).equals("7") || (_sf._vvvv5(_b,_j,(int) (1))).equals("8") || (_sf._vvvv5(_b,_j,(int) (1))).equals("9")) {
_latitud = _latitud+_sf._vvvv5(_b,_j,(int) (1));
_v = anywheresoftware.b4a.keywords.Common.False;
 }else {
// first non-numeric character ends the value
_j = (int) (_sf._vvv7(_b));
 };
 }
};
 };
 }
};
// A found latitude goes into its field and clears the address, since coordinates replace the
// address search.
if ((_latitud).equals("") == false) { 
mostCurrent._edtlatitud.setText((Object)(_latitud));
mostCurrent._edtdireccionabuscar.setText((Object)(""));
 };
{
final int step23 = 1;
final int limit23 = (int) (_sf._vvv7(_b));
for (_i = (int) (1); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))) {
if ((_sf._vvvv5(_b,_i,(int) (8))).equals("LONGITUD")) {
{
 int _j = 0;
final int step25 = 1;
final int limit25 = (int) (_sf._vvv7(_b));
// Same scan for the eight-character LONGITUD keyword. For dictated "latitud 40.4 longitud menos
// 3.7", the scans collect 40.4 and -3.7.
_j = (int) (_i+8) ;
for (;(step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25);_j = ((int)(0 + _j + step25))) {
if ((_sf._vvvv5(_b,_j,(int) (1))).equals(".") || (_sf._vvvv5(_b,_j,(int) (1))).equals("-") || (_sf._vvvv5(_b,_j,(int) (1))).equals("0") || (_sf._vvvv5(_b,_j,(int) (1))).equals("1") || (_sf._vvvv5(_b,_j,(int) (1))).equals("2") || (_sf._vvvv5(_b,_j,(int) (1))).equals("3") || (_sf._vvvv5(_b,_j,(int) (1))).equals("4") || (_sf._vvvv5(_b,_j,(int) (1))).equals("5") || (_sf._vvvv5(_b,_j,(int) (1))).equals("6") || (_sf._vvvv5(_b,_j,(int) (1))).equals("7") || (_sf._vvvv5(_b,_j,(int) (1))).equals("8") || (_sf._vvvv5(_b,_j,(int) (1))).equals("9")) {
_longitud = _longitud+_sf._vvvv5(_b,_j,(int) (1));
_v = anywheresoftware.b4a.keywords.Common.False;
 }else {
_j = (int) (_sf._vvv7(_b));
 };
 }
};
 };
 }
};
if ((_longitud).equals("") == false) { 
mostCurrent._edtlongitud.setText((Object)(_longitud));
mostCurrent._edtdireccionabuscar.setText((Object)(""));
 };
// If no coordinate character was found, the original text goes back into the address field and
// both coordinate fields are emptied, so the search runs on the address.
if (_v==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._edtdireccionabuscar.setText((Object)(_a));
mostCurrent._edtlatitud.setText((Object)(""));
mostCurrent._edtlongitud.setText((Object)(""));
 }else {
mostCurrent._edtdireccionabuscar.setText((Object)(""));
 };
return "";
}
/**
 * Does nothing unless recognition succeeded. On success the first result is shown, spoken back and
 * normalized.
 */
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
if (_success) { 
mostCurrent._edtdireccionabuscar.setText((Object)(_data.Get((int) (0))));
mostCurrent._tts1.Speak(BA.ObjectToString(_data.Get((int) (0))),anywheresoftware.b4a.keywords.Common.True);
// normalizes dictated words into LATITUD/LONGITUD keywords and digits
mostCurrent._edtdireccionabuscar.setText((Object)(mostCurrent._edtdireccionabuscar.getText().toUpperCase().replace("LATITUZ","LATITUD").replace("LONGITUZ","LONGITUD").replace("LATITUDE","LATITUD").replace("UNO","1").replace("DOS","2").replace("TRES","3").replace("CUATRO","4").replace("CINCO","5").replace("SEIS","6").replace("SIETE","7").replace("OCHO","8").replace("NUEVE","9").replace("CERO","0").replace("MENOS","-").replace("NEGATIVOS","-").replace("NEGATIVO","-").replace("NEGATIVA","-").replaceAll("\\bUNA?\\b","1")));
// The field now holds the upper-cased, normalized text, and _vozlatlon reads it from there, so it
// must run after that setText. In the replace chain above, LATITUZ and LATITUDE both become
// LATITUD, and LONGITUZ becomes LONGITUD. Spoken numbers become digits, and MENOS and the NEGATIVO
// forms become "-" (NEGATIVOS before NEGATIVO, which would leave an S). For example, "menos cuatro"
// becomes "- 4". UN and UNA are replaced last and only as whole words, so that UNO has already
// become 1 and no other word loses letters to a 1.
_vozlatlon();
};
return "";
}
/**
 * URLs that contain "tel:" open the dialer and URLs that contain "mailto:" open a viewer, and true
 * keeps the WebView from loading them. The match is anywhere in the URL, not only at its start.
 * Any other URL returns false and loads in the WebView.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
if (_url.indexOf("tel:")>-1) {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.DIAL",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 }else if(_url.indexOf("mailto:")>-1) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
 }else {
return false;
 };
return true;
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Closes the progress dialog that _btnejecutar_click opened. It also runs after pages that had no
// dialog, such as the help page.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String[]  _webview1_userandpasswordrequired(String _host,String _realm) throws Exception{
// Returns null for every host and realm, so no user name or password is supplied.
return null;
}
}
