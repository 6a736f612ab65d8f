package jfs.InvestigaCoches;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standins.StandIns;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh process for each test (the modules' statics reset), the stand-ins running. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String[] MODULES = {"main", "anuncios", "lectorepub", "transferencias", "transferenciastodoterreno",
        "informes", "multas", "matriculas", "bastidor", "robos", "ultimosrobos", "casovw", "subastasss", "subastasat",
        "verpro", "instrucciones", "valoracion_negativa", "codigositv", "distintivo_ambiental", "tasacioncoches",
        "tramitesydocumentos", "dgtmatriculas", "testra", "carnetconducir", "examenconducir", "matricula_bastidor",
        "historial", "ivtm", "webutilidad", "curiosidades", "pushservice"};

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.resetFtpHome();
        StandIns.boeFails = false;
        StandIns.boeFailsFrom = Integer.MAX_VALUE;
        for (String m : MODULES)
            for (Field f : Class.forName("jfs.InvestigaCoches." + m).getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                    case "processBA":
                        if (f.get(null) != null) ((BA) f.get(null)).setActivityPaused(true); // holds back late results
                        f.set(null, null); break;
                    case "mostCurrent": case "previousOne": f.set(null, null); break;
                }
            }
    }

    /** Starts an activity as Android would and runs the main looper until its activity_create has run. */
    static <T extends Activity> T start(Class<T> cls) {
        T a = Robolectric.buildActivity(cls).setup().get();
        settle();
        return a;
    }

    /** Runs the main looper (its clock too) for a while, so that posted work and background results arrive. */
    static void settle() {
        for (int i = 0; i < 20; i++) step();
    }

    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            step();
        }
    }

    /** Clicks a view as the user would and lets what it started run. */
    static void click(ViewWrapper<?> w) {
        w.getObject().performClick();
        settle();
    }

    /** The first view of the type in the tree below v (v included). */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** Answers the next modal dialog with the given button (AlertDialog.BUTTON_POSITIVE, _NEUTRAL or _NEGATIVE). */
    static void answer(int button) {
        new Handler(Looper.getMainLooper()).post(
            () -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
    }
}
