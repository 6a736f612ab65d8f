/*
 * Runs one Android screen that calculates vehicle transfer tax: the user picks a region, make,
 * model, use type and two dates, and the screen lists a valuation and an amount to pay for each
 * year of age. The Activity lifecycle methods pass events to the BA runtime, which calls the
 * underscore-prefixed subs such as _activity_create and the click, itemclick and textchanged
 * handlers. All data comes from one HTTP endpoint. Each _buscar_* or itemclick sub posts a SQL
 * text body through the shared _hc client with a request code taken from the flag fields.
 * _hc_responsesuccess routes each JSON reply by that code to fill spinners, labels or the result
 * list. _btncalcular_click needs a model's data reply to have arrived first, because the table it
 * requests is computed from _valor and the labels that reply fills.
 */
package jfs.InvestigaCoches;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

public class transferenciastodoterreno extends Activity implements B4AActivity{
	/**
	 * Points at the instance currently in the foreground. It is set in onCreate and onResume and
	 * cleared in onPause. Every static sub reaches the views through it, so those subs only work
	 * while an instance is current.
	 */
	public static transferenciastodoterreno mostCurrent;
	/**
	 * Set once WaitForLayout sees a layout with a non-zero width. Each onCreate resets it to
	 * false, so the wait runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event runtime, created only on the first onCreate. Every lifecycle method
	 * raises events and hooks through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;

    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance, so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Caches the subExists lookup and stays null until the first key press. The Boolean wrapper
	 * lets null mean "not looked up yet".
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
    	// A hook that returns true consumes the key, skipping both the keypress event and the
    	// default handling.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		// On SDK 18 and above, the back key is handled later through the handler and true is
    		// returned at once. This stops the framework acting on back before activity_keypress
    		// has answered.
    		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.kc = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys are raised synchronously, so their result can decide whether the
    			// superclass still sees the key.
    			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
    			if (res)
    				return true;
    		}
    	}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress event either at once or posted to the handler; kc holds the key code for
	 * the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's Boolean reply decides the outcome. Null or true consumes the key.
			// False on back calls finish() here, because the posted path has already told the
			// system the key was handled. Any other false lets onKeyDown fall through to the
			// superclass.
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
		if (onKeyUpSubExist) {
			// Follows the same rule as keypress: null or true from activity_keyup consumes the
			// key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during creation raises no
        // pause event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event, and isDismissing is cleared
		// again afterwards.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (transferenciastodoterreno) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing flag becomes the UserClosed argument of activity_pause. On this screen,
        // _activity_pause finishes the activity regardless of that flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout run return without
        // acting.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so the onCreate of a newer one can
        // finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns. ResumeMessage drops it if another instance has become current in the
        	// meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The weak reference plus the identity check mean a message for an instance that was
			// paused or replaced is ignored.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (transferenciastodoterreno) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first. The hook then receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event. A grant result of 0 is
        // passed as true and any other value as false. grantResults must have at least as many
        // entries as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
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
/**
 * Valuation of the chosen model, set from the VALOR column of the vehicle-data reply. Each age
 * row's porcentaje is applied to it when the table is built. It stays 0 until that reply arrives.
 */
public static double _valor = 0;
/**
 * Request codes, set to 1 to 5 in _process_globals. Each request passes one of them to
 * _hc.Execute, and _hc_responsesuccess maps it back to a case.
 */
public static int _flagmarcas = 0;
public static int _flagmodelos = 0;
public static int _flagdatos = 0;
/**
 * Shared HTTP client, created in _process_globals and initialized with the event prefix hc on the
 * first activity_create. Its replies therefore arrive at _hc_responsesuccess.
 */
public static HttpClientWrapper _hc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfechaini = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalendarioini = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncomunidades = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfechaventa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfechaventa = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnuso = null;
public static int _flagcomunidades = 0;
public static int _flagantiguedades = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalcular = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlresultados = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaceptaresultados = null;
/**
 * String helper, created and initialized in _globals. Its methods drive the date checks and build
 * the text of the table columns.
 */
public adr.stringfunctions.stringfunctions _sf = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulos = null;
/**
 * Per-region columns from the regions reply, stored by row index into arrays of 22 entries created
 * in _process_globals.
 */
public static String[] _comunidades = null;
public static String[] _menosde = null;
public static String[] _observaciones = null;
public static String[] _cuotafija = null;
public static String[] _impuesto = null;
public static String[] _cvf = null;
/**
 * Age row index as text, from '0' to '12'. _btncalcular_click sets it, and the age-table reply
 * parses it to choose the highlighted row and the scroll position.
 */
public static String _cabeceraanos = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblobservaciones = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
/**
 * Space in pixels kept above the main panel: 50 dip, converted in activity_create. _globals resets
 * it to 0 before that.
 */
public static int _tamanoocupapublicidad = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editf1amatricula = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editfventa = null;
public httputils2service _httputils2service = null;
/**
 * Of these module fields, this screen uses only three: _main and _transferencias as targets for
 * StartActivity, and _dateutils for date arithmetic.
 */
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

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The process runtime is built only once. Later creations reuse it and instead finish any
    // earlier instance still held in previousOne.
    if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "jfs.InvestigaCoches", "jfs.InvestigaCoches.transferenciastodoterreno");
		processBA.loadHtSubs(this.getClass());
        // Device density is set on the layout once, so dip-based sizes match the screen.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
     
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (transferenciastodoterreno).");
			p.finish();
		}
    }
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        // The window feature must be requested before setContentView below, or Android throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
        
		mostCurrent = this;
        // The shared activity reference is cleared until afterFirstLayout creates the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true; wl is also
        // handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
        
}
    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes its measured size
     * into the layout params and runs afterFirstLayout once.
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
			// Copying the measured height and width into the params keeps the root view at the
			// size it took on its first layout pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity runtime, then raises events in a fixed order: process globals,
	 * activity globals, activity_create, then activity_resume. If another instance takes over
	 * mostCurrent, the work stops before the resume event.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "jfs.InvestigaCoches", "jfs.InvestigaCoches.transferenciastodoterreno");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each instance that loads a layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jfs.InvestigaCoches.transferenciastodoterreno", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals live in the main class and are reached by reflection. Any failure there
        // is rethrown as a RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (transferenciastodoterreno) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances skip building processBA and pass
		// false to activity_create.
		isFirst = false;
		// activity_create may start another activity. If mostCurrent has changed meanwhile, the
		// resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (transferenciastodoterreno) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// The options menu is rebuilt through reflection so that items added during
				// activity_create appear. Failures are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects the menu items added while the screen is being created; onCreateOptionsMenu turns
	 * them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists. The
            // reflective calls only print an exception if they fail.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// If no items were added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// Each entry's event name is lowercased with the runtime's culture and raised as
			// name_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the item with this fixed id raises activity_actionbarhomeclick; every other item
        // goes to the superclass.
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
       // The focus event is raised only when a handler sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread, with the item's title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return transferenciastodoterreno.class;
	}

/**
 * Delegates to the main class of the application package, which is found by name at run time.
 */
public static void initializeProcessGlobals() {
    try {
        Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
        pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Loads the layout, sizes the panels below the space reserved at the top, then fills and styles
 * the spinners. It ends by sending the brand and region requests. The model spinner stays disabled
 * until a model list arrives.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _degradado1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _degradado2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _degradado3 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _degradado4 = null;
int[] _colores = null;
_tamanoocupapublicidad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// _hc is a process global, so it is initialized only on the first creation; later creations reuse
// it.
if (_firsttime) { 
_hc.Initialize("hc");
 };
mostCurrent._activity.LoadLayout("impuestostodoterreno",mostCurrent.activityBA);
mostCurrent._lblfechaini.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblfechaventa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel.setTop(_tamanoocupapublicidad);
// Example: on an activity 800 px tall at density 1.5, 50 dip is 75 px, so the panel starts at 75
// and is 725 px high.
mostCurrent._panel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad);
mostCurrent._pnlresultados.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tamanoocupapublicidad);
mostCurrent._listview1.setHeight(mostCurrent._pnlresultados.getHeight());
// Uso Privado, the first entry, is charged in full. Every other use gets the 30% reduction when
// the age table is built.
mostCurrent._spnuso.Add("Uso Privado");
mostCurrent._spnuso.Add("Taxi");
mostCurrent._spnuso.Add("Autotaxi");
mostCurrent._spnuso.Add("Autoturismo");
mostCurrent._spnuso.Add("Autoescuela");
// Stays disabled until a brand is picked and case 1 of _hc_responsesuccess fills the spinner and
// re-enables it.
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_degradado1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Each of the four spinners gets its own top-to-bottom gradient in the same two colours, with 5
// dip corners.
_colores = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))};
_degradado1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colores);
_degradado1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spncomunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spncomunidades.setBackground(_degradado1.getObject());
mostCurrent._spncomunidades.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spncomunidades.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_degradado2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colores = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))};
_degradado2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colores);
_degradado2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnmarcas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmarcas.setBackground(_degradado2.getObject());
mostCurrent._spnmarcas.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnmarcas.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_degradado3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colores = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))};
_degradado3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colores);
_degradado3.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmodelos.setBackground(_degradado3.getObject());
mostCurrent._spnmodelos.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnmodelos.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnmodelos.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A placeholder entry in yellow at size 18 stays until models load; case 1 clears it and resets
// the colour and size.
mostCurrent._spnmodelos.Add("(click icono)  TODOTERRENOS");
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._spnmodelos.setTextSize((float) (18));
_degradado4 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colores = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (80),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (13),(int) (13))};
_degradado4.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colores);
_degradado4.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._spnuso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnuso.setBackground(_degradado4.getObject());
mostCurrent._spnuso.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnuso.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._spnuso.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._panel1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._panel2.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Relaxes StrictMode so the HTTP requests may run on the UI thread.
if (Phone.getSdkVersion()>=9) { 
Reflection _r = new Reflection();
_r.Target = _r.CreateObject("android.os.StrictMode$ThreadPolicy$Builder");
_r.Target = _r.RunMethod("permitAll");
_r.Target = _r.RunMethod("build");
_r.RunStaticMethod("android.os.StrictMode","setThreadPolicy",new Object[]{_r.Target},new String[]{"android.os.StrictMode$ThreadPolicy"});
 };
// Both lists are requested on every creation. The replies reach _hc_responsesuccess as cases 0 and
// 3.
_buscar_marcas();
_buscar_comunidades();
return "";
}
/**
 * Back leaves for the main screen. Returning false makes the wrapper's runDirectly also call
 * finish() for the back key.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 };
return false;
}
/**
 * Finishing on every pause means this screen is never kept in the background; coming back to it
 * recreates it.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Hides the results and re-enables the three spinners that _btncalcular_click disabled.
 */
public static String _btnaceptaresultados_click() throws Exception{
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnmarcas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spncomunidades.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Validates the selections and both dates, then turns the period between first registration and
 * sale into an age row index in _cabeceraanos. It then requests the age table, which case 4 of
 * _hc_responsesuccess draws.
 */
public static String _btncalcular_click() throws Exception{
String[] _partesini = null;
String _diaventa = "";
String _mesventa = "";
String _anoventa = "";
String[] _partesventa = null;
String _diaini = "";
String _mesini = "";
String _anoini = "";
long _primeramatriculacion = 0L;
long _fechaventa = 0L;
jfs.InvestigaCoches.dateutils._period _periodo = null;
// Each spinner is checked against its placeholder entry and against empty text. The first failing
// check shows a message and returns.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ELIJA COMUNIDAD") || mostCurrent._spncomunidades.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una COMUNIDAD","Investiga Coches",mostCurrent.activityBA);
return "";
 };
if (mostCurrent._spnmarcas.getSelectedItem().equals("ELIJA UNA MARCA") || mostCurrent._spnmarcas.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una MARCA de autom\u00f3vil","Investiga Coches",mostCurrent.activityBA);
return "";
 };
if (mostCurrent._spnmodelos.getSelectedItem().equals("ELIJA UN MODELO") || mostCurrent._spnmodelos.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Elija una MODELO de autom\u00f3vil","Investiga Coches",mostCurrent.activityBA);
return "";
 };
// Both date labels must pass the sf._vvv7 comparison with 10 before anything is computed. The
// labels only hold text once an edit field or a date dialog has produced a full date.
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaini.getText())!=10) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la fecha de la 1\u00aa MATRICULACI\u00d3N","Investiga Coches",mostCurrent.activityBA);
 }else if (mostCurrent._sf._vvv7(mostCurrent._lblfechaventa.getText())!=10) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Indique la fecha de VENTA del veh\u00edculo","Investiga Coches",mostCurrent.activityBA);
 }else {
// The progress dialog stays up until the age-table reply hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Procesando");
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The labels hold text in dd/MM/yyyy form, so parts 0, 1 and 2 are the day, month and year.
// Double.parseDouble accepts a leading zero such as '05'.
_partesventa = anywheresoftware.b4a.keywords.Common.Regex.Split("/",mostCurrent._lblfechaventa.getText());
_diaventa = _partesventa[(int) (0)];
_mesventa = _partesventa[(int) (1)];
_anoventa = _partesventa[(int) (2)];
_partesini = anywheresoftware.b4a.keywords.Common.Regex.Split("/",mostCurrent._lblfechaini.getText());
_diaini = _partesini[(int) (0)];
_mesini = _partesini[(int) (1)];
_anoini = _partesini[(int) (2)];
_primeramatriculacion = mostCurrent._dateutils._setdate(mostCurrent.activityBA,(int)(Double.parseDouble(_anoini)),(int)(Double.parseDouble(_mesini)),(int)(Double.parseDouble(_diaini)));
_fechaventa = mostCurrent._dateutils._setdate(mostCurrent.activityBA,(int)(Double.parseDouble(_anoventa)),(int)(Double.parseDouble(_mesventa)),(int)(Double.parseDouble(_diaventa)));
// Period from first registration to sale. A negative component is treated as a sale before
// registration.
_periodo = mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_primeramatriculacion,_fechaventa);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_periodo.Years)+"_"+BA.NumberToString(_periodo.Months)+"_"+BA.NumberToString(_periodo.Days));
if (_periodo.Years>=0 && _periodo.Months>=0 && _periodo.Days>=0) { 
// A whole number of years maps to the row before it, while any extra months or days move to that
// year's row, capped at 12. Example: exactly 3 years gives '2', 3 years and 2 months gives '3', 15
// years gives '12', and under one year gives '0'.
if (_periodo.Years==0) { 
_cabeceraanos = "0";};
if (_periodo.Years==1 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "0";};
if (_periodo.Years==1 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "1";};
if (_periodo.Years==2 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "1";};
if (_periodo.Years==2 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "2";};
if (_periodo.Years==3 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "2";};
if (_periodo.Years==3 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "3";};
if (_periodo.Years==4 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "3";};
if (_periodo.Years==4 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "4";};
if (_periodo.Years==5 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "4";};
if (_periodo.Years==5 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "5";};
if (_periodo.Years==6 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "5";};
if (_periodo.Years==6 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "6";};
if (_periodo.Years==7 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "6";};
if (_periodo.Years==7 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "7";};
if (_periodo.Years==8 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "7";};
if (_periodo.Years==8 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "8";};
if (_periodo.Years==9 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "8";};
if (_periodo.Years==9 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "9";};
if (_periodo.Years==10 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "9";};
if (_periodo.Years==10 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "10";};
if (_periodo.Years==11 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "10";};
if (_periodo.Years==11 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "11";};
if (_periodo.Years==12 && _periodo.Months+_periodo.Days==0) { 
_cabeceraanos = "11";};
if (_periodo.Years==12 && _periodo.Months+_periodo.Days>0) { 
_cabeceraanos = "12";};
if (_periodo.Years>12) { 
_cabeceraanos = "12";};
// The table request is sent only for a valid period. The spinners stay disabled until the results
// are accepted.
_buscar_antiguedades();
mostCurrent._spnmarcas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spncomunidades.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// With a negative period the dialog is hidden here, because no reply will arrive to hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox("ERROR: La fecha de venta no puede ser inferior a la fecha de la 1\u00aa matriculaci\u00f3n","Investiga Coches",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Opens a date picker for the first registration date and writes the chosen date as day/month/year
 * into both the label and the edit field. A date after today is refused and the picker is shown
 * again.
 */
public static String _btncalendarioini_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
String _respuesta = "";
long _fechainicio = 0L;
jfs.InvestigaCoches.dateutils._period _periodo = null;
String _mifecha = "";
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// When the label passes the sf._vvv7 comparison with 10, the picker's year, month and day are read
// from it through sf helpers. Otherwise the picker starts at today.
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaini.getText())==10) { 
_dd.setYear((int)(Double.parseDouble(mostCurrent._sf._vvvvv7(mostCurrent._lblfechaini.getText(),4))));
_dd.setMonth((int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._lblfechaini.getText(),(int) (4),(int) (2)))));
_dd.setDayOfMonth((int)(Double.parseDouble(mostCurrent._sf._vvv6(mostCurrent._lblfechaini.getText(),2))));
 }else {
_dd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
// The dialog's result code is kept as text and compared below with the CANCEL code.
_respuesta = BA.NumberToString(_dd.Show("Fecha 1\u00aa matriculaci\u00f3n","Investiga Coches","Aceptar","Cancelar","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_fechainicio = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_dd.getYear(),_dd.getMonth(),_dd.getDayOfMonth());
// The period to now is computed before the cancel check, but it is used only when the user
// accepted.
_periodo = mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_fechainicio,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Sets the date format so that later DateParse calls in _isvaliddate read dd/MM/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (_respuesta.equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))==anywheresoftware.b4a.keywords.Common.False) { 
if (_periodo.Years>=0 && _periodo.Months>=0 && _periodo.Days>=0) { 
// A '0' is put before the day or the month when sf._vvv7 of its text is 1. The result is built as
// day/month/year to match the '/' split in _btncalcular_click.
if (mostCurrent._sf._vvv7(BA.NumberToString(_dd.getDayOfMonth()))==1) { 
_mifecha = "0"+BA.NumberToString(_dd.getDayOfMonth())+"/";
 }else {
_mifecha = BA.NumberToString(_dd.getDayOfMonth())+"/";
 };
if (mostCurrent._sf._vvv7(BA.NumberToString(_dd.getMonth()))==1) { 
_mifecha = _mifecha+"0"+BA.NumberToString(_dd.getMonth())+"/";
 }else {
_mifecha = _mifecha+BA.NumberToString(_dd.getMonth())+"/";
 };
_mifecha = _mifecha+BA.NumberToString(_dd.getYear());
mostCurrent._lblfechaini.setText(_mifecha);
// Setting the edit field also raises its textchanged event, which runs the date mask on the new
// text.
mostCurrent._editf1amatricula.setText(_mifecha);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("ERROR: La fecha de la 1\u00aa matriculaci\u00f3n no puede ser mayor que la fecha actual","Investiga Coches",mostCurrent.activityBA);
// The dialog is shown again, and the date picked there is checked and set as this one would be.
_btncalendarioini_click();
 };
 };
return "";
}
/**
 * Same picker flow for the sale date, but without the future-date check. Only an accepted dialog
 * changes the label and the edit field.
 */
public static String _btnfechaventa_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
String _respuesta = "";
String _mifecha = "";
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
if (mostCurrent._sf._vvv7(mostCurrent._lblfechaventa.getText())==10) { 
_dd.setYear((int)(Double.parseDouble(mostCurrent._sf._vvvvv7(mostCurrent._lblfechaventa.getText(),4))));
_dd.setMonth((int)(Double.parseDouble(mostCurrent._sf._vvvv5(mostCurrent._lblfechaventa.getText(),(int) (4),(int) (2)))));
_dd.setDayOfMonth((int)(Double.parseDouble(mostCurrent._sf._vvv6(mostCurrent._lblfechaventa.getText(),2))));
 }else {
_dd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
_respuesta = BA.NumberToString(_dd.Show("Fecha Transferencia veh\u00edculo","Investiga Coches","Aceptar","Cancelar","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
if (_respuesta.equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._sf._vvv7(BA.NumberToString(_dd.getDayOfMonth()))==1) { 
_mifecha = "0"+BA.NumberToString(_dd.getDayOfMonth())+"/";
 }else {
_mifecha = BA.NumberToString(_dd.getDayOfMonth())+"/";
 };
if (mostCurrent._sf._vvv7(BA.NumberToString(_dd.getMonth()))==1) { 
_mifecha = _mifecha+"0"+BA.NumberToString(_dd.getMonth())+"/";
 }else {
_mifecha = _mifecha+BA.NumberToString(_dd.getMonth())+"/";
 };
_mifecha = _mifecha+BA.NumberToString(_dd.getYear());
mostCurrent._lblfechaventa.setText(_mifecha);
mostCurrent._editfventa.setText(_mifecha);
 };
return "";
}
/**
 * Returns to the main screen and finishes this one.
 */
public static String _btnmenu_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Opens the transferencias screen without finishing this one; _activity_pause still ends this
 * screen once it is left.
 */
public static String _btntodoterreno_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._transferencias.getObject()));
return "";
}
/**
 * Requests the whole age table as request code 5, which case 4 turns into the result list.
 */
public static String _buscar_antiguedades() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _req = null;
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializePost2("http://api.example/multas/transferencias_todoterreno.php",("SELECT * FROM antiguedad").getBytes("UTF8"));
_hc.Execute(processBA, _req, _flagantiguedades);
return "";
}
/**
 * Requests the regions sorted by name, as request code 4, handled by case 3.
 */
public static String _buscar_comunidades() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _req = null;
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializePost2("http://api.example/multas/transferencias_todoterreno.php",("SELECT * FROM comunidades ORDER BY comunidad").getBytes("UTF8"));
_hc.Execute(processBA, _req, _flagcomunidades);
return "";
}
/**
 * Requests the brands sorted by name, as request code 1, handled by case 0, which also hides a
 * progress dialog.
 */
public static String _buscar_marcas() throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _req = null;
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializePost2("http://api.example/multas/transferencias_todoterreno.php",("SELECT marcas FROM marcas ORDER BY marcas").getBytes("UTF8"));
_hc.Execute(processBA, _req, _flagmarcas);
return "";
}
/**
 * Runs the date mask on each edit and copies the field into the label only when the new text has
 * 10 characters. Shorter text leaves the label empty, which _btncalcular_click rejects.
 */
public static String _editf1amatricula_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mascarafecha(_et,_old,_new,"1");
mostCurrent._lblfechaini.setText("");
if (_new.length()==10) { 
mostCurrent._lblfechaini.setText(mostCurrent._editf1amatricula.getText());
 };
return "";
}
/**
 * Same as the first-registration field, but for the sale date. The value '2' tells the mask which
 * field and label to clear on a bad date.
 */
public static String _editfventa_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mascarafecha(_et,_old,_new,"2");
mostCurrent._lblfechaventa.setText("");
if (_new.length()==10) { 
mostCurrent._lblfechaventa.setText(mostCurrent._editfventa.getText());
 };
return "";
}
/**
 * Gives the new instance fresh wrappers for every view; LoadLayout in _activity_create then
 * attaches them to the loaded views.
 */
public static String _globals() throws Exception{
_tamanoocupapublicidad = (int) (0);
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
// The string helper is initialized against processBA here, before any date check uses it.
mostCurrent._sf._initialize(processBA);
mostCurrent._lbltitulos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblobservaciones = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._editf1amatricula = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editfventa = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Parses the reply as JSON and dispatches on the request code. switchObjectToInt returns the
 * code's position among the five flags: 1 (brands) is case 0, 2 (models) case 1, 3 (vehicle data)
 * case 2, 4 (regions) case 3 and 5 (age table) case 4. A code that matches none of them runs no
 * case. The response is released after the switch.
 */
public static String _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _requestcode) throws Exception{
String _output = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultados = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _data = null;
double _factoruso = 0;
double _tipo = 0;
double _vimpuesto = 0;
int _cuota = 0;
String _titulo = "";
_output = _response.GetString("UTF8");
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_output);
switch (BA.switchObjectToInt(_requestcode,_flagmarcas,_flagmodelos,_flagdatos,_flagcomunidades,_flagantiguedades)) {
case 0: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
// The reply is an array of row objects; each row's marcas field becomes a spinner entry after the
// placeholder.
_resultados = _parser.NextArray();
mostCurrent._spnmarcas.Add("ELIJA UNA MARCA");
{
final int limit14 = (int) (_resultados.getSize()-1);
for (_i = (int) (0) ; _i <= limit14; _i++) {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spnmarcas.Add(BA.ObjectToString(_data.Get((Object)("marcas"))));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
}
case 1: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// The model list is rebuilt from scratch with the placeholder first. The colour and size of the
// initial yellow entry are reset here.
mostCurrent._spnmodelos.Clear();
mostCurrent._spnmodelos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._spnmodelos.setTextSize((float) (16));
mostCurrent._spnmodelos.Add("ELIJA UN MODELO");
{
final int limit34 = (int) (_resultados.getSize()-1);
for (_i = (int) (0) ; _i <= limit34; _i++) {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spnmodelos.Add(BA.ObjectToString(_data.Get((Object)("MODELO_TIPO"))));
 }
};
// Models become selectable only once this reply has arrived.
mostCurrent._spnmodelos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
}
case 2: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// Every row overwrites the labels and _valor, so with several rows the last one wins. With no
// rows, the labels stay as cleared by the model click and _valor stays 0.
_valor = 0;
{
final int limit43 = (int) (_resultados.getSize()-1);
for (_i = (int) (0) ; _i <= limit43; _i++) {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._lblperiodo.setText(_data.Get((Object)("PERIODO_COMERCIAL")));
mostCurrent._lblcc.setText(_data.Get((Object)("CC")));
mostCurrent._lblco2.setText(_data.Get((Object)("CO2")));
mostCurrent._lblcilindros.setText(_data.Get((Object)("NUMERO_CILINDROS")));
mostCurrent._lblcv.setText(_data.Get((Object)("CV")));
mostCurrent._lblcombustible.setText(_data.Get((Object)("GD")));
// Fuel codes G and D are shown as words; any other code stays as received.
if (mostCurrent._lblcombustible.getText().equals("G")) { 
mostCurrent._lblcombustible.setText("Gasolina");};
if (mostCurrent._lblcombustible.getText().equals("D")) { 
mostCurrent._lblcombustible.setText("Diesel");};
mostCurrent._lblcvf.setText(_data.Get((Object)("CVF")));
// Comma decimals become dots so that Double.parseDouble in case 4 can read the fiscal horsepower.
// Example: '15,5' becomes '15.5', which counts as over 15.
mostCurrent._lblcvf.setText(mostCurrent._lblcvf.getText().replace(",","."));
mostCurrent._lblkw.setText(_data.Get((Object)("PKW")));
_valor = BA.ObjectToNumber(_data.Get((Object)("VALOR")));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
}
case 3: {
_resultados = new anywheresoftware.b4a.objects.collections.List();
_resultados.Initialize();
_resultados = _parser.NextArray();
// Each row fills the spinner and all six per-region arrays at the same index i; the arrays hold 22
// entries. This case hides no progress dialog.
mostCurrent._spncomunidades.Add("ELIJA COMUNIDAD");
{
final int limit56 = (int) (_resultados.getSize()-1);
for (_i = (int) (0) ; _i <= limit56; _i++) {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
mostCurrent._spncomunidades.Add(BA.ObjectToString(_data.Get((Object)("comunidad"))));
_comunidades[_i] = BA.ObjectToString(_data.Get((Object)("comunidad")));
_menosde[_i] = BA.ObjectToString(_data.Get((Object)("menosde")));
_observaciones[_i] = BA.ObjectToString(_data.Get((Object)("observaciones")));
_cuotafija[_i] = BA.ObjectToString(_data.Get((Object)("cuotafija")));
_impuesto[_i] = BA.ObjectToString(_data.Get((Object)("impuesto")));
_cvf[_i] = BA.ObjectToString(_data.Get((Object)("cvf")));
 }
};
 break;
}
case 4: {
// Builds the result list with one line per age row. The row whose index equals _cabeceraanos gets
// a second line with the use title.
mostCurrent._listview1.Clear();
_resultados = new anywheresoftware.b4a.objects.collections.List();
_tipo = 0;
_resultados.Initialize();
_resultados = _parser.NextArray();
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
// Any use other than Uso Privado multiplies the tax by 0.70. The title names the chosen use and
// its reduction.
if (mostCurrent._spnuso.getSelectedItem().equals("Uso Privado")==anywheresoftware.b4a.keywords.Common.False) { 
_titulo = "Reducci\u00f3n por "+mostCurrent._spnuso.getSelectedItem()+" 30%";
_factoruso = 0.70;
 }else {
_titulo = "Reducci\u00f3n por "+mostCurrent._spnuso.getSelectedItem()+" 0%";
_factoruso = 1;
 };
mostCurrent._lblobservaciones.setText("");
// -1: not exempt; otherwise the fixed amount charged for vehicles older than 9 years
_cuota = -1;
_data = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit89 = (int) (_resultados.getSize()-1);
for (_i = (int) (0) ; _i <= limit89; _i++) {
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultados.Get(_i)));
// Row valuation is _valor times the row's porcentaje over 100, formatted with no decimals and no
// grouping, then parsed back. Example: _valor 18000 and porcentaje 45 give 8100.
_vimpuesto = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_valor*BA.ObjectToNumber(_data.Get((Object)("porcentaje")))/100,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
// The region settings are evaluated again on every row, but the selected name matches one region,
// so _tipo, _cuota and the note come out the same each pass. If no name matches, _tipo stays 0 and
// every computed amount is 0.00.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ANDALUC\u00cdA")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los veh\u00edculos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
// Aragon keys on engine size. Under 1000 cc gives a fixed 0; from 1000 to under 2000 cc gives a
// fixed 30; over 2000 cc leaves the plain 4%.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ARAG\u00d3N")) { 
_tipo = 4;
if (Double.parseDouble(mostCurrent._lblcc.getText())<1000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os y menos de 1000cc est\u00e1n exentos.");
_cuota = 0;
 };
if (Double.parseDouble(mostCurrent._lblcc.getText())>=1000 && Double.parseDouble(mostCurrent._lblcc.getText())<2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os entre 1000cc y 2000cc tienen cuota fija.");
_cuota = 30;
 };
if (Double.parseDouble(mostCurrent._lblcc.getText())>2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("ASTURIAS")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los veh\u00edculos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CANTABRIA")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los veh\u00edculos que superen los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CASTILLA LA MANCHA")) { 
_tipo = 6;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 6%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("CASTILLA Y LE\u00d3N")) { 
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los veh\u00edculos que superan los 15 caballos de potencia fiscal es del 8%");
 }else {
_tipo = 5;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5%");
 };
 };
// Catalonia sets _cuota to 0 whatever the age, so rows after index 9 show 0 € while lower rows use
// the 5% rate.
if (mostCurrent._spncomunidades.getSelectedItem().equals("CATALU\u00d1A")) { 
_tipo = 5;
_cuota = 0;
if (Double.parseDouble(_cabeceraanos)<=9) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5%");
 }else {
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os est\u00e1n exentos.");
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
// The Balearic rate starts at 4% and rises to 8% above 15 fiscal horsepower. An age row above 9
// with a valuation under 20000 also sets a fixed 0.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ISLAS BALEARES")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
if (Double.parseDouble(mostCurrent._lblcvf.getText())>15) { 
_tipo = 8;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": El tipo aplicable a los veh\u00edculos que superan los 15 caballos de potencia fiscal es del 8%");
 };
if (Double.parseDouble(_cabeceraanos)>9 && _valor<20000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os y menos de 20.000\u20ac est\u00e1n exentos.");
_cuota = 0;
 };
 };
// In the Canaries, an age row above 9 with an engine under 2000 cc sets a fixed 70 for the rows
// after index 9.
if (mostCurrent._spncomunidades.getSelectedItem().equals("ISLAS CANARIAS")) { 
_tipo = 5.5;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 5.5%");
if (Double.parseDouble(_cabeceraanos)>9 && Double.parseDouble(mostCurrent._lblcc.getText())<2000) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os y de menos de 2000cc tienen cuota fija.");
_cuota = 70;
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
// Navarra works like Catalonia: _cuota is 0 in both branches, so rows after index 9 show 0 €.
if (mostCurrent._spncomunidades.getSelectedItem().equals("NAVARRA")) { 
_tipo = 4;
_cuota = 0;
if (Double.parseDouble(_cabeceraanos)<=9) { 
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
_cuota = 0;
 }else {
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Los veh\u00edculos de m\u00e1s de 10 a\u00f1os est\u00e1n exentos.");
 };
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("PA\u00cdS VASCO")) { 
_tipo = 4;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 4%");
 };
if (mostCurrent._spncomunidades.getSelectedItem().equals("VALENCIA")) { 
_tipo = 6;
mostCurrent._lblobservaciones.setText(mostCurrent._spncomunidades.getSelectedItem()+": Impuesto del 6%");
 };
// The row for the vehicle's age is shown with two lines
if (_i==Double.parseDouble(_cabeceraanos)) { 
// With no fixed amount, the pay column is _factoruso * _vimpuesto * _tipo / 100 with two decimals.
// Example: 8100 at 4% for a taxi gives 0.70 * 8100 * 4 / 100 = 226.80.
if (_cuota==-1) { 
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" \u20ac",_titulo);};
// A fixed amount only replaces the tax for rows after index 9; rows 0 to 9 still use the
// percentage.
if (_cuota!=-1 && _i<=9) { 
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" \u20ac",_titulo);};
if (_cuota!=-1 && _i>9) { 
mostCurrent._listview1.AddTwoLines(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_cuota)+" \u20ac",_titulo);};
 };
// Every other row gets one line with the same three columns and no title.
if (_i!=Double.parseDouble(_cabeceraanos)) { 
if (_cuota==-1) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" \u20ac");};
if (_cuota!=-1 && _i<=9) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_factoruso*_vimpuesto*_tipo/100,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" \u20ac");};
if (_cuota!=-1 && _i>9) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_data.Get((Object)("anosdeuso")))+mostCurrent._sf._vvvvv6(" ",(int) (9-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_vimpuesto)+" \u20ac"+mostCurrent._sf._vvvvv6(" ",(int) (10-mostCurrent._sf._vvv7(BA.NumberToString(_vimpuesto))))+BA.NumberToString(_cuota)+" \u20ac");};
 };
 }
};
mostCurrent._lbltitulos.setText("");
// The header ends with the final _tipo, so a 4% region shows 'A Pagar 4%' and the Canaries show
// 5.5%.
mostCurrent._lbltitulos.setText((Object)(" A\u00f1os - Valoraci\u00f3n - A Pagar "+BA.NumberToString(_tipo)+"%"));
mostCurrent._listview1.AddSingleLine("");
// After an empty last line, the list is scrolled to the row whose index is _cabeceraanos, and the
// results panel is shown.
mostCurrent._listview1.SetSelection((int) (Double.parseDouble(_cabeceraanos)));
mostCurrent._pnlresultados.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break; }
}
;
_response.Release();
return "";
}
/**
 * Returns true when DateTime.DateParse accepts the text under the current date format. A parse
 * failure is stored as the last exception and gives false.
 */
public static boolean  _isvaliddate(String _s) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
try {
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_s);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Shapes typed text into a day/month/year mask by inserting '/' at positions 2 and 5, and checks a
 * completed 10-character entry. On a bad date it clears the edit field and the label selected by
 * _campo. Each call ends with the cursor at the end and the input filters applied again.
 */
public static String _mascarafecha(anywheresoftware.b4a.objects.EditTextWrapper _et,String _old,String _new,String _campo) throws Exception{
// Reject a newly typed character that is not a digit or '/'
if (_new.length()>_old.length() && ("01234567890/").indexOf(BA.ObjectToString(Character.valueOf(_new.charAt(_new.length()-1))))==-1) { 
_et.setText((Object)(_old));
};
// When a third character arrives that is not '/', a slash is inserted before it, so '123' becomes
// '12/3'. The same happens at the sixth character, so '12/034' becomes '12/03/4'.
if (_new.length()==3 && _new.charAt((int) (2))!=BA.ObjectToChar("/")) { 
_et.setText((Object)(_et.getText().substring((int) (0),(int) (2))+"/"+BA.ObjectToString(_new.charAt((int) (2)))));
 };
if (_new.length()==6 && _new.charAt((int) (5))!=BA.ObjectToChar("/")) { 
_et.setText((Object)(_et.getText().substring((int) (0),(int) (5))+"/"+BA.ObjectToString(_new.charAt((int) (5)))));
 };
// A date is checked only when the text grows to 10 characters, so deleting back from a full date
// does not check it again.
if (_new.length()==10 && _new.length()>_old.length()) { 
if (_isvaliddate(_new)) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
// A bad date clears both the edit field and its label: _campo '1' means the first-registration
// pair and '2' the sale pair.
anywheresoftware.b4a.keywords.Common.Msgbox("Fecha incorrecta","Aviso",mostCurrent.activityBA);
if (_campo.equals("1")) { 
mostCurrent._editf1amatricula.setText((Object)(""));
mostCurrent._lblfechaini.setText("");
 };
if (_campo.equals("2")) { 
mostCurrent._editfventa.setText((Object)(""));
mostCurrent._lblfechaventa.setText("");
 };
};
 };
// The setText calls above can move the cursor, so it is put back at the end of the text.
_et.setSelectionStart(_et.getText().length());
// The filters limit input to digits and '/', and to at most 10 characters.
mostCurrent._ime1.SetCustomFilter(_et.getObject(),(int) (2),"0123456789/");
mostCurrent._ime1.SetLengthFilter(_et.getObject(),(int) (10));
return "";
}
/**
 * Runs once per process. It creates the HTTP client, sizes the six region arrays at 22 empty
 * strings and assigns request codes 1 to 5. The order of those codes must match the flag order in
 * the switch of _hc_responsesuccess.
 */
public static String _process_globals() throws Exception{
_hc = new HttpClientWrapper();
_valor = 0;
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
 * Clears the model list and requests the chosen brand's models as request code 2. Case 1 of the
 * reply hides the progress dialog and fills the list.
 */
public static String _spnmarcas_itemclick(int _position,Object _value) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _req = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Buscando modelos de veh\u00edculos.");
_req = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._spnmodelos.Clear();
// Single quotes in the brand are doubled so the name stays a single quoted string inside the SQL
// text.
_req.InitializePost2("http://api.example/multas/transferencias_todoterreno.php",("SELECT ID,MARCA, MODELO_TIPO FROM vehiculos WHERE MARCA = '"+mostCurrent._spnmarcas.getSelectedItem().replace("'","''")+"';").getBytes("UTF8"));
_hc.Execute(processBA, _req, _flagmodelos);
return "";
}
/**
 * Empties the vehicle labels, then requests the chosen model's row as request code 3. Case 2 of
 * the reply refills the labels and _valor.
 */
public static String _spnmodelos_itemclick(int _position,Object _value) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _req = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Buscando datos del veh\u00edculo");
_req = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._lblperiodo.setText("");
mostCurrent._lblcc.setText("");
mostCurrent._lblco2.setText("");
mostCurrent._lblcilindros.setText("");
mostCurrent._lblcv.setText("");
mostCurrent._lblcombustible.setText("");
mostCurrent._lblcvf.setText("");
mostCurrent._lblkw.setText("");
_req.InitializePost2("http://api.example/multas/transferencias_todoterreno.php",("SELECT * FROM vehiculos WHERE MODELO_TIPO = '"+mostCurrent._spnmodelos.getSelectedItem().replace("'","''")+"';").getBytes("UTF8"));
_hc.Execute(processBA, _req, _flagdatos);
return "";
}
}
