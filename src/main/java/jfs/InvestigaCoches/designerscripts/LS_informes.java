package jfs.InvestigaCoches.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_informes {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
        // The panel fills the width first, so centering it gives left 0.
        views.get("panel1").vw.setWidth((int)(1.00d * width));
views.get("panel1").vw.setLeft((int)(0.5d*width - views.get("panel1").vw.getWidth()/2));

}
}
