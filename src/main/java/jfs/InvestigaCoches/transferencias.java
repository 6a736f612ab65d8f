/*
 * Runs a screen that estimates the transfer tax owed when a used car changes hands. The user picks
 * a region, make, model, usage and two dates, and the screen lists a valuation and a tax amount
 * for each age row. The Android lifecycle callbacks in the top half pass into the processBA event
 * engine, which calls the underscore-prefixed static subs further down by event name. Every lookup
 * is sent as a POST through the shared _hc client, tagged with a numeric flag, and
 * _hc_responsesuccess uses that flag to fill spinners, labels or the result list. State lives in
 * static fields and in the view wrappers of mostCurrent, so the subs only work while a current
 * instance exists and after _process_globals and _globals have run.
 */
package jfs.InvestigaCoches;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that hosts the screen; it also implements B4AActivity, which lets the runtime hand it
 * menu items through addMenuItem before the options menu is built.
 */
public class transferencias extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it and onPause clears it. Every static
	 * sub below reaches views only through it, so those subs must not run while it is null.
	 */
	public static transferencias mostCurrent;
    /**
     * Set to true once WaitForLayout has seen a measured layout. onCreate resets it to false for
     * each new instance, so each instance gets its own layout wait.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first afterFirstLayout completes. It chooses the one-time processBA setup in
     * onCreate and is passed to activity_create as the firsttime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide event engine, built on the first onCreate and reused by every later instance.
     * It carries the event subs loaded from this class.
     */
    public static BA processBA;
    /**
     * Per-instance engine that is bound to the layout. It stays null until afterFirstLayout runs,
     * and onResume relies on that to tell a first creation from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem. The list is created on the first add and turned
     * into real menu items in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * On the first creation, builds processBA, loads the event subs and records the display
     * density. On later creations, finishes a leftover paused instance instead. The rest of setup
     * waits for WaitForLayout, because view sizes are only known after the first layout pass. The
     * first poll is posted 5 ms later, but only when startFromActivity returns true.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "jfs.InvestigaCoches", "jfs.InvestigaCoches.transferencias");
			processBA.loadHtSubs(this.getClass());
			float devicescale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(devicescale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (transferencias).");
				p.finish();
			}
		}
        // Hooks run before the window is altered, so a hook sees the activity before any content
        // is set.
        processBA.runHook("oncreate", this, null);
		
		// requestFeature must come before setContentView; Android rejects it once content has been
		// added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
mostCurrent = this;
 
		// Drops the shared weak activity engine so nothing uses the previous instance's engine
		// before afterFirstLayout stores a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the layout has a non-zero width. It then copies the measured width
	 * and height into the layout params and runs afterFirstLayout once. It stops without doing
	 * anything if the layout was already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel sizes become the fixed layout params, replacing whatever the
			// params held before.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation, but only for the current instance. It creates activityBA, publishes it
	 * weakly through sharedProcessBA, wraps the activity and runs the process and activity
	 * globals. It then raises activity_create with isFirst and, if this instance is still current,
	 * activity_resume. isFirst turns false between the two events, so any later instance gets
	 * firsttime false.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jfs.InvestigaCoches", "jfs.InvestigaCoches.transferencias");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch: raises SHELL on the first creation, then CREATE with the engines and
        // wrapper, and then rebinds the activity wrapper for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jfs.InvestigaCoches.transferencias", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // activity_create needs _hc, created in _process_globals, and the view wrappers, created
        // by the globals event in _globals. Both steps therefore have to run before it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (transferencias) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance was paused while activity_create ran, onPause has set mostCurrent to
		// null, and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (transferencias) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so items
        // added during activity_create are shown. A failure is printed, not thrown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Collects menu items in the order they are added; nothing is shown until onCreateOptionsMenu
	 * builds them.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, then lets
	 * a hook take over the menu. Otherwise it adds the collected items. It returns false when no
	 * items were collected, which tells Android to show no menu.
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			// An icon is only set when the item has a drawable; otherwise the entry shows its
			// title alone.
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
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed. Other items go to the
  * default handling, where the click listeners set in onCreateOptionsMenu have already been
  * attached.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is displayed whatever the hook does with it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only notify hooks; the event subs get no event from them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes reach the event sub only when activity_windowfocuschanged exists, so no empty
     * event is raised.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" on the UI thread with the item title as the sender, and always
	 * reports the click as handled.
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
     * Returns the class object that StartActivity needs, as this file itself uses main.getObject()
     * and transferenciastodoterreno.getObject().
     */
    public static Class<?> getObject() {
		return transferencias.class;
	}
	/**
	 * Cached answers to subExists. They stay null until the first key event, so each lookup runs
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook gets the key first. When activity_keypress exists, the back key on API 18 or later is
	 * posted to run later and is consumed at once. Other keys run at once and are consumed when
	 * the sub returns true or null. Anything not consumed goes to the system.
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
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	 * Runs activity_keypress for a key code. kc must be set before the object is posted, because
	 * run() reads it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result on the back key finishes the
		 * activity and still consumes it. A false result on any other key returns false, so
		 * onKeyDown passes the key on. For example, on back _activity_keypress returns False, so
		 * this method also calls finish() on the instance.
		 */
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
    /**
     * Same flow as onKeyDown without the deferral: the hook first, then activity_keyup if it
     * exists. A null or true result consumes the key.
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
	/**
	 * Stores the new intent so later calls to getIntent see it, then notifies hooks.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if creation never finished, which is when _activity is still null. Otherwise
     * it closes message boxes, raises activity_pause with isFinishing as the user-closed flag,
     * marks the engine paused and clears mostCurrent. It keeps a weak reference when the activity
     * is not finishing, so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (transferencias) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
 /**
  * Clears the leftover reference so a destroyed instance is never finished again.
  */
 public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
    /**
     * Becomes the current instance again. During first creation activityBA is still null and
     * afterFirstLayout raises the resume. After that, the resume is posted as a ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that holds its activity weakly. It raises activity_resume only if that
     * activity is still mostCurrent when the post runs, so a pause in between drops it.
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
	        BA.LogInfo("** Activity (transferencias) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The engine handles the result first; hooks then get only the request and result codes, not
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with the permission name and whether
     * its grant code is 0, which is PERMISSION_GRANTED. For example, two permissions produce two
     * events.
     */
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown unchecked, so creation stops there.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * Height in pixels of the strip kept free at the top. activity_create sets it to 50 dip, and the
 * panels are moved down and shortened by this amount.
 */
public static int _tamanoocupapublicidad = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnmarcas = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnmodelos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblperiodo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcc = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcilindros = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblco2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcombustible = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkw = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcvf = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfechaini = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalendarioini = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncomunidades = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfechaventa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfechaventa = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnuso = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalcular = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlresultados = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaceptaresultados = null;
/**
 * String helper created and initialized in _globals. Its _vvv… methods are used for the date
 * checks and for the column spacing in the result rows.
 */
public adr.stringfunctions.stringfunctions _sf = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblobservaciones = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntodoterreno = null;
/**
 * Shared HTTP client, created in _process_globals and initialized once with the event prefix "hc",
 * so every reply arrives in _hc_responsesuccess.
 */
public static HttpClientWrapper _hc = null;
/**
 * VALOR of the last row in the vehicle data reply. It is the base of every row's valuation in case
 * 4, and it is reset to 0 before each data reply is read.
 */
public static double _valor = 0;
/**
 * Request codes. _process_globals sets them to 1 to 5, and _hc_responsesuccess matches a reply's
 * code against them in this order to choose its case.
 */
public static int _flagmarcas = 0;
public static int _flagmodelos = 0;
public static int _flagdatos = 0;
public static int _flagcomunidades = 0;
public static int _flagantiguedades = 0;
/**
 * Parallel 22-slot arrays filled from the region reply. Index i holds row i, which shows in the
 * region spinner at position i+1 because the placeholder takes position 0.
 */
public static String[] _comunidades = null;
public static String[] _menosde = null;
public static String[] _observaciones = null;
public static String[] _cuotafija = null;
public static String[] _impuesto = null;
public static String[] _cvf = null;
/**
 * Age row picked in _btncalcular_click, as text from "0" to "12". It selects the highlighted and
 * scrolled-to row and drives the age-based exemptions.
 */
public static String _cabeceraanos = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editf1amatricula = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editfventa = null;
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
/**
 * Record holding two text lines. Initialize marks it as set up and blanks both lines, and toString
 * uses BA.TypeToString.
 */
public static class _renglones{
public boolean IsInitialized;
public String Renglon1;
public String Renglon2;
public void Initialize() {
IsInitialized = true;
Renglon1 = "";
Renglon2 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Sets up the screen: it sizes the panels below the top strip, fills the usage choices, styles the
 * four spinners and starts the make and region lookups. _hc is initialized only on the first
 * creation, because it is process-wide and lasts beyond this instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _colorfinal = 0;
int _colorinicial = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _degradado = null;
// 50 dip in pixels. For example, at density 2 this is 100 px.
_tamanoocupapublicidad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// The IME object is initialized here, before _mascarafecha applies input filters through it.
mostCurrent._ime1.Initialize("IME1");
if (_firsttime) { 
_hc.Initialize("hc");};
// Loading the layout binds the wrappers created in _globals to real views, so every view call
// below depends on this step.
mostCurrent._activity.LoadLayout("impuestos",mostCurrent.activityBA);
// The date labels are hidden. They hold the checked dates that _btncalcular_click reads, while the
// edit boxes take the typing.
mostCurrent._lblfechaini.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblfechaventa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel.setTop(_tamanoocupapublicidad);
// Fills the rest of the screen below the strip. For example, with a height of 1600 px and a 100 px
// strip, both panels get 1500 px, and the list matches the results panel.
mostCurrent._panel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad);
mostCurrent._pnlresultados.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad);
mostCurrent._listview1.setHeight(mostCurrent._pnlresultados.getHeight());
mostCurrent._spnuso.Add("Uso Privado");
mostCurrent._spnuso.Add("Taxi");
mostCurrent._spnuso.Add("Autotaxi");
mostCurrent._spnuso.Add("Autoturismo");
mostCurrent._spnuso.Add("Autoescuela");
// Models stay disabled until a make is chosen and case 1 of _hc_responsesuccess fills and enables
// them.
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The same top-to-bottom gradient with 5 dip corners is rebuilt for each spinner, so each spinner
// gets its own drawable object.
_colorfinal = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13));
_colorinicial = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0));
_degradado = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_degradado.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_colorinicial,_colorfinal});
_degradado.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._spncomunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spncomunidades.setBackground((android.graphics.drawable.Drawable)(_degradado.getObject()));
mostCurrent._spncomunidades.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spncomunidades.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_colorfinal = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13));
_colorinicial = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0));
_degradado = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_degradado.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_colorinicial,_colorfinal});
_degradado.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._spnmarcas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmarcas.setBackground((android.graphics.drawable.Drawable)(_degradado.getObject()));
mostCurrent._spnmarcas.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnmarcas.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_colorfinal = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13));
_colorinicial = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0));
_degradado = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_degradado.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_colorinicial,_colorfinal});
_degradado.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmodelos.setBackground((android.graphics.drawable.Drawable)(_degradado.getObject()));
mostCurrent._spnmodelos.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnmodelos.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnmodelos.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Placeholder shown in yellow at size 18 until case 1 clears the spinner and restyles it in white
// at size 16.
mostCurrent._spnmodelos.Add("(click icono)  TURISMOS ");
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._spnmodelos.setTextSize((float) (18));
_colorfinal = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13));
_colorinicial = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0));
_degradado = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_degradado.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_colorinicial,_colorfinal});
_degradado.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._spnuso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnuso.setBackground((android.graphics.drawable.Drawable)(_degradado.getObject()));
mostCurrent._spnuso.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnuso.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnuso.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._panel1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._panel2.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Allow the HTTP requests below to run on the main thread
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=9) { 
anywheresoftware.b4a.agraham.reflection.Reflection _t = new anywheresoftware.b4a.agraham.reflection.Reflection();
_t.Target = _t.CreateObject("android.os.StrictMode$ThreadPolicy$Builder");
_t.Target = _t.RunMethod("permitAll");
_t.Target = _t.RunMethod("build");
_t.RunStaticMethod("android.os.StrictMode","setThreadPolicy",new Object[]{_t.Target},new String[]{"android.os.StrictMode$ThreadPolicy"});
 };
// Both lookups only send requests. Their replies arrive later in _hc_responsesuccess with flags 1
// and 4.
_buscar_marcas();
_buscar_comunidades();
return "";
}
/**
 * The back key finishes this screen and opens main. Every key returns False, so
 * HandleKeyDelayed.runDirectly then calls finish() on back and passes every other key on to the
 * system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(jfs.InvestigaCoches.main.getObject()));
 };
// false lets the system keep handling the key
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Every pause finishes the activity, so leaving the screen closes it, including when
 * _btntodoterreno_click opens another screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hides the results and turns the three spinners that _btncalcular_click disabled back on, so
 * another calculation can start.
 */
public static String  _btnaceptaresultados_click() throws Exception{
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnmarcas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spncomunidades.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Checks the inputs, turns the two dates into an age row in _cabeceraanos, then requests the age
 * table. The results are drawn in case 4 of _hc_responsesuccess, and the spinners stay disabled
 * until the accept button is pressed.
 */
public static String  _btncalcular_click() throws Exception{
String[] _partes = null;
String _d = "";
String _m = "";
String _y = "";
String _id = "";
String _im = "";
String _iy = "";
long _primeramatriculacion = 0L;
long _fechaventa = 0L;
jfs.InvestigaCoches.dateutils._period _periodo = null;
// The checks run in order: region, then make, then model. The first one that fails shows its
// message and stops. The texts compared are the placeholders added by cases 0 and 1 and by case 3.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ELIJA COMUNIDAD") || mostCurrent._spncomunidades.getSelectedItem().equals("")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una COMUNIDAD","Investiga Coches",mostCurrent.activityBA);
return "";
 };
if (mostCurrent._spnmarcas.getSelectedItem().equals("ELIJA UNA MARCA") || mostCurrent._spnmarcas.getSelectedItem().equals("")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una MARCA de automóvil","Investiga Coches",mostCurrent.activityBA);
return "";
 };
if (mostCurrent._spnmodelos.getSelectedItem().equals("ELIJA UN MODELO") || mostCurrent._spnmodelos.getSelectedItem().equals("")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una MODELO de automóvil","Investiga Coches",mostCurrent.activityBA);
return "";
 };
// A date counts as entered only when _sf._vvv7 of its label gives 10. The labels are filled only
// by the date dialogs or by a complete typed date.
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaini.getText())!=10) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la fecha de la 1ª MATRICULACIÓN","Investiga Coches",mostCurrent.activityBA);
 }else if(mostCurrent._sf._vvv7(mostCurrent._lblfechaventa.getText())!=10) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la fecha de VENTA del vehículo","Investiga Coches",mostCurrent.activityBA);
 }else {
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
// A date is split on "/" into day, month and year, each parsed through Double and cast to int. For
// example, "07/09/2021" gives 7, 9 and 2021.
_partes = anywheresoftware.b4a.keywords.Regex.Split("/",mostCurrent._lblfechaventa.getText());
_d = _partes[(int) (0)];
_m = _partes[(int) (1)];
_y = _partes[(int) (2)];
_partes = anywheresoftware.b4a.keywords.Regex.Split("/",mostCurrent._lblfechaini.getText());
_id = _partes[(int) (0)];
_im = _partes[(int) (1)];
_iy = _partes[(int) (2)];
_primeramatriculacion = jfs.InvestigaCoches.dateutils._setdate(mostCurrent.activityBA,(int) (Double.parseDouble(_iy)),(int) (Double.parseDouble(_im)),(int) (Double.parseDouble(_id)));
_fechaventa = jfs.InvestigaCoches.dateutils._setdate(mostCurrent.activityBA,(int) (Double.parseDouble(_y)),(int) (Double.parseDouble(_m)),(int) (Double.parseDouble(_d)));
_periodo = jfs.InvestigaCoches.dateutils._periodbetween(mostCurrent.activityBA,_primeramatriculacion,_fechaventa);
// Any negative part of the period counts as a sale date before the registration date, so no
// request is sent.
if (_periodo.Years<0 || _periodo.Months<0 || _periodo.Days<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("ERROR: La fecha de venta no puede ser inferior a la fecha de la 1ª matriculación","Investiga Coches",mostCurrent.activityBA);
 }else {
// The progress dialog stays up until case 4 hides it after drawing the rows.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Procesando");
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Row of the age table: an exact anniversary still counts as the previous year, capped at 12
if (_periodo.Years==0) { 
_cabeceraanos = "0";
 };
if (_periodo.Years==1 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "0";
 };
if (_periodo.Years==1 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "1";
 };
if (_periodo.Years==2 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "1";
 };
if (_periodo.Years==2 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "2";
 };
if (_periodo.Years==3 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "2";
 };
if (_periodo.Years==3 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "3";
 };
if (_periodo.Years==4 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "3";
 };
if (_periodo.Years==4 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "4";
 };
if (_periodo.Years==5 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "4";
 };
if (_periodo.Years==5 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "5";
 };
if (_periodo.Years==6 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "5";
 };
if (_periodo.Years==6 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "6";
 };
if (_periodo.Years==7 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "6";
 };
if (_periodo.Years==7 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "7";
 };
if (_periodo.Years==8 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "7";
 };
if (_periodo.Years==8 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "8";
 };
if (_periodo.Years==9 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "8";
 };
if (_periodo.Years==9 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "9";
 };
if (_periodo.Years==10 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "9";
 };
if (_periodo.Years==10 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "10";
 };
if (_periodo.Years==11 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "10";
 };
if (_periodo.Years==11 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "11";
 };
if (_periodo.Years==12 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "11";
 };
if (_periodo.Years==12 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "12";
 };
if (_periodo.Years>12) { 
_cabeceraanos = "12";
 };
// The age table reply comes back with flag 5. The spinners are locked so the selection that case 4
// reads cannot change while the reply is pending.
_buscar_antiguedades();
mostCurrent._spnmarcas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spncomunidades.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Opens a date picker for the first registration date. A date later than today shows an error and
 * opens the picker again. A valid pick is written with slashes into both the label and the edit
 * box.
 */
public static String  _btncalendarioini_click() throws Exception{
String _respuesta = "";
String _dia = "";
String _mes = "";
String _ani = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dpd = null;
long _fechainicio = 0L;
jfs.InvestigaCoches.dateutils._period _periodo = null;
_dpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// The picker starts from the label's date when _sf._vvv7 gives 10, and from today otherwise.
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaini.getText())==10) { 
_dpd.setYear((int) (Double.parseDouble(mostCurrent._sf._vvvvv7(mostCurrent._lblfechaini.getText(),(long) (4)))));
_dpd.setMonth((int) (Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._lblfechaini.getText(),(int) (4),(int) (2)))));
_dpd.setDayOfMonth((int) (Double.parseDouble(mostCurrent._sf._vvv6(mostCurrent._lblfechaini.getText(),(long) (2)))));
 }else {
_dpd.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_dpd.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_dpd.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
 };
// Show blocks until the dialog closes. Its response code is turned into text and compared with
// CANCEL.
_respuesta = BA.NumberToString(_dpd.Show("Fecha 1ª matriculación","Investiga Coches","Aceptar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_fechainicio = jfs.InvestigaCoches.dateutils._setdate(mostCurrent.activityBA,_dpd.getYear(),_dpd.getMonth(),_dpd.getDayOfMonth());
// The period runs from the picked date to now and is computed before the cancel check, so it is
// measured even for a cancelled pick.
_periodo = jfs.InvestigaCoches.dateutils._periodbetween(mostCurrent.activityBA,_fechainicio,anywheresoftware.b4a.keywords.DateTime.getNow());
// Sets the DateTime date format that later DateParse calls in _isvaliddate rely on.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
if ((_respuesta).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))) { 
return "";
 };
if (_periodo.Years<0 || _periodo.Months<0 || _periodo.Days<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("ERROR: La fecha de la 1ª matriculación no puede ser mayor que la fecha actual","Investiga Coches",mostCurrent.activityBA);
// The dialog is shown again, and the date picked there is checked and set as this one would be.
_btncalendarioini_click();
 } else {
// A 0 is put in front of the day or month when _sf._vvv7 of its text gives 1. The parts are then
// joined as day/month/year.
_dia = BA.NumberToString(_dpd.getDayOfMonth());
if (mostCurrent._sf._vvv7(_dia)==Double.parseDouble("1")) { 
_dia = "0"+BA.NumberToString(_dpd.getDayOfMonth());};
_mes = BA.NumberToString(_dpd.getMonth());
if (mostCurrent._sf._vvv7(_mes)==Double.parseDouble("1")) { 
_mes = "0"+BA.NumberToString(_dpd.getMonth());};
_ani = BA.NumberToString(_dpd.getYear());
mostCurrent._lblfechaini.setText(_dia+"/"+_mes+"/"+_ani);
// Setting the edit box text also raises its TextChanged handler, which runs _mascarafecha on the
// new text and rewrites the label from the box.
mostCurrent._editf1amatricula.setText(_dia+"/"+_mes+"/"+_ani);
 };
return "";
}
/**
 * Same picker for the sale date, but without a comparison to today. The sale date is compared with
 * the registration date only in _btncalcular_click.
 */
public static String  _btnfechaventa_click() throws Exception{
String _respuesta = "";
String _dia = "";
String _mes = "";
String _ani = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dpd = null;
_dpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaventa.getText())==10) { 
_dpd.setYear((int) (Double.parseDouble(mostCurrent._sf._vvvvv7(mostCurrent._lblfechaventa.getText(),(long) (4)))));
_dpd.setMonth((int) (Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._lblfechaventa.getText(),(int) (4),(int) (2)))));
_dpd.setDayOfMonth((int) (Double.parseDouble(mostCurrent._sf._vvv6(mostCurrent._lblfechaventa.getText(),(long) (2)))));
 }else {
_dpd.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_dpd.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_dpd.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
 };
_respuesta = BA.NumberToString(_dpd.Show("Fecha Transferencia vehículo","Investiga Coches","Aceptar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
if ((_respuesta).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))) { 
return "";
 };
_dia = BA.NumberToString(_dpd.getDayOfMonth());
if (mostCurrent._sf._vvv7(_dia)==Double.parseDouble("1")) { 
_dia = "0"+BA.NumberToString(_dpd.getDayOfMonth());};
_mes = BA.NumberToString(_dpd.getMonth());
if (mostCurrent._sf._vvv7(_mes)==Double.parseDouble("1")) { 
_mes = "0"+BA.NumberToString(_dpd.getMonth());};
_ani = BA.NumberToString(_dpd.getYear());
mostCurrent._lblfechaventa.setText(_dia+"/"+_mes+"/"+_ani);
mostCurrent._editfventa.setText(_dia+"/"+_mes+"/"+_ani);
return "";
}
/**
 * Closes this screen and opens main.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(jfs.InvestigaCoches.main.getObject()));
return "";
}
/**
 * Opens the other transfer screen. Because _activity_pause finishes this one, it is closed as
 * well.
 */
public static String  _btntodoterreno_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(jfs.InvestigaCoches.transferenciastodoterreno.getObject()));
return "";
}
/**
 * Sends the query text, encoded as UTF-8, as the POST body. The reply is routed by
 * _flagantiguedades to case 4.
 */
public static String  _buscar_antiguedades() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
_request = new HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializePost2("http://vehiculos.example/multas/transferencias.php",("SELECT * FROM antiguedad").getBytes("UTF8"));
_hc.Execute(processBA,_request,_flagantiguedades);
return "";
}
/**
 * Region list request, sorted by name. The reply goes to case 3, which fills the spinner and the
 * 22-slot arrays.
 */
public static String  _buscar_comunidades() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
_request = new HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializePost2("http://vehiculos.example/multas/transferencias.php",("SELECT * FROM comunidades ORDER BY comunidad").getBytes("UTF8"));
_hc.Execute(processBA,_request,_flagcomunidades);
return "";
}
/**
 * Make list request. The reply goes to case 0, which adds the makes after the placeholder.
 */
public static String  _buscar_marcas() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
_request = new HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializePost2("http://vehiculos.example/multas/transferencias.php",("SELECT marcas FROM marcas ORDER BY marcas").getBytes("UTF8"));
_hc.Execute(processBA,_request,_flagmarcas);
return "";
}
/**
 * Masks the typed text, clears the label, and copies the box into the label only when the new text
 * is 10 characters long. A partial date therefore leaves the label empty, and an invalid full date
 * that _mascarafecha clears leaves both the box and the label empty.
 */
public static String  _editf1amatricula_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mascarafecha(_txt,_old,_new,"1");
mostCurrent._lblfechaini.setText("");
if (_new.length()==10) { 
mostCurrent._lblfechaini.setText(mostCurrent._editf1amatricula.getText());
 };
return "";
}
/**
 * Same handling for the sale date box, with field code "2" for _mascarafecha.
 */
public static String  _editfventa_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mascarafecha(_txt,_old,_new,"2");
mostCurrent._lblfechaventa.setText("");
if (_new.length()==10) { 
mostCurrent._lblfechaventa.setText(mostCurrent._editfventa.getText());
 };
return "";
}
/**
 * Creates a fresh wrapper for every view and helper of this instance. LoadLayout in
 * _activity_create binds them later, so none of them points at a view until then.
 */
public static String  _globals() throws Exception{
_tamanoocupapublicidad = 0;
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnmarcas = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnmodelos = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblperiodo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcilindros = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblco2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcombustible = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkw = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcvf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfechaini = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncalendarioini = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spncomunidades = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnfechaventa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblfechaventa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnuso = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btncalcular = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlresultados = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnaceptaresultados = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
// The string helper is initialized with the process engine right after it is created, before any
// sub calls its methods.
mostCurrent._sf._initialize(processBA);
mostCurrent._lbltitulos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblobservaciones = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntodoterreno = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._editf1amatricula = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editfventa = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Handles every HTTP reply. It reads the body as JSON and chooses a case by request code: makes,
 * models, vehicle data, regions or the age table. Case 4 also computes and lists the tax rows.
 */
public static String  _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _requestcode) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultados = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _tramos = null;
anywheresoftware.b4a.objects.collections.Map _fila = null;
anywheresoftware.b4a.objects.collections.Map _coldb = null;
String _text = "";
String _uso = "";
double _vimpuesto = 0;
double _tipo = 0;
double _factoruso = 0;
int _cuota = 0;
int _i = 0;
// The whole body is read as UTF-8 text. Every case expects a top-level JSON array of objects.
_text = _response.GetString("UTF8");
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_text);
// switchObjectToInt returns the position of the first flag equal to the request code. So code 1
// gives case 0 and code 5 gives case 4, and any other code falls to default, which only releases
// the response.
switch (BA.switchObjectToInt(_requestcode,_flagmarcas,_flagmodelos,_flagdatos,_flagcomunidades,_flagantiguedades)) {
case 0: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// The placeholder comes first, so make i of the reply ends up at spinner position i+1.
mostCurrent._spnmarcas.Add("ELIJA UNA MARCA");
{
// The loop runs from 0 to size-1, so an empty array adds nothing after the placeholder.
final int limit13 = (int) (_resultados.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit13 ;_i = _i + 1 ) {
_coldb = new anywheresoftware.b4a.objects.collections.Map();
_coldb.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spnmarcas.Add(BA.ObjectToString(_coldb.Get((Object)("marcas"))));
}
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 1: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// Replaces the previous models, switches back to white text at size 16, puts the placeholder first
// and enables the spinner.
mostCurrent._spnmodelos.Clear();
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmodelos.setTextSize((float) (16));
mostCurrent._spnmodelos.Add("ELIJA UN MODELO");
{
final int limit22 = (int) (_resultados.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit22 ;_i = _i + 1 ) {
_coldb = new anywheresoftware.b4a.objects.collections.Map();
_coldb.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spnmodelos.Add(BA.ObjectToString(_coldb.Get((Object)("MODELO_TIPO"))));
}
};
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 2: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// _valor is reset so an empty reply leaves it at 0. Each row overwrites every label, so the last
// row's values are the ones shown.
_valor = 0.0;
{
final int limit31 = (int) (_resultados.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit31 ;_i = _i + 1 ) {
_coldb = new anywheresoftware.b4a.objects.collections.Map();
_coldb.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._lblperiodo.setText(_coldb.Get((Object)("PERIODO_COMERCIAL")));
mostCurrent._lblcc.setText(_coldb.Get((Object)("CC")));
mostCurrent._lblco2.setText(_coldb.Get((Object)("CO2")));
mostCurrent._lblcilindros.setText(_coldb.Get((Object)("NUMERO_CILINDROS")));
mostCurrent._lblcv.setText(_coldb.Get((Object)("CV")));
mostCurrent._lblcombustible.setText(_coldb.Get((Object)("GD")));
// Only "G" and "D" are turned into words; any other fuel code is shown as received.
if ((mostCurrent._lblcombustible.getText()).equals("G")) { 
mostCurrent._lblcombustible.setText("Gasolina");};
if ((mostCurrent._lblcombustible.getText()).equals("D")) { 
mostCurrent._lblcombustible.setText("Diesel");};
mostCurrent._lblcvf.setText(_coldb.Get((Object)("CVF")));
// The comma becomes a dot so Double.parseDouble in case 4 can read the value. For example, "12,5"
// becomes "12.5".
mostCurrent._lblcvf.setText(mostCurrent._lblcvf.getText().replace(",","."));
mostCurrent._lblkw.setText(_coldb.Get((Object)("PKW")));
_valor = BA.ObjectToNumber(_coldb.Get((Object)("VALOR")));
}
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 3: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
mostCurrent._spncomunidades.Add("ELIJA COMUNIDAD");
{
final int limit50 = (int) (_resultados.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit50 ;_i = _i + 1 ) {
_coldb = new anywheresoftware.b4a.objects.collections.Map();
_coldb.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spncomunidades.Add(BA.ObjectToString(_coldb.Get((Object)("comunidad"))));
// Row i is stored at index i of each parallel array, alongside the spinner entry added just above
// it.
_comunidades[_i] = BA.ObjectToString(_coldb.Get((Object)("comunidad")));
_menosde[_i] = BA.ObjectToString(_coldb.Get((Object)("menosde")));
_observaciones[_i] = BA.ObjectToString(_coldb.Get((Object)("observaciones")));
_cuotafija[_i] = BA.ObjectToString(_coldb.Get((Object)("cuotafija")));
_impuesto[_i] = BA.ObjectToString(_coldb.Get((Object)("impuesto")));
_cvf[_i] = BA.ObjectToString(_coldb.Get((Object)("cvf")));
}
};
 break; }
case 4: {
// Clears the old rows and styles both row layouts: 40 dip single-line rows, and 70 dip two-line
// rows in red for the highlighted age.
mostCurrent._listview1.Clear();
_resultados = new anywheresoftware.b4a.objects.collections.List();
_tipo = 0;
_resultados.Initialize();
// Each row has "porcentaje" and "anosdeuso". Its index i is the age row compared with
// _cabeceraanos.
_tramos = _parser.NextArray();
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._listview1.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize((float) (20));
mostCurrent._listview1.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (17));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Any use other than private gets a 30% reduction
if ((mostCurrent._spnuso.getSelectedItem()).equals("Uso Privado") == false) { 
_uso = "Reducción por "+mostCurrent._spnuso.getSelectedItem()+" 30%";
_factoruso = 0.7;
 }else {
_uso = "Reducción por "+mostCurrent._spnuso.getSelectedItem()+" 0%";
_factoruso = 1.0;
 };
mostCurrent._lblobservaciones.setText("");
// -1: not exempt; otherwise the fixed amount charged for vehicles older than 9 years
_cuota = (int) (-1);
// One map wrapper is reused and pointed at each row in turn.
_fila = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit89 = (int) (_tramos.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit89 ;_i = _i + 1 ) {
_fila.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tramos.Get(_i)));
// Valuation of the row, rounded to a whole number without grouping. For example, _valor 20000 and
// porcentaje 40 give 8000.
_vimpuesto = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_valor*BA.ObjectToNumber(_fila.Get((Object)("porcentaje")))/(double)100,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
// The region checks run for every row but depend only on the region, the cc, the fiscal
// horsepower, _cabeceraanos and _valor, so every row gets the same _tipo and _cuota. A region not
// listed keeps _tipo 0.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ANDALUCÍA")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los vehículos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
// Aragón uses 4% and picks a fixed amount by cc. Under 1000 gives 0, and from 1000 up to but not
// including 2000 gives 30. For example, at 1500 cc, rows 10 and up show "30 €".
if (mostCurrent._spncomunidades.getSelectedItem().equals("ARAGÓN")) { 
_tipo = 4;
if (Double.parseDouble(mostCurrent._lblcc.getText())<1000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años y menos de 1000cc están exentos.");
_cuota = (int) (0);
 };
if (Double.parseDouble(mostCurrent._lblcc.getText())>=1000 && Double.parseDouble(mostCurrent._lblcc.getText())<2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años entre 1000cc y 2000cc tienen cuota fija.");
_cuota = (int) (30);
 };
if (Double.parseDouble(mostCurrent._lblcc.getText())>2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("ASTURIAS")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los vehículos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CANTABRIA")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los vehículos que superen los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CASTILLA LA MANCHA")) { 
_tipo = 6;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 6%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CASTILLA Y LEÓN")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los vehículos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 5;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5%");
 };
 };
// Cataluña always sets _cuota to 0, so rows 10 and up show "0 €". The observation text depends
// only on whether the age row is above 9.
if (mostCurrent._spncomunidades.getSelectedItem().equals("CATALUÑA")) { 
_tipo = 5;
_cuota = (int) (0);
if (Double.parseDouble(_cabeceraanos)<=9) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5%");
 }else {
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años están exentos.");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CEUTA")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("EXTREMADURA")) { 
_tipo = 6;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 6%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("GALICIA")) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 8%");
 };
// Baleares starts at 4% and rises to 8% when the fiscal horsepower is over 15. With an age row
// above 9 and _valor under 20000, for example row 10 with 15000, _cuota becomes 0 and rows 10 and
// up show "0 €".
if (mostCurrent._spncomunidades.getSelectedItem().equals("ISLAS BALEARES")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los vehículos que superan los 15 caballos de potencia fiscal es del 8%");
 };
if (Double.parseDouble(_cabeceraanos)>9 && _valor<20000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años y menos de 20.000€ están exentos.");
_cuota = (int) (0);
 };
 };
// Canarias uses 5.5%. With an age row above 9 and under 2000 cc, _cuota becomes 70, and rows 10
// and up show "70 €".
if (mostCurrent._spncomunidades.getSelectedItem().equals("ISLAS CANARIAS")) { 
_tipo = 5.5;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5.5%");
if (Double.parseDouble(_cabeceraanos)>9 && Double.parseDouble(mostCurrent._lblcc.getText())<2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años y de menos de 2000cc tienen cuota fija.");
_cuota = (int) (70);
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("LA RIOJA")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("MADRID")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("MELILLA")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("MURCIA")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
// Navarra behaves like Cataluña: _cuota is 0 in both branches, and only the message depends on the
// age row.
if (mostCurrent._spncomunidades.getSelectedItem().equals("NAVARRA")) { 
_tipo = 4;
_cuota = (int) (0);
if (Double.parseDouble(_cabeceraanos)<=9) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
_cuota = (int) (0);
 }else {
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los vehículos de más de 10 años están exentos.");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("PAÍS VASCO")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("VALENCIA")) { 
_tipo = 6;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 6%");
 };
// The row matching the vehicle's age is shown with the usage note as second line
if (_i==(double)(Double.parseDouble(_cabeceraanos))) { 
// When _cuota is -1, or the row is 9 or lower, the tax is computed as factor × valuation × rate /
// 100 with two decimals. For example, 0.7 × 8000 × 4 / 100 gives 224.00. Rows above 9 show the
// fixed _cuota instead.
if (_cuota==-1) { 
// The row text is anosdeuso, then the _sf._vvvvv6 result with a count of 9 minus _sf._vvv7 of the
// valuation text, then the valuation with €, then another _sf._vvvvv6 result with a count of 10
// minus that value, then the amount. The usage note is the second line.
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/(double)100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" €",_uso);
 };
if (_cuota!=-1 && _i<=9) { 
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/(double)100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" €",_uso);
 };
if (_cuota!=-1 && _i>9) { 
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_cuota)+" €",_uso);
 };
 };
// Every other row follows the same amount rules but as a single line with no usage note.
if (_i!=(double)(Double.parseDouble(_cabeceraanos))) { 
if (_cuota==-1) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/(double)100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" €");
 };
if (_cuota!=-1 && _i<=9) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/(double)100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" €");
 };
if (_cuota!=-1 && _i>9) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_fila.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" €"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_cuota)+" €");
 };
 };
 }
};
mostCurrent._lbltitulos.setText("");
// The header shows the rate as it stands after the loop. Since every row sets the same rate, this
// is the rate used for all rows.
mostCurrent._lbltitulos.setText(" Años - Valoración - A Pagar "+BA.NumberToString(_tipo)+"%");
// A blank row ends the list.
mostCurrent._listview1.AddSingleLine("");
// Scrolls to the age row. For example, "5" selects index 5, the sixth row.
mostCurrent._listview1.SetSelection((int) (Double.parseDouble(_cabeceraanos)));
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
default:
 break;
}
;
// The response is released after every case, including unknown request codes.
_response.Release();
return "";
}
/**
 * Returns true when DateTime.DateParse accepts the text. It parses with whatever date format
 * DateTime holds at that moment, which this file sets to dd/MM/yyyy in _btncalendarioini_click and
 * in _mascarafecha after a successful parse. A parse failure is recorded as the last exception and
 * gives false.
 */
public static boolean  _isvaliddate(String _s) throws Exception{
boolean _valida = false;
try {
anywheresoftware.b4a.keywords.DateTime.DateParse(_s);
_valida = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_valida = anywheresoftware.b4a.keywords.Common.False;
 };
return _valida;
}
/**
 * Keeps a date box in day/month/year shape while typing. It undoes disallowed characters, inserts
 * slashes after the second and fifth characters, and checks a complete 10-character date. On a
 * failed check it clears the field selected by campo ("1" registration, "2" sale). It then moves
 * the cursor to the end and reapplies the input filters.
 */
public static String  _mascarafecha(anywheresoftware.b4a.objects.EditTextWrapper _txt,String _old,String _new,String _campo) throws Exception{
// A typed character that is not a digit or slash is undone
if (_new.length()>_old.length()) { 
// Example: going from "1" to "1a" puts "1" back in the box.
if ("01234567890/".indexOf(BA.ObjectToString(Character.valueOf(_new.charAt((int) (_new.length()-1)))))==-1) { 
_txt.setText(_old);
 };
 };
// Example: typing "123" becomes "12/3"; the third character is moved after the inserted slash.
if (_new.length()==3 && _new.charAt((int) (2))!=BA.ObjectToChar("/")) { 
_txt.setText(_txt.getText().substring((int) (0),(int) (2))+"/"+BA.ObjectToString(_new.charAt((int) (2))));};
// Example: "12/032" becomes "12/03/2".
if (_new.length()==6 && _new.charAt((int) (5))!=BA.ObjectToChar("/")) { 
_txt.setText(_txt.getText().substring((int) (0),(int) (5))+"/"+BA.ObjectToString(_new.charAt((int) (5))));};
// The full-date check runs only when the text has grown to 10 characters, so deleting back from 10
// raises no message.
if ((_new.length()==10 && _new.length()>_old.length())) { 
if (_isvaliddate(_new)) { 
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Fecha incorrecta","Aviso",mostCurrent.activityBA);
if ((_campo).equals("1")) { 
mostCurrent._editf1amatricula.setText("");
mostCurrent._lblfechaini.setText("");
 };
if ((_campo).equals("2")) { 
mostCurrent._editfventa.setText("");
mostCurrent._lblfechaventa.setText("");
 };
 };
 };
// The cursor is moved to the end because the text may have been replaced above. The filters allow
// only digits and "/" and at most 10 characters.
_txt.setSelectionStart(_txt.getText().length());
mostCurrent._ime1.SetCustomFilter((android.widget.EditText)(_txt.getObject()),(int) (2),"0123456789/");
mostCurrent._ime1.SetLengthFilter((android.widget.EditText)(_txt.getObject()),(int) (10));
return "";
}
/**
 * Creates the shared HTTP client and the six 22-slot region arrays filled with empty strings. It
 * then sets the five request flags to 1 to 5. These values must stay distinct, because
 * _hc_responsesuccess picks the first flag that matches.
 */
public static String  _process_globals() throws Exception{
_hc = new HttpClientWrapper();
_valor = 0;
_flagmarcas = (int) (0);
_flagmodelos = (int) (0);
_flagdatos = (int) (0);
_flagcomunidades = (int) (0);
_flagantiguedades = (int) (0);
// The arrays have 22 slots and case 3 writes region row i at index i.
_comunidades = new String[(int) (22)];
java.util.Arrays.fill(_comunidades,"");
_menosde = new String[(int) (22)];
java.util.Arrays.fill(_menosde,"");
_observaciones = new String[(int) (22)];
java.util.Arrays.fill(_observaciones,"");
_cuotafija = new String[(int) (22)];
java.util.Arrays.fill(_cuotafija,"");
_impuesto = new String[(int) (22)];
java.util.Arrays.fill(_impuesto,"");
_cvf = new String[(int) (22)];
java.util.Arrays.fill(_cvf,"");
_cabeceraanos = "";
_flagmarcas = (int) (1);
_flagmodelos = (int) (2);
_flagdatos = (int) (3);
_flagcomunidades = (int) (4);
_flagantiguedades = (int) (5);
return "";
}
/**
 * Clears the models and asks for the chosen make's models, with flag 2. Single quotes in the make
 * are doubled so the quoted literal in the query text stays whole; for example, "O'X" is sent as
 * "O''X". The progress dialog is hidden in case 1.
 */
public static String  _spnmarcas_itemclick(int _position,Object _value) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Buscando modelos de vehículos.");
_request = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._spnmodelos.Clear();
_request.InitializePost2("http://vehiculos.example/multas/transferencias.php",("SELECT ID,MARCA, MODELO_TIPO FROM vehiculos WHERE MARCA = '"+mostCurrent._spnmarcas.getSelectedItem().replace("'","''")+"';").getBytes("UTF8"));
_hc.Execute(processBA,_request,_flagmodelos);
return "";
}
/**
 * Clears the eight data labels so no values from an earlier model remain, then asks for the chosen
 * model's data, with flag 3 and quotes doubled the same way. Case 2 fills the labels and _valor
 * and hides the progress dialog.
 */
public static String  _spnmodelos_itemclick(int _position,Object _value) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Buscando datos del vehículo");
_request = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._lblperiodo.setText("");
mostCurrent._lblcc.setText("");
mostCurrent._lblco2.setText("");
mostCurrent._lblcilindros.setText("");
mostCurrent._lblcv.setText("");
mostCurrent._lblcombustible.setText("");
mostCurrent._lblcvf.setText("");
mostCurrent._lblkw.setText("");
_request.InitializePost2("http://vehiculos.example/multas/transferencias.php",("SELECT * FROM vehiculos WHERE MODELO_TIPO = '"+mostCurrent._spnmodelos.getSelectedItem().replace("'","''")+"';").getBytes("UTF8"));
_hc.Execute(processBA,_request,_flagdatos);
return "";
}
}
