/*
 * Runs the app's main menu screen on the B4A runtime. Android lifecycle callbacks go through a
 * process-wide BA object to static handlers such as _activity_create, _view_click and
 * _ftp1_downloadcompleted. Setup waits for the first layout pass and then builds a scrollable list
 * of rows. Each row's numeric tag picks the screen to open, often after an interstitial ad. Each
 * create and resume also refreshes small text files on external storage through two FTP clients,
 * and their completion events update the counter label, the scrolling ticker and the ad-network
 * value. Static fields are shared across instances, and mostCurrent marks the live one.
 */
package jfs.InvestigaCoches;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items to it. Most members are static because
 * the runtime calls handlers without an instance. Those handlers reach the live screen through
 * mostCurrent and its activityBA.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Reset in every onCreate and set by WaitForLayout once the layout has a size. The flag stops
     * the 5 ms polling after afterFirstLayout has run for the current instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance the static handlers act on. onCreate and onResume set it and onPause clears it,
     * so it is null while this screen is not in the foreground. Any handler that dereferences it
     * needs an instance to be current.
     */
    public static main mostCurrent;
    /**
     * Set in onPause when the activity is not finishing. A later onCreate (not the first of the
     * process) finishes that stale instance if it is still alive and is not the new object.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime object, created only by the first onCreate. Events, hooks and the
     * paused flag all go through it. Each activity instance adds its own activityBA, which is
     * linked back to this one.
     */
    public static BA processBA;
    /**
     * True until the first afterFirstLayout has raised activity_create. That handler therefore
     * sees _firsttime = true once per process, and false for every later instance.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's _process_globals runs only once per
     * process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Two separate FTP clients, initialized with the event prefixes "FTP" and "FTP1". Their events
     * reach _ftp_downloadcompleted, and _ftp1_downloadcompleted with _ftp1_downloadprogress,
     * respectively.
     */
    public static FTPWrapper _ftp = null;
    public static FTPWrapper _ftp1 = null;
    /**
     * Counter of the last database download, read from ultiacta.jfs and compared with the server
     * counter. It is raised to the new counter as soon as the database download starts. The file
     * is rewritten only after that download succeeds.
     */
    public static String _ultima_actualizacion = "";
    /**
     * Counter text read from contador.txt. It is shown after the fixed prefix in _labelcodigo and
     * written to ultiacta.jfs once a database download completes.
     */
    public static String _actual = "";
    /**
     * Contents of ultima_matricula.txt, read as Windows-1252 after each download of that file and
     * handed to the scrolling ticker label.
     */
    public static String _ultima_matricula = "";
    public static stringfunctions _sf = null;
    public static String _deviceboardpassword = "";
    public static String _boardurl = "";
    public static String _senderid = "";
    public static String _devicename = "";
    public static String _id_gcm = "";
    /**
     * Integer parsed from r_p.txt. The text is read as a double, truncated toward zero and clamped
     * so it is never below 0.
     */
    public static int _redpublicidad = 0;
    /**
     * Created in _process_globals and initialized with a 10 ms interval on the first
     * activity_create only. Each tick advances the scrolling labels, and _btnticker_click switches
     * it on and off.
     */
    public static Timer _timerticker = null;
    public static boolean _moveleft = false;
    /**
     * Row number of the last tapped menu item: the view's tag divided by 10, rounded down. It is
     * static so the ad callbacks can still open the chosen screen after the interstitial closes or
     * fails to load.
     */
    public static int _row = 0;
    public static int _obj = 0;
    public static int _estado = 0;
    public static int _numerocliente = 0;
    /**
     * External default directory, refreshed at the start of _activity_create and of _actualizar.
     * The FTP completion handlers build their file paths from it, so it has to be set before any
     * download finishes.
     */
    public static String _sdroot = "";
    /**
     * Device identifier chosen by _leeriddispositivo: either the lower-cased build serial or the
     * ANDROID_ID setting.
     */
    public static String _idmovil = "";
    public static int _tamanoocupapublicidad = 0;
    /**
     * Runtime wrapper for this activity, created in afterFirstLayout. It stays null until the
     * first layout, which is why onPause returns at once while it is null.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance runtime object created in afterFirstLayout and registered on processBA through
     * a weak reference. It is null before the first layout, and onResume uses that to skip its
     * resume message during creation.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Items registered through addMenuItem. The list is null until the first item arrives, and
     * while it is null onCreateOptionsMenu returns false so no menu appears.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress handler exists. Null means not looked up yet, so
     * subExists is asked only once, on the first key press. onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Interstitial ad created in _globals and initialized with the event prefix "iad". Its events
     * therefore reach _iad_adclosed, _iad_adfailedtoreceivead and _iad_receivead.
     */
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public LabelWrapper _labelcodigo = null;
    public LabelWrapper _lblveractualizacion = null;
    public LabelWrapper _lblultimamatricula = null;
    /**
     * Replaced by a fresh panel for every row built in _fillscrollview. After that method has run,
     * it refers only to the last row's panel.
     */
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panelppal = null;
    /**
     * Entries returned by scrollinglabels._startscrolling. On every timer tick the whole list is
     * passed to scrollinglabels._timertick.
     */
    public List _listofscrollinglabels = null;
    public ButtonWrapper _btnticker = null;
    public WebViewWrapper _webview = null;
    /**
     * Scroll view that holds the menu rows. _fillscrollview resizes its inner panel to fit all the
     * rows.
     */
    public ScrollViewWrapper _scvmain = null;
    public httputils2service _httputils2service = null;
    public robos _robos = null;
    public multas _multas = null;
    public bastidor _bastidor = null;
    public dateutils _dateutils = null;
    public dbutils _dbutils = null;
    public curiosidades _curiosidades = null;
    public matriculas _matriculas = null;
    public instrucciones _instrucciones = null;
    public informes _informes = null;
    public verpro _verpro = null;
    public dgtmatriculas _dgtmatriculas = null;
    public matricula_bastidor _matricula_bastidor = null;
    public valoracion_negativa _valoracion_negativa = null;
    public lectorepub _lectorepub = null;
    public pushservice _pushservice = null;
    public tasacioncoches _tasacioncoches = null;
    public testra _testra = null;
    public carnetconducir _carnetconducir = null;
    public examenconducir _examenconducir = null;
    public transferencias _transferencias = null;
    public transferenciastodoterreno _transferenciastodoterreno = null;
    public tramitesydocumentos _tramitesydocumentos = null;
    public subastasat _subastasat = null;
    public distintivo_ambiental _distintivo_ambiental = null;
    public codigositv _codigositv = null;
    public subastasss _subastasss = null;
    public anuncios _anuncios = null;
    public casovw _casovw = null;
    public ultimosrobos _ultimosrobos = null;
    public scrollinglabels _scrollinglabels = null;
    public ivtm _ivtm = null;
    public historial _historial = null;
    public webutilidad _webutilidad = null;

    /**
     * The order matters here. The wallet helper gets the application context before launchPOA
     * checks for the wallet. The first instance builds processBA, and any later one finishes the
     * stale instance kept in previousOne. The real setup waits for afterFirstLayout through
     * WaitForLayout, because sizes given as a percentage of the screen need a measured layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setApplicationContextSDK();

        // Check if Wallet Home/in-app is installed.
        launchPOA();

        super.onCreate(savedInstanceState);
        if (isFirst) {
            // Done only for the first instance. The density is stored once so that every
            // DipToCurrent size scales to this screen, e.g. 78 dip becomes 156 px at density 2.
            processBA = new BA(getApplicationContext(), null, null, "jfs.InvestigaCoches", "jfs.InvestigaCoches.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Has to run before setContentView, since Android rejects requestFeature once content has
        // been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Cleared so that the shared runtime points at no activity until afterFirstLayout
        // registers this instance's activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout created below runs afterFirstLayout again for this new
        // instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter-service helper. The layout polling starts here, 5 ms later,
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Runs once the layout has a size, and returns at once if another instance became current
     * meanwhile. It builds activityBA and the activity wrapper, then runs the process globals and
     * the per-instance globals. Next it raises activity_create with isFirst, and then
     * activity_resume directly. The direct resume is needed because the onResume that ran earlier
     * skipped its resume message while activityBA was still null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "jfs.InvestigaCoches", "jfs.InvestigaCoches.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before this instance creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode is the runtime told about the new activity before the globals run;
        // otherwise this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "jfs.InvestigaCoches.main", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, because activity_create and _actualizar use the timer and
        // the FTP clients created in _process_globals.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first activity_create, so later instances receive _firsttime = false.
        isFirst = false;
        // If something during activity_create paused or replaced this instance, mostCurrent no
        // longer matches and no resume event is raised.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so items added during activity_create
        // appear. The call is made by reflection and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Enables the action bar home button, by reflection, only when an
        // activity_actionbarhomeclick handler exists, and prints any failure. A hook that returns
        // true takes the menu over entirely. Otherwise each collected item becomes a menu entry
        // with its icon, goes in the action bar when addToBar is set, and gets a listener that
        // raises its event.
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item sits in the
                        // action bar when there is room for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's culture. An item whose event name
            // is "MnuAbout" raises "mnuabout_click" when tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button carries the platform id android.R.id.home. It is raised as
        // activity_actionbarhomeclick and consumed; any other item gets the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Always returns true so the menu is shown; the hook may still change the menu first.
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Raised only when a handler exists, with the new focus state as its single argument.
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Class object passed to StartActivity, IsPaused and similar calls to name this screen.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key. Otherwise, when an activity_keypress handler
        // exists, Back on API 18+ is queued to HandleKeyDelayed and reported as consumed at once.
        // Other keys get the handler's answer synchronously. Keys the handler leaves, and all keys
        // when no handler exists, fall through to the platform.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Returning true right away stops the platform's own Back handling. The handler's
            // later answer matters only through runDirectly, which calls finish() when the answer
            // is false.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            } else {
                // Other keys, and Back below API 18, run the handler now; its true or null result
                // consumes the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A handler that returns true, or no value at all (null), consumes the key-up. Only an
            // explicit false lets the platform see it.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the intent that
        // first started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first layout there is no wrapper and activity_create has not run, so nothing
        // is raised. Otherwise open dialogs are dismissed and activity_pause reports whether the
        // activity is finishing. Then mostCurrent is cleared so static handlers stop targeting
        // this instance.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance left in the background, not finishing, is remembered for the next
        // onCreate to close.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance is gone, so the next onCreate has no previous one to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes the target of the static handlers again before any queued resume message runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { // will be null during activity create (which waits for the first layout).
            // Resume is raised through the message queue. ResumeMessage drops it if a different
            // instance is current by the time it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA first. The hook then receives the request and result codes, but
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and gives this instance fresh view wrappers.
     * afterFirstLayout calls it for every new instance, after the process globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when its grant
        // result is 0, the platform value for granted. Results {0, -1} for two permissions raise
        // (first, true), then (second, false). grantResults must be at least as long as
        // permissions, since both are indexed by the same counter.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * True when main or any of the listed modules has a non-null mostCurrent. The
     * non-short-circuit | evaluates every term, but the result matches what || would give.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false | mostCurrent != null | robos.mostCurrent != null | multas.mostCurrent != null
                | bastidor.mostCurrent != null | curiosidades.mostCurrent != null | matriculas.mostCurrent != null
                | instrucciones.mostCurrent != null | informes.mostCurrent != null | verpro.mostCurrent != null
                | dgtmatriculas.mostCurrent != null | matricula_bastidor.mostCurrent != null
                | valoracion_negativa.mostCurrent != null | lectorepub.mostCurrent != null
                | tasacioncoches.mostCurrent != null | testra.mostCurrent != null | carnetconducir.mostCurrent != null
                | examenconducir.mostCurrent != null | transferencias.mostCurrent != null
                | transferenciastodoterreno.mostCurrent != null | tramitesydocumentos.mostCurrent != null
                | subastasat.mostCurrent != null | distintivo_ambiental.mostCurrent != null
                | codigositv.mostCurrent != null | subastasss.mostCurrent != null | anuncios.mostCurrent != null
                | casovw.mostCurrent != null | ultimosrobos.mostCurrent != null | ivtm.mostCurrent != null;
        return historial.mostCurrent != null | vis | webutilidad.mostCurrent != null;
    }

    /**
     * Builds the screen in a fixed order. It loads the ad and the "menu" layout, adds and fills
     * the scroll view, and reads the device id. Next it seeds missing files, registers with the
     * push service, adds the ticker label and button, and starts a refresh. From the seeding
     * onward one try block stores any exception on processBA, so a throw skips the remaining
     * steps.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._iad.Initialize(mostCurrent.activityBA, "iad", "<ADMOB_INTERSTITIAL_UNIT_ID>");
        mostCurrent._iad.LoadAd();
        mostCurrent._activity.LoadLayout("menu", mostCurrent.activityBA);
        _estado = 0;
        mostCurrent._scvmain.Initialize(mostCurrent.activityBA, 1000);
        // The scroll view starts 102 dip from the top and is 100 dip shorter than the screen. At
        // density 2 on a 1280 px high activity, its top is 204 px and its height 1280 - 200 = 1080
        // px.
        mostCurrent._activity.AddView(mostCurrent._scvmain.getObject(), 0, Common.DipToCurrent(102),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100));
        // Runs before the try block, so an exception while building the rows leaves
        // _activity_create instead of being stored.
        _fillscrollview();
        _leeriddispositivo();
        try {
            // Stays hidden until _ftp1_downloadprogress reports a transfer.
            mostCurrent._lblveractualizacion.setVisible(false);
            _sdroot = File.getDirDefaultExternal();
            // Each local file is seeded only when it is missing, so the reads that follow always
            // find a file. ultiacta.jfs and r_p.txt start as "0", which parses as a number, while
            // the other two start empty.
            if (!File.Exists(_sdroot + "/", "ultiacta.jfs")) {
                File.WriteString(_sdroot + "/", "ultiacta.jfs", "0");
            }
            if (!File.Exists(_sdroot + "/", "ultima_matricula.txt")) {
                File.WriteString(_sdroot + "/", "ultima_matricula.txt", "");
            }
            if (!File.Exists(_sdroot + "/", "contador.txt")) {
                File.WriteString(_sdroot + "/", "contador.txt", "");
            }
            if (!File.Exists(_sdroot + "/", "r_p.txt")) {
                File.WriteString(_sdroot + "/", "r_p.txt", "0");
            }
            if (!File.Exists(_sdroot + "/", "usuarpush.jfs")) {
                // random user name used to register this device on the push board
                String _cactualuser = BA.NumberToString(Common.Rnd(1000000000, 1410065407))
                        + BA.NumberToString(Common.Rnd(100000, 999999));
                // The name joins two random numbers as text: 10 digits from 1000000000 up to below
                // 1410065407, then 6 digits from 100000. Drawing 1234567890 and 654321 gives
                // "1234567890654321". The file is written only once, so later starts register the
                // same name.
                File.WriteString(_sdroot + "/", "usuarpush.jfs", _cactualuser);
            }
            // Registration is queued, not run inline. pushservice runs RegisterDevice after this
            // event, with the name already stored in _devicename.
            _register(File.GetText(_sdroot + "/", "usuarpush.jfs"));
            // Initialized only on the first activity_create of the process. Later instances reuse
            // the same timer and its 10 ms interval.
            if (_firsttime) {
                _timerticker.Initialize(processBA, "TimerTicker", 10L);
            }
            mostCurrent._listofscrollinglabels.Initialize();
            // The ticker label spans the top 30 dip. The toggle button is a 17 dip square in the
            // top-right corner, so on a 360 dip wide screen it covers x = 343 to 360 dip.
            mostCurrent._lblultimamatricula.Initialize(mostCurrent.activityBA, "");
            mostCurrent._btnticker.Initialize(mostCurrent.activityBA, "btnTicker");
            mostCurrent._lblultimamatricula.setTextColor(Colors.Yellow);
            mostCurrent._lblultimamatricula.setTextSize(16.0F);
            mostCurrent._activity.AddView(mostCurrent._lblultimamatricula.getObject(), Common.DipToCurrent(0),
                    Common.DipToCurrent(0), Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(30));
            mostCurrent._activity.AddView(mostCurrent._btnticker.getObject(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(17),
                    Common.DipToCurrent(0), Common.DipToCurrent(17), Common.DipToCurrent(17));
            // The ticker starts running on every create. The green colour marks the running state
            // that _btnticker_click toggles.
            _timerticker.setEnabled(true);
            mostCurrent._btnticker.setColor(Colors.Green);
            // First refresh of the remote files; activity_resume repeats it each time the screen
            // comes back.
            _actualizar();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Only Back is handled, by opening a three-button dialog. "Cancelar" returns true, so the key
     * is consumed and the menu stays. "SI" finishes this activity, and "Ver. PRO" starts verpro.
     * Those two, and every other key, return false. For Back, HandleKeyDelayed then calls
     * finish(), so after "Ver. PRO" this menu closes as well.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            int _respuesta = Common.Msgbox2("\u00bfDesea salir de la app?", "INVESTIGA COCHES", "SI", "Cancelar", "Ver. PRO",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (_respuesta == DialogResponse.CANCEL) {
                return true;
            }
            if (_respuesta == DialogResponse.NEGATIVE) {
                Common.StartActivity(mostCurrent.activityBA, verpro.getObject());
            }
            if (_respuesta == DialogResponse.POSITIVE) {
                if (!Common.IsPaused(mostCurrent.activityBA, matriculas.getObject())) {
                    mostCurrent._activity.Finish();
                }
                if (!Common.IsPaused(mostCurrent.activityBA, multas.getObject())) {
                    mostCurrent._activity.Finish();
                }
                if (!Common.IsPaused(mostCurrent.activityBA, transferencias.getObject())) {
                    mostCurrent._activity.Finish();
                }
                if (!Common.IsPaused(mostCurrent.activityBA, bastidor.getObject())) {
                    mostCurrent._activity.Finish();
                }
                if (!Common.IsPaused(mostCurrent.activityBA, instrucciones.getObject())) {
                    mostCurrent._activity.Finish();
                }
                if (!Common.IsPaused(mostCurrent.activityBA, curiosidades.getObject())) {
                    mostCurrent._activity.Finish();
                }
                mostCurrent._activity.Finish();
            }
        }
        return false;
    }

    /**
     * Nothing is saved on pause; the state lives in static fields and in the files under _sdroot.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Refreshes the remote files on every resume; any failure is stored on processBA instead of
     * being thrown.
     */
    public static String _activity_resume() throws Exception {
        try {
            _actualizar();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Starts three downloads: ultima_matricula.txt on _ftp, then contador.txt and
     * red_publicitaria.txt on _ftp1. DownloadFile only starts a transfer, so the reads below see
     * files already on disk, from an earlier run or the seeding. The completion handlers read the
     * fresh copies. Any exception after the writable check skips the rest and is stored on
     * processBA.
     */
    public static String _actualizar() throws Exception {
        _sdroot = File.getDirDefaultExternal();
        try {
            // Only shows a warning; the downloads are still attempted when external storage is not
            // writable.
            if (!File.getExternalWritable()) {
                Common.Msgbox("No se puede escribir en la tarjeta de memoria.", "", mostCurrent.activityBA);
            }
            // Makes sure the directory exists before any file is written into it.
            File.MakeDir(_sdroot, "");
            _ftp.Initialize(processBA, "FTP", "ftp.webcindario.com", 21, "<FTP_USER>", "<FTP_PASSWORD>");
            // Passive mode makes the client open the data connection itself, which is how FTP
            // usually works from behind NAT.
            _ftp.setPassiveMode(true);
            // The boolean argument is the ASCII-mode flag: true for this text file, false for
            // contador.txt below.
            _ftp.DownloadFile(processBA, "ultima_matricula.txt", true, File.getDirDefaultExternal() + "/",
                    "ultima_matricula.txt");
            _ftp1.Initialize(processBA, "FTP1", "ftp.webcindario.com", 21, "<FTP_USER>", "<FTP_PASSWORD>");
            _ftp1.setPassiveMode(true);
            // The server path carries a leading slash, and _ftp1_downloadcompleted matches the
            // same string "/contador.txt".
            _ftp1.DownloadFile(processBA, "/contador.txt", false, File.getDirDefaultExternal(), "contador.txt");
            // Counter of the last complete database download, or "0" on a first run thanks to the
            // seeding.
            _ultima_actualizacion = File.GetText(_sdroot + "/", "ultiacta.jfs");
            _actual = File.GetText(_sdroot + "/", "contador.txt");
            // Shows the counter as it is on disk now. The completion handler sets the label again
            // once the fresh file has arrived.
            mostCurrent._labelcodigo.setText("SN1623465-" + _actual);
            _ftp1.DownloadFile(processBA, "red_publicitaria.txt", true, File.getDirDefaultExternal(), "r_p.txt");
            // The text is parsed as a double and truncated, so "2.9" gives 2, and "-4" gives 0
            // after the clamp. Text that is not a number throws and lands in the catch block.
            _redpublicidad = (int) Double.parseDouble(File.GetText(_sdroot + "/", "r_p.txt"));
            if (_redpublicidad < 0) {
                _redpublicidad = 0;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Only logs the ad event; nothing else depends on it.
     */
    public static String _ad_adscreendismissed() throws Exception {
        Common.Log("screen dismissed");
        return "";
    }

    public static String _ad_failedtoreceivead(String _reason) throws Exception {
        Common.Log("failed: " + _reason);
        return "";
    }

    public static String _ad_receivead() throws Exception {
        Common.Log("received");
        return "";
    }

    /**
     * Flips the ticker. When running it turns off and the button goes red; when stopped it turns
     * on and the button goes green. While stopped, _ftp_downloadcompleted adds no new scrolling
     * labels.
     */
    public static String _btnticker_click() throws Exception {
        if (_timerticker.getEnabled()) {
            mostCurrent._btnticker.setColor(Colors.Red);
            _timerticker.setEnabled(false);
        } else {
            mostCurrent._btnticker.setColor(Colors.Green);
            _timerticker.setEnabled(true);
        }
        return "";
    }

    /**
     * Shows "NO" only when the phone's data state is not CONNECTED and the local address is the
     * loopback address. Any other mix, such as Wi-Fi on with mobile data off, shows "SI". It
     * always returns false, whichever dialog appears. Failures are logged and stored on processBA.
     */
    public static boolean _checkconnection() throws Exception {
        try {
            SocketWrapper.ServerSocketWrapper _ss = new SocketWrapper.ServerSocketWrapper();
            if (!Phone.GetDataState().equals("CONNECTED") && _ss.GetMyIP().equals("127.0.0.1")) {
                Common.Msgbox("NO", "", mostCurrent.activityBA);
            } else {
                Common.Msgbox("SI", "", mostCurrent.activityBA);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Log("Error in Check connnection sub in Checkstat service");
        }
        return false;
    }

    /**
     * Loads one bitmap per row from the assets and puts the banner image above the scroll view. It
     * then stacks the rows on the scroll view's panel, each 78 dip high plus a 1 dip gap. Every
     * panel, label and icon gets the event prefix "View", so a tap anywhere on a row reaches
     * _view_click.
     */
    public static String _fillscrollview() throws Exception {
        CanvasWrapper.BitmapWrapper _menuppalbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _informesbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _multasbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _matriculasbmp01 = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _transferenciasbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _bastidoresbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _robosbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _ultimosrobosbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _casovwbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _geolocalizadorbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _subastasbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _subastasatbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _verprobmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _informacionbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _valoracionpositivabmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _valoracionnegativabmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _itvbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _distintivobmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _tasacioncochesbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _tramitesbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _matriculasbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _testrabmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _carnetbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _permisobmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _codigocirculacionbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _mb_bastidorbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _historicobmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _ivtmbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _compartirbmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _webintbmp = new CanvasWrapper.BitmapWrapper();
        _menuppalbmp.Initialize(File.getDirAssets(), "menuppal.png");
        _informesbmp.Initialize(File.getDirAssets(), "informes.png");
        _itvbmp.Initialize(File.getDirAssets(), "itv.png");
        _distintivobmp.Initialize(File.getDirAssets(), "distintivo.png");
        _tasacioncochesbmp.Initialize(File.getDirAssets(), "tasacioncoches1.png");
        _tramitesbmp.Initialize(File.getDirAssets(), "tramites.png");
        _matriculasbmp.Initialize(File.getDirAssets(), "matriculas.png");
        _testrabmp.Initialize(File.getDirAssets(), "testra.png");
        _carnetbmp.Initialize(File.getDirAssets(), "carnetconducir.png");
        _permisobmp.Initialize(File.getDirAssets(), "permisoconducir.png");
        _codigocirculacionbmp.Initialize(File.getDirAssets(), "codigocirculacion.png");
        _mb_bastidorbmp.Initialize(File.getDirAssets(), "matricula_bastidor.png");
        _historicobmp.Initialize(File.getDirAssets(), "historico.png");
        _ivtmbmp.Initialize(File.getDirAssets(), "ivtm.png");
        _compartirbmp.Initialize(File.getDirAssets(), "compartir.png");
        _webintbmp.Initialize(File.getDirAssets(), "webinteres.png");
        _multasbmp.Initialize(File.getDirAssets(), "multas.png");
        _matriculasbmp01.Initialize(File.getDirAssets(), "matriculasantiguas.png");
        _transferenciasbmp.Initialize(File.getDirAssets(), "transferencias.png");
        _bastidoresbmp.Initialize(File.getDirAssets(), "bastidores.png");
        _robosbmp.Initialize(File.getDirAssets(), "robos.png");
        _ultimosrobosbmp.Initialize(File.getDirAssets(), "ultimosrobos.png");
        _casovwbmp.Initialize(File.getDirAssets(), "casovw.png");
        _geolocalizadorbmp.Initialize(File.getDirAssets(), "geolocalizador.png");
        _subastasbmp.Initialize(File.getDirAssets(), "subastasss.png");
        _subastasatbmp.Initialize(File.getDirAssets(), "subastasat.png");
        _verprobmp.Initialize(File.getDirAssets(), "verpro.png");
        _informacionbmp.Initialize(File.getDirAssets(), "informacion.png");
        _valoracionpositivabmp.Initialize(File.getDirAssets(), "valoracionpositiva.png");
        _valoracionnegativabmp.Initialize(File.getDirAssets(), "valoracionnegativa.png");
        ImageViewWrapper _view0 = new ImageViewWrapper();
        _view0.Initialize(mostCurrent.activityBA, "View0");
        // Banner image, 260 by 60 dip at (3, 30) dip, between the 30 dip ticker strip and the
        // scroll view at 102 dip.
        mostCurrent._activity.AddView(_view0.getObject(), Common.DipToCurrent(3), Common.DipToCurrent(30),
                Common.DipToCurrent(260), Common.DipToCurrent(60));
        _view0.setBitmap(_menuppalbmp.getObject());
        mostCurrent._activity.setColor(Colors.RGB(236, 240, 244));
        // Rows go on the scroll view's inner panel. Its red colour shows only in the 1 dip gaps
        // between the white rows.
        PanelWrapper _panel = mostCurrent._scvmain.getPanel();
        _panel.setColor(Colors.RGB(255, 0, 0));

        // Each row: a panel whose tag / 10 selects the screen, with a label and an icon.
        int _totaly = 0;
        // _totaly is the top of the next row. Each row adds DipToCurrent(78) plus DipToCurrent(1),
        // which is 158 px per row at density 2.
        int _rowheight;
        ImageViewWrapper _image;
        LabelWrapper _label;

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "00" gives row 0, Informes. The label's "01" and the icon's "06" also become 0 after
        // dividing by 10 and rounding down, so a tap on any part of the row opens the same screen.
        mostCurrent._panel1.setTag("00");
        _rowheight = Common.DipToCurrent(78);
        // Each row is as wide as the scroll view and starts at the current _totaly.
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        // The label starts 100 dip in and is 100 dip narrower than the screen, so it reaches the
        // right edge. Short titles sit 23 dip below the row top; longer ones sit at 14 dip.
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("01");
        _label.setText("Informes");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("06");
        // Icon of 60 by 60 dip, 5 dip from the left and 10 dip below the row top, left of the
        // label's 100 dip start.
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_informesbmp.getObject());
        // Advances to the next row's top, so at density 2 the second row starts at 158 px.
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "170" gives row 17, which _view_click maps to tasacioncoches; the "171" and "176"
        // tags map there too.
        mostCurrent._panel1.setTag("170");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("171");
        _label.setText("Tasaci\u00f3n y Venta de Coches");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("176");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_tasacioncochesbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "230" gives row 23, and _view_click opens lectorepub for that row.
        mostCurrent._panel1.setTag("230");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("231");
        _label.setText("C\u00f3digo de Tr\u00e1fico y Seguridad Vial");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("236");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_codigocirculacionbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "150" gives row 15, which _view_click maps to codigositv.
        mostCurrent._panel1.setTag("150");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("151");
        _label.setText("C\u00f3digos ITV Veh\u00edculos de Categor\u00eda M, N, O");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("156");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_itvbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "240" gives row 24, which _view_click maps to matricula_bastidor.
        mostCurrent._panel1.setTag("240");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("241");
        _label.setText("Obtener N\u00ba Bastidor por la Matr\u00edcula.");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("246");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_mb_bastidorbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "190" gives row 19, which _view_click maps to dgtmatriculas.
        mostCurrent._panel1.setTag("190");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("191");
        _label.setText("Matriculas: Fecha exacta, Marca, Modelo, Edad...");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("196");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_matriculasbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "250" gives row 25, which _view_click maps to historial.
        mostCurrent._panel1.setTag("250");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("251");
        _label.setText("Historial de B\u00fasquedas: Fichas Veh\u00edculos");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("256");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_historicobmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "20" gives row 2, which opens matriculas. Shorter tags work the same way, since only
        // the tens count.
        mostCurrent._panel1.setTag("20");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("21");
        _label.setText("Matr\u00edculas Antiguas: Desde 1900");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("26");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_matriculasbmp01.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "200" gives row 20, which _view_click maps to testra.
        mostCurrent._panel1.setTag("200");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("201");
        _label.setText("Tabl\u00f3n TESTRA: Multas hasta 1 a\u00f1o de antig\u00fcedad");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("206");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_testrabmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "10" gives row 1, which _view_click maps to multas.
        mostCurrent._panel1.setTag("10");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("11");
        _label.setText("Multas de m\u00e1s de 1 a\u00f1o de antig\u00fcedad");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("16");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_multasbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "260" gives row 26, which _view_click maps to ivtm.
        mostCurrent._panel1.setTag("260");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("261");
        _label.setText("Impuesto Veh\u00edculos Tracci\u00f3n Mec\u00e1nica");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("266");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_ivtmbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "30" gives row 3, which _view_click maps to transferencias.
        mostCurrent._panel1.setTag("30");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("31");
        _label.setText("C\u00e1lculo Transferencias");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("36");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_transferenciasbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "40" gives row 4, which _view_click maps to bastidor.
        mostCurrent._panel1.setTag("40");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("41");
        _label.setText("Bastidores");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("46");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_bastidoresbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "180" gives row 18, which _view_click maps to tramitesydocumentos.
        mostCurrent._panel1.setTag("180");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("181");
        _label.setText("Compraventa: Tr\u00e1mites y Documentos");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("186");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_tramitesbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "210" gives row 21, which _view_click maps to carnetconducir.
        mostCurrent._panel1.setTag("210");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("211");
        _label.setText("Consultar Estado del Permiso de Conducir");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("216");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_carnetbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "220" gives row 22, which _view_click maps to examenconducir.
        mostCurrent._panel1.setTag("220");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("221");
        _label.setText("Notas Examen del Permiso de Conducir");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("226");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_permisobmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "160" gives row 16, which _view_click maps to distintivo_ambiental.
        mostCurrent._panel1.setTag("160");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("161");
        _label.setText("Distintivo Ambiental: b\u00fasqueda por matr\u00edcula");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("166");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_distintivobmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "50" gives row 5, which _view_click maps to robos.
        mostCurrent._panel1.setTag("50");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("51");
        _label.setText("Bases de Datos de Veh\u00edculos Robados");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("56");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_robosbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "60" gives row 6, which _view_click maps to ultimosrobos.
        mostCurrent._panel1.setTag("60");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("61");
        _label.setText("\u00daltimos Robos");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("66");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_ultimosrobosbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "70" gives row 7, which _view_click maps to casovw.
        mostCurrent._panel1.setTag("70");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("71");
        _label.setText("Caso Volkswagen");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("76");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_casovwbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "80" gives row 8, which _view_click maps to anuncios.
        mostCurrent._panel1.setTag("80");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("81");
        _label.setText("Geolocalizador");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("86");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_geolocalizadorbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "90" gives row 9, which _view_click maps to subastasss.
        mostCurrent._panel1.setTag("90");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("91");
        _label.setText("Subastas de Veh\u00edculos de la Seguridad Social");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("96");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_subastasbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "100" gives row 10, which _view_click maps to subastasat.
        mostCurrent._panel1.setTag("100");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("101");
        _label.setText("Subastas de Veh\u00edculos de la Agencia Tributaria");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("106");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_subastasatbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "280" gives row 28, which _view_click maps to webutilidad.
        mostCurrent._panel1.setTag("280");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("281");
        _label.setText("Webs de Inter\u00e9s");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("286");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_webintbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "270" gives row 27. For this row _view_click builds a share intent instead of
        // opening a screen, and shows no ad first.
        mostCurrent._panel1.setTag("270");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("271");
        _label.setText("Compartir");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("276");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_compartirbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "110" gives row 11, which opens verpro directly, never behind an ad.
        mostCurrent._panel1.setTag("110");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("111");
        _label.setText("Versi\u00f3n PRO");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("116");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_verprobmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "120" gives row 12, which _view_click maps to instrucciones.
        mostCurrent._panel1.setTag("120");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("121");
        _label.setText("Informaci\u00f3n");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("126");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_informacionbmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "130" gives row 13, which opens the app's store page through a market: intent, with
        // no ad.
        mostCurrent._panel1.setTag("130");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(23),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("131");
        _label.setText("Valoraci\u00f3n Positiva");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("136");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_valoracionpositivabmp.getObject());
        _totaly = _totaly + _rowheight + Common.DipToCurrent(1);

        mostCurrent._panel1 = new PanelWrapper();
        _image = new ImageViewWrapper();
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "View");
        // Tag "140" gives row 14, which starts valoracion_negativa by module name, with no ad.
        mostCurrent._panel1.setTag("140");
        _rowheight = Common.DipToCurrent(78);
        _panel.AddView(mostCurrent._panel1.getObject(), 0, _totaly, mostCurrent._scvmain.getWidth(), _rowheight);
        mostCurrent._panel1.setColor(Colors.White);
        _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "View");
        mostCurrent._panel1.AddView(_label.getObject(), Common.DipToCurrent(100), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.DipToCurrent(60));
        _label.setColor(Colors.Transparent);
        _label.setTag("141");
        _label.setText("Valoraci\u00f3n Negativa: Soluci\u00f3n de Problemas");
        _label.setTextSize(20.0F);
        _label.setTextColor(Colors.Black);
        _image.Initialize(mostCurrent.activityBA, "View");
        _image.setTag("146");
        mostCurrent._panel1.AddView(_image.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(10),
                Common.DipToCurrent(60), Common.DipToCurrent(60));
        _image.setBitmap(_valoracionnegativabmp.getObject());
        // The last row does not advance _totaly, so its height and gap are added here. That makes
        // 29 rows of 79 dip, or 29 × 158 = 4582 px at density 2, which sets how far the menu can
        // scroll.
        _panel.setHeight(_totaly + _rowheight + Common.DipToCurrent(1));
        return "";
    }

    /**
     * Reads the local ultima_matricula.txt as Windows-1252 whatever _success says, so it sees
     * either the new text or the copy already on disk. While the ticker runs, a scrolling label
     * for that text is appended to the list the timer animates. While it is stopped, the text is
     * only stored.
     */
    public static String _ftp_downloadcompleted(String _targetfilename, boolean _success) throws Exception {
        File.TextReaderWrapper _tr = new File.TextReaderWrapper();
        _tr.Initialize2(File.OpenInput(_sdroot + "/", "ultima_matricula.txt").getObject(), "Windows-1252");
        _ultima_matricula = _tr.ReadAll();
        // Closed straight after reading, so the file is not held open between refreshes.
        _tr.Close();
        if (_timerticker.getEnabled()) {
            mostCurrent._listofscrollinglabels.Add(scrollinglabels._startscrolling(mostCurrent.activityBA,
                    mostCurrent._lblultimamatricula, _ultima_matricula, true));
        }
        mostCurrent._lblveractualizacion.setVisible(false);
        return "";
    }

    /**
     * Handles every _ftp1 transfer by matching the server path it was started with; a failed
     * transfer only hides the progress label. For the counter it may start the database download.
     * For the database it records the counter in ultiacta.jfs. For red_publicitaria.txt it parses
     * r_p.txt the same way _actualizar does.
     */
    public static String _ftp1_downloadcompleted(String _targetfilename, boolean _success) throws Exception {
        // each downloaded file is read, and the update marker written, only once its download has arrived
        if (_success && _targetfilename.equals("/contador.txt")) {
            _actual = File.GetText(_sdroot + "/", "contador.txt");
            // a newer counter on the server means the database has to be downloaded again
            if (_sf._vvvvvvv6(_actual) > _sf._vvvvvvv6(_ultima_actualizacion)) {
                _ftp1.DownloadFile(processBA, "matriculas2000.db", true, File.getDirDefaultExternal(),
                        "matriculas2000.db");
                _ultima_actualizacion = _actual; // one download per counter; a failed one is retried on the next resume
            }
            // The label now shows the counter that has just arrived.
            mostCurrent._labelcodigo.setText("SN1623465-" + _actual);
        }
        if (_success && _targetfilename.equals("matriculas2000.db")) {
            // Only a successful database download writes the counter to ultiacta.jfs. After a
            // restart, the comparison is therefore made against the last counter whose database
            // actually arrived.
            File.WriteString(_sdroot + "/", "ultiacta.jfs", _actual);
        }
        if (_success && _targetfilename.equals("red_publicitaria.txt")) {
            // Same parsing as in _actualizar, but with no try block here, so a non-numeric r_p.txt
            // throws out of this handler.
            _redpublicidad = (int) Double.parseDouble(File.GetText(_sdroot + "/", "r_p.txt"));
            if (_redpublicidad < 0) {
                _redpublicidad = 0;
            }
        }
        // Hidden after every _ftp1 completion, including failures. The next progress event shows
        // it again.
        mostCurrent._lblveractualizacion.setVisible(false);
        return "";
    }

    /**
     * Shows and logs progress in rounded thousands of bytes. 2,345,678 of 5,000,000 bytes reads
     * "Actualizando 2346KB out of 5000KB". When the total is not positive, the " out of" part is
     * dropped.
     */
    public static String _ftp1_downloadprogress(String _targetfilename, long _downloaded, long _total)
            throws Exception {
        mostCurrent._lblveractualizacion.setVisible(true);
        String _s = "Actualizando " + BA.NumberToString(Common.Round(_downloaded / 1000.0)) + "KB";
        if (_total > 0L) {
            _s = _s + " out of " + BA.NumberToString(Common.Round(_total / 1000.0)) + "KB";
        }
        Common.Log(_s);
        mostCurrent._lblveractualizacion.setText(_s);
        return "";
    }

    /**
     * Runs once per activity instance through the globals event, after the process globals. It
     * gives the instance new wrapper objects, replacing those of any earlier instance, before
     * _activity_create uses them.
     */
    public static String _globals() throws Exception {
        mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        _tamanoocupapublicidad = 0;
        mostCurrent._labelcodigo = new LabelWrapper();
        mostCurrent._lblveractualizacion = new LabelWrapper();
        mostCurrent._lblultimamatricula = new LabelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._panelppal = new PanelWrapper();
        mostCurrent._lblultimamatricula = new LabelWrapper();
        mostCurrent._listofscrollinglabels = new List();
        mostCurrent._btnticker = new ButtonWrapper();
        mostCurrent._webview = new WebViewWrapper();
        mostCurrent._scvmain = new ScrollViewWrapper();
        return "";
    }

    /**
     * Runs when the interstitial closes. It loads the next ad at once, then opens the screen for
     * the row _view_click stored. The mapping repeats the ad-gated rows of _view_click. Rows 0,
     * 11, 13, 14 and 27 are absent because tapping them never shows an ad.
     */
    public static String _iad_adclosed() throws Exception {
        mostCurrent._iad.LoadAd();
        // _row is an int compared with a parsed double, so this is an exact numeric match: _row 1
        // equals 1.0.
        if (_row == Double.parseDouble("1")) {
            Common.StartActivity(mostCurrent.activityBA, multas.getObject());
        }
        if (_row == Double.parseDouble("2")) {
            Common.StartActivity(mostCurrent.activityBA, matriculas.getObject());
        }
        if (_row == Double.parseDouble("3")) {
            Common.StartActivity(mostCurrent.activityBA, transferencias.getObject());
        }
        if (_row == Double.parseDouble("4")) {
            Common.StartActivity(mostCurrent.activityBA, bastidor.getObject());
        }
        if (_row == Double.parseDouble("5")) {
            Common.StartActivity(mostCurrent.activityBA, robos.getObject());
        }
        if (_row == Double.parseDouble("6")) {
            Common.StartActivity(mostCurrent.activityBA, ultimosrobos.getObject());
        }
        if (_row == Double.parseDouble("7")) {
            Common.StartActivity(mostCurrent.activityBA, casovw.getObject());
        }
        if (_row == Double.parseDouble("8")) {
            Common.StartActivity(mostCurrent.activityBA, anuncios.getObject());
        }
        if (_row == Double.parseDouble("9")) {
            Common.StartActivity(mostCurrent.activityBA, subastasss.getObject());
        }
        if (_row == Double.parseDouble("10")) {
            Common.StartActivity(mostCurrent.activityBA, subastasat.getObject());
        }
        if (_row == Double.parseDouble("12")) {
            Common.StartActivity(mostCurrent.activityBA, instrucciones.getObject());
        }
        if (_row == Double.parseDouble("15")) {
            Common.StartActivity(mostCurrent.activityBA, codigositv.getObject());
        }
        if (_row == Double.parseDouble("16")) {
            Common.StartActivity(mostCurrent.activityBA, distintivo_ambiental.getObject());
        }
        if (_row == Double.parseDouble("17")) {
            Common.StartActivity(mostCurrent.activityBA, tasacioncoches.getObject());
        }
        if (_row == Double.parseDouble("18")) {
            Common.StartActivity(mostCurrent.activityBA, tramitesydocumentos.getObject());
        }
        if (_row == Double.parseDouble("19")) {
            Common.StartActivity(mostCurrent.activityBA, dgtmatriculas.getObject());
        }
        if (_row == Double.parseDouble("20")) {
            Common.StartActivity(mostCurrent.activityBA, testra.getObject());
        }
        if (_row == Double.parseDouble("21")) {
            Common.StartActivity(mostCurrent.activityBA, carnetconducir.getObject());
        }
        if (_row == Double.parseDouble("22")) {
            Common.StartActivity(mostCurrent.activityBA, examenconducir.getObject());
        }
        if (_row == Double.parseDouble("23")) {
            Common.StartActivity(mostCurrent.activityBA, lectorepub.getObject());
        }
        if (_row == Double.parseDouble("24")) {
            Common.StartActivity(mostCurrent.activityBA, matricula_bastidor.getObject());
        }
        if (_row == Double.parseDouble("25")) {
            Common.StartActivity(mostCurrent.activityBA, historial.getObject());
        }
        if (_row == Double.parseDouble("26")) {
            Common.StartActivity(mostCurrent.activityBA, ivtm.getObject());
        }
        if (_row == Double.parseDouble("28")) {
            Common.StartActivity(mostCurrent.activityBA, webutilidad.getObject());
        }
        return "";
    }

    /**
     * Runs when an ad fails to load. It starts another load, then opens the screen for _row with
     * the same mapping as _iad_adclosed. _row keeps the last tapped row and starts at 0, which
     * maps to nothing here, so a failure before any gated tap opens no screen.
     */
    public static String _iad_adfailedtoreceivead(String _reason) throws Exception {
        mostCurrent._iad.LoadAd();
        if (_row == Double.parseDouble("1")) {
            Common.StartActivity(mostCurrent.activityBA, multas.getObject());
        }
        if (_row == Double.parseDouble("2")) {
            Common.StartActivity(mostCurrent.activityBA, matriculas.getObject());
        }
        if (_row == Double.parseDouble("3")) {
            Common.StartActivity(mostCurrent.activityBA, transferencias.getObject());
        }
        if (_row == Double.parseDouble("4")) {
            Common.StartActivity(mostCurrent.activityBA, bastidor.getObject());
        }
        if (_row == Double.parseDouble("5")) {
            Common.StartActivity(mostCurrent.activityBA, robos.getObject());
        }
        if (_row == Double.parseDouble("6")) {
            Common.StartActivity(mostCurrent.activityBA, ultimosrobos.getObject());
        }
        if (_row == Double.parseDouble("7")) {
            Common.StartActivity(mostCurrent.activityBA, casovw.getObject());
        }
        if (_row == Double.parseDouble("8")) {
            Common.StartActivity(mostCurrent.activityBA, anuncios.getObject());
        }
        if (_row == Double.parseDouble("9")) {
            Common.StartActivity(mostCurrent.activityBA, subastasss.getObject());
        }
        if (_row == Double.parseDouble("10")) {
            Common.StartActivity(mostCurrent.activityBA, subastasat.getObject());
        }
        if (_row == Double.parseDouble("12")) {
            Common.StartActivity(mostCurrent.activityBA, instrucciones.getObject());
        }
        if (_row == Double.parseDouble("15")) {
            Common.StartActivity(mostCurrent.activityBA, codigositv.getObject());
        }
        if (_row == Double.parseDouble("16")) {
            Common.StartActivity(mostCurrent.activityBA, distintivo_ambiental.getObject());
        }
        if (_row == Double.parseDouble("17")) {
            Common.StartActivity(mostCurrent.activityBA, tasacioncoches.getObject());
        }
        if (_row == Double.parseDouble("18")) {
            Common.StartActivity(mostCurrent.activityBA, tramitesydocumentos.getObject());
        }
        if (_row == Double.parseDouble("19")) {
            Common.StartActivity(mostCurrent.activityBA, dgtmatriculas.getObject());
        }
        if (_row == Double.parseDouble("20")) {
            Common.StartActivity(mostCurrent.activityBA, testra.getObject());
        }
        if (_row == Double.parseDouble("21")) {
            Common.StartActivity(mostCurrent.activityBA, carnetconducir.getObject());
        }
        if (_row == Double.parseDouble("22")) {
            Common.StartActivity(mostCurrent.activityBA, examenconducir.getObject());
        }
        if (_row == Double.parseDouble("23")) {
            Common.StartActivity(mostCurrent.activityBA, lectorepub.getObject());
        }
        if (_row == Double.parseDouble("24")) {
            Common.StartActivity(mostCurrent.activityBA, matricula_bastidor.getObject());
        }
        if (_row == Double.parseDouble("25")) {
            Common.StartActivity(mostCurrent.activityBA, historial.getObject());
        }
        if (_row == Double.parseDouble("26")) {
            Common.StartActivity(mostCurrent.activityBA, ivtm.getObject());
        }
        if (_row == Double.parseDouble("28")) {
            Common.StartActivity(mostCurrent.activityBA, webutilidad.getObject());
        }
        return "";
    }

    /**
     * Nothing to do when an ad arrives; _view_click checks getReady at the moment of the tap.
     */
    public static String _iad_receivead() throws Exception {
        return "";
    }

    /**
     * Chooses a device id: below API 9 it uses the ANDROID_ID setting. Otherwise it reads
     * Build.SERIAL by reflection, lower-cases it, and falls back to ANDROID_ID when that value
     * does not qualify.
     */
    public static String _leeriddispositivo() throws Exception {
        Reflection _x = new Reflection();
        // SDK_INT is read by reflection as a number and truncated to an int, so API 8 takes the
        // ANDROID_ID branch.
        if ((int) BA.ObjectToNumber(_x.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
            _idmovil = Phone.GetSettings("android_id");
        } else {
            _idmovil = BA.ObjectToString(_x.GetStaticField("android.os.Build", "SERIAL"));
            // Lower-casing first lets the "unknown" check catch "UNKNOWN" as well.
            _idmovil = _idmovil.toLowerCase();
            // fall back to ANDROID_ID when the serial is missing or a placeholder
            if (_idmovil.contains("unknown") || _idmovil.contains("123456789")) {
                _idmovil = Phone.GetSettings("android_id");
            }
        }
        return "";
    }

    /**
     * Runs each module's _process_globals in a fixed order, with this class second after
     * httputils2service. The processGlobalsRun flag makes this happen once per process. The flag
     * is set before the calls, so if one throws, the wrapping RuntimeException propagates and
     * later calls do not retry.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                httputils2service._process_globals();
                _process_globals();
                robos._process_globals();
                multas._process_globals();
                bastidor._process_globals();
                dateutils._process_globals();
                dbutils._process_globals();
                curiosidades._process_globals();
                matriculas._process_globals();
                instrucciones._process_globals();
                informes._process_globals();
                verpro._process_globals();
                dgtmatriculas._process_globals();
                matricula_bastidor._process_globals();
                valoracion_negativa._process_globals();
                lectorepub._process_globals();
                pushservice._process_globals();
                tasacioncoches._process_globals();
                testra._process_globals();
                carnetconducir._process_globals();
                examenconducir._process_globals();
                transferencias._process_globals();
                transferenciastodoterreno._process_globals();
                tramitesydocumentos._process_globals();
                subastasat._process_globals();
                distintivo_ambiental._process_globals();
                codigositv._process_globals();
                subastasss._process_globals();
                anuncios._process_globals();
                casovw._process_globals();
                ultimosrobos._process_globals();
                scrollinglabels._process_globals();
                ivtm._process_globals();
                historial._process_globals();
                webutilidad._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Resets every static of this class and creates the two FTP clients, the string helper and the
     * timer. The push-board password, board address and sender id are cleared and then set again
     * straight away. So from the first activity creation on they hold these values, ready for
     * pushservice.
     */
    public static String _process_globals() throws Exception {
        _ftp = new FTPWrapper();
        _ftp1 = new FTPWrapper();
        _ultima_actualizacion = "";
        _actual = "";
        _ultima_matricula = "";
        _sf = new stringfunctions();
        _deviceboardpassword = "";
        _boardurl = "";
        _senderid = "";
        _devicename = "";
        _id_gcm = "";
        _deviceboardpassword = "<DEVICE_BOARD_PASSWORD>";
        _boardurl = "http://pushboard.example/caza/servidor_push.php";
        _senderid = "<GCM_SENDER_ID>";
        _redpublicidad = 0;
        _redpublicidad = 0;
        _timerticker = new Timer();
        _moveleft = true;
        _row = 0;
        _obj = 0;
        _estado = 0;
        _numerocliente = 0;
        _sdroot = "";
        _idmovil = "";
        return "";
    }

    /**
     * Stores the name in _devicename and queues pushservice's RegisterDevice with false.
     * _unregister does the same with true, so that flag is the only difference between the two.
     */
    public static String _register(String _name) throws Exception {
        _devicename = _name;
        Common.CallSubDelayed2(mostCurrent.activityBA, pushservice.getObject(), "RegisterDevice", false);
        return "";
    }

    /**
     * Each tick hands the whole list of scrolling labels, together with the current activity, to
     * scrollinglabels._timertick. At a 10 ms interval that is about 100 calls a second while
     * enabled.
     */
    public static String _timerticker_tick() throws Exception {
        scrollinglabels._timertick(mostCurrent.activityBA, mostCurrent._listofscrollinglabels);
        return "";
    }

    public static String _unregister(String _name) throws Exception {
        _devicename = _name;
        Common.CallSubDelayed2(mostCurrent.activityBA, pushservice.getObject(), "RegisterDevice", true);
        return "";
    }

    /**
     * Finds the tapped view through Sender and turns its tag into a row number. For most rows a
     * ready interstitial is shown and the ad callbacks open the screen later; with no ad ready the
     * screen opens at once. Rows 0 and 11 open a screen and row 14 starts one by name, all without
     * an ad. Row 13 opens the store page, row 27 the share intent; other rows do nothing.
     */
    public static String _view_click() throws Exception {
        ConcreteViewWrapper _sender = new ConcreteViewWrapper();
        _sender.setObject((View) Common.Sender(mostCurrent.activityBA));
        // the tens of the tag identify the menu row
        _row = (int) Common.Floor(BA.ObjectToNumber(_sender.getTag()) / 10.0);
        // A tap on the icon tagged "176" gives 17.6, rounded down to 17, the tasacioncoches row.
        // The row's panel "170" and label "171" give 17 too.
        if (_row == Double.parseDouble("0")) {
            Common.StartActivity(mostCurrent.activityBA, informes.getObject());
        }
        if (_row == Double.parseDouble("1")) {
            // No screen opens here. The ad's close or failure callback opens it later, using the
            // _row stored above.
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, multas.getObject());
            }
        }
        if (_row == Double.parseDouble("2")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, matriculas.getObject());
            }
        }
        if (_row == Double.parseDouble("3")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, transferencias.getObject());
            }
        }
        if (_row == Double.parseDouble("4")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, bastidor.getObject());
            }
        }
        if (_row == Double.parseDouble("5")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, robos.getObject());
            }
        }
        if (_row == Double.parseDouble("6")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, ultimosrobos.getObject());
            }
        }
        if (_row == Double.parseDouble("7")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, casovw.getObject());
            }
        }
        if (_row == Double.parseDouble("8")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, anuncios.getObject());
            }
        }
        if (_row == Double.parseDouble("9")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, subastasss.getObject());
            }
        }
        if (_row == Double.parseDouble("10")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, subastasat.getObject());
            }
        }
        if (_row == Double.parseDouble("11")) {
            Common.StartActivity(mostCurrent.activityBA, verpro.getObject());
        }
        if (_row == Double.parseDouble("12")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, instrucciones.getObject());
            }
        }
        if (_row == Double.parseDouble("13")) {
            IntentWrapper _intent = new IntentWrapper();
            // The market: URI asks the store app to show this app's own page.
            _intent.Initialize("android.intent.action.VIEW", "market://details?id=jfs.InvestigaCoches");
            Common.StartActivity(mostCurrent.activityBA, _intent.getObject());
        }
        if (_row == Double.parseDouble("14")) {
            // Started by module name as text rather than through a class object.
            Common.StartActivity(mostCurrent.activityBA, "valoracion_negativa");
        }
        if (_row == Double.parseDouble("15")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, codigositv.getObject());
            }
        }
        if (_row == Double.parseDouble("16")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, distintivo_ambiental.getObject());
            }
        }
        if (_row == Double.parseDouble("17")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, tasacioncoches.getObject());
            }
        }
        if (_row == Double.parseDouble("18")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, tramitesydocumentos.getObject());
            }
        }
        if (_row == Double.parseDouble("19")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, dgtmatriculas.getObject());
            }
        }
        if (_row == Double.parseDouble("20")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, testra.getObject());
            }
        }
        if (_row == Double.parseDouble("21")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, carnetconducir.getObject());
            }
        }
        if (_row == Double.parseDouble("22")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, examenconducir.getObject());
            }
        }
        if (_row == Double.parseDouble("23")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, lectorepub.getObject());
            }
        }
        if (_row == Double.parseDouble("24")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, matricula_bastidor.getObject());
            }
        }
        if (_row == Double.parseDouble("25")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, historial.getObject());
            }
        }
        if (_row == Double.parseDouble("26")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, ivtm.getObject());
            }
        }
        if (_row == Double.parseDouble("27")) {
            IntentWrapper _intent = new IntentWrapper();
            // ACTION_SEND with plain-text type. The extras hold the message and its subject, and
            // the platform picks which app receives them.
            _intent.Initialize("android.intent.action.SEND", "");
            _intent.SetType("text/plain");
            _intent.PutExtra("android.intent.extra.TEXT",
                    "Te da la Fecha exacta de matriculaci\u00f3n (d\u00eda, mes y a\u00f1o), Marca, Modelo, Combustible, Edad ,Distintivo Ambiental y Bastidor. Importe Transferencias, IVTM, Robos, Multas, c\u00f3digos ITV y mucho m\u00e1s.\thttps://play.google.com/store/apps/details?id=jfs.InvestigaCoches");
            _intent.PutExtra("android.intent.extra.SUBJECT", "Investiga coches.. y motos, camiones, etc");
            Common.StartActivity(mostCurrent.activityBA, _intent.getObject());
        }
        if (_row == Double.parseDouble("28")) {
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show();
            } else {
                Common.StartActivity(mostCurrent.activityBA, webutilidad.getObject());
            }
        }
        return "";
    }

    /**
     * Calls util.startPOA only when WalletUtils reports the wallet installed. onCreate calls this
     * after setApplicationContextSDK, so the wallet check already has a context.
     */
    public void launchPOA() {
        if (WalletUtils.hasWalletInstalled()) {
            util.startPOA(getApplication(), this);
        }
    }

    /**
     * Hands the application context to WalletUtils before any other wallet call that onCreate
     * makes.
     */
    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }

    /**
     * Posted by onResume. It keeps only a weak reference, so a destroyed activity can still be
     * collected. When run, it raises activity_resume only if its activity is still mostCurrent. A
     * stale resume, arriving after onPause or after a newer instance took over, is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // mostCurrent is null after onPause, and a different object when a newer instance is
            // current.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress later from the message queue with the code stored in kc, or at once
     * through runDirectly. A result of true or null consumes the key. False finishes the activity
     * and consumes the key for Back, but leaves any other key to the platform.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Null, meaning the handler returned nothing, counts as handled, just like true.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                // A Back press the B4A code did not claim closes this activity.
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * One listener per menu item, holding that item's lower-cased event name. A click raises the
     * name plus "_click", with the item title as sender, and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has a non-zero width. It then writes
     * the measured width and height into the layout params and runs afterFirstLayout once for that
     * instance. It stops without acting when the flag is already set, or when no instance is
     * current, e.g. after onPause cleared mostCurrent.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // queued again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
