package flm.b4a.webreader;

import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Custom view to display Epub reader Pages.
 */
@BA.Version(0.9f)
@BA.Author("J. Sample")
@BA.ShortName("WebReader")
@BA.ActivityObject
public class WebReader extends WebViewWrapper implements Common.DesignerCustomView {


    private BA _ba;
    private String _evtPrefix;
    private WebReader _me;
    private float _startX, _startY;
    private String _evtTouch, _evtDrag;
    private String _evtHorizontalFling, _evtHorizontalScroll;
    private float _previousDistance;
    private GestureDetector _GD;
    private String _evtPinchOpen;
    private String _evtPinchClose;


    public static final String NARROW_COLUMNS = WebSettings.LayoutAlgorithm.NARROW_COLUMNS.name();
    public static final String NORMAL = WebSettings.LayoutAlgorithm.NORMAL.name();
    public static final String TEXT_AUTOSIZING = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING.name();

    /**
     * This will scale a page to fit the WebView by default (when setInitialScale==0).
     *
     * @param ScaleInPercent - Page scale. 0 (default) means automatic scaling.
     */
    public void setInitialScale(int ScaleInPercent) {
        getObject().setInitialScale(ScaleInPercent);
    }

    public String getLayoutAlgorithm() {
        return getObject().getSettings().getLayoutAlgorithm().name();
    }

    /**
     * Sets the layout algorithm to use for laying out the page.
     * <p/>
     *
     * @param Algorithm LayoutAlgorithm may be TEXT_AUTOSIZING, NORMAL or NARROW_COLUMNS
     */
    public void setLayoutAlgorithm(String Algorithm) {
        getObject().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.valueOf(Algorithm));
    }

    /**
     * Whether the WebView loads pages in overview mode.
     *
     * @return boolean - true if pages are loaded in overview mode.
     */
    public boolean getLoadWithOverviewMode() {
        return getObject().getSettings().getLoadWithOverviewMode();
    }

    /**
     * Sets whether the WebView loads pages in overview mode.
     * @param Enable  - true to load pages in overview mode.
     */
    public void setLoadWithOverviewMode(boolean Enable) {
        getObject().getSettings().setLoadWithOverviewMode(Enable);
    }

    /**
     * The minimum font size used in the WebView.
     *
     * @return The minimum allowable value of the font size.
     */
    public int getMinimumFontSize() {
        return getObject().getSettings().getMinimumFontSize();
    }


    public void setMinimumFontSize(int Size) {
        getObject().getSettings().setMinimumFontSize(Size);
    }

	 public WebSettings getSettings(){
		 return getObject().getSettings();
	 }

    /**
     * Get the text zoom.
     *
     * @return int - The current text zoom
     */
    public int getTextZoom() {
        return getObject().getSettings().getTextZoom();
    }

    /**
     * Set the text zoom of the page in percent.
     *
     * @param Percent - The percent zoom.
     */
    public void setTextZoom(int Percent) {
        getObject().getSettings().setTextZoom(Percent);
    }

    /**
     * WebView control enables support for the (viewport) HTML meta tag.
     *
     * @return Whether the (viewport) HTML meta tag is enabled.
     */
    public boolean getUseViewportMetaTag() {
        return getObject().getSettings().getUseWideViewPort();
    }

    /**
     * Use the (viewport) meta tag in any html.
     *
     */
    public void setUseViewportMetaTag(boolean Enable) {
        getObject().getSettings().setUseWideViewPort(Enable);
    }

    /**
     * Scroll one page down in the document
     */
    public void PageDown() {
        getObject().pageDown(false);
    }

    /**
     * Scroll one page up in the document
     */
    public void PageUp() {
        getObject().pageUp(false);
    }

    /**
     * Get the current horizontal scroll offset of the view.
     *
     * @return Current horizontal scroll offset
     */
    public int getScrollX() {
        return getObject().getScrollX();
    }

    /**
     * Get the current vertical scroll offset of the view.
     *
     * @return Current vertical scroll offset
     */
    public int getScrollY() {
        return getObject().getScrollY();
    }

    /**
     * Scroll to a location in the text
     *
     * @param X - X horizontal location in document to scroll into view
     * @param Y - Y vertical location in document to scroll into view
     */
    public void ScrollTo(int X, int Y) {
        getObject().scrollTo(X, Y);
    }

    @Override
    public void Initialize(final BA ba, String EventPrefix) {
        super.Initialize(ba, EventPrefix);
        _ba = ba;
        _evtPrefix = EventPrefix.toLowerCase(BA.cul);
        _evtTouch = _evtPrefix + "_ontouch";
		_evtDrag = _evtPrefix + "_ondrag";
		_evtHorizontalFling = _evtPrefix + "_onhorizontalfling";
		_evtHorizontalScroll = _evtPrefix + "_onhorizontalscroll";
		_evtPinchOpen = _evtPrefix + "_onpinchopen";
		_evtPinchClose = _evtPrefix + "_onpinchclose";
        _me = this;
		_previousDistance = -1;
		_GD = new GestureDetector(_ba.context, new GestureListener());
        getObject().setOnTouchListener(new View.OnTouchListener() {
					   @Override
					   public boolean onTouch(View v, MotionEvent event) {
						   boolean IsHandled = false;
						   int action = event.getAction();
						   if (ba.subExists(_evtTouch))
							   IsHandled = (Boolean) ba.raiseEvent(_me, _evtTouch, action,
																   event.getX(),
																   event.getY(),
																   event);
						   switch (action & MotionEvent.ACTION_MASK) {
							   case MotionEvent.ACTION_POINTER_DOWN:
								   int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
										   MotionEvent.ACTION_POINTER_INDEX_SHIFT;
								   if (ba.subExists(_evtPrefix + "_onpointerdown"))
									   ba.raiseEvent(v, _evtPrefix + "_onpointerdown", index, event);
								   break;
							   case MotionEvent.ACTION_POINTER_UP:
								   index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
										   MotionEvent.ACTION_POINTER_INDEX_SHIFT;
								   if (ba.subExists(_evtPrefix + "_onpointerup"))
									   ba.raiseEvent(v, _evtPrefix + "_onpointerup", index, event);
								   break;
							   case MotionEvent.ACTION_DOWN:
									_startX = event.getX();
									_startY = event.getY();
									if (ba.subExists(_evtPrefix + "_ondown"))
										ba.raiseEvent(v, _evtPrefix + "_ondown", _startX, _startY, event);
								   break;
							   case MotionEvent.ACTION_MOVE:
								   if (_ba.subExists(_evtDrag)) {
									   float deltaX = event.getX() - _startX;
									   float deltaY = event.getY() - _startY;
									   ba.raiseEvent(v, _evtDrag, deltaX, deltaY, event);
								   }
								   break;
							   default:
						   }
						   // Two or more pointers: detect pinch gestures from the change of distance
						   if (event.getPointerCount() > 1) {
							   float x = event.getX(1) - event.getX(0);
							   float y = event.getY(1) - event.getY(0);
							   float distance = (float) Math.sqrt(x * x + y * y);
							   if (_previousDistance != -1) {
								   if (distance > _previousDistance) {
									   if (_ba.subExists(_evtPinchOpen)) {
										   _ba.raiseEvent(_me, _evtPinchOpen, distance, _previousDistance, event);
									   }
								   } else if (distance < _previousDistance) {
									   if (_ba.subExists(_evtPinchClose)) {
										   _ba.raiseEvent(_me, _evtPinchClose, distance, _previousDistance, event);
									   }
								   }
							   }
							   _previousDistance = distance;
							   IsHandled = true;
						   } else {
							   // One finger left: the next pinch starts from its own first distance
							   _previousDistance = -1;
						   }
						   _GD.onTouchEvent(event);
						   return IsHandled;
					   }
				   }
        );

    }

	@Override
	@BA.Hide
	public void _initialize(BA ba, Object Activity, String EventName) {
		Initialize(ba, EventName);
	}

	@Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        Drawable Background = base.getBackground();
        if (Background != null) {
            setBackground(Background);
        }


        setEnabled(base.getEnabled());
        if (base.getTag().toString().length() == 0) {
            setTag(null);
        } else {
            setTag(base.getTag());
        }
        setVisible(base.getVisible());
        CustomViewWrapper.replaceBaseWithView(base, getObject());
        CustomViewWrapper.animationDuration = 0;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			boolean IsHandled = false;
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				if (_ba.subExists(_evtHorizontalScroll))
					IsHandled = (Boolean) _ba.raiseEvent(_me, _evtHorizontalScroll, distanceX, e1, e2);
			} else {
				if (_ba.subExists(_evtPrefix + "_onscroll"))
					IsHandled = (Boolean)_ba.raiseEvent(_me, _evtPrefix + "_onscroll", distanceX, distanceY, e1, e2);
			}
			return IsHandled;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean IsHandled = false;
			float deltaX = e2.getX() - e1.getX();
			float deltaY = e2.getY() - e1.getY();
			if (Math.abs(deltaX) > Math.abs(deltaY)) {
				if (_ba.subExists(_evtHorizontalFling))
					IsHandled = (Boolean) _ba.raiseEvent(_me, _evtHorizontalFling, deltaX, velocityX, e1, e2);
			} else {
				if (_ba.subExists(_evtPrefix + "_onfling"))
					IsHandled = (Boolean)_ba.raiseEvent(_me, _evtPrefix + "_onfling", deltaX, deltaY, velocityX, velocityY, e1, e2);
			}
			return IsHandled;
		}

	}

}
