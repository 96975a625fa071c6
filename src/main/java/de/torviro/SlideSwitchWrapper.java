/*
 * Wraps a SlideSwitch view as a B4A custom view. The switch's open and close callbacks become B4A
 * events named from the event prefix plus "_open" or "_close", passing the wrapper and the current
 * token. Initialize (or _initialize) creates the view, so it must run before any other member. The
 * view enters a layout through AddToParent, or through DesignerCreateView, which swaps out a
 * designer placeholder panel.
 */
package de.torviro;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.leaking.slideswitch.SlideSwitch;

//Events: Open, Close

@BA.ShortName("SlideSwitch")
@BA.Version(1.02f)
public class SlideSwitchWrapper extends ViewWrapper<SlideSwitch> implements Common.DesignerCustomView {

    /**
     * Extra value handed to event handlers as their second argument. It is read when each event
     * fires, so setToken takes effect for later events.
     */
    Object mtoken = null;
    private BA ba;
    String eventName;

    @Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }

    public void _initialize(final BA ba, final Object token, final String eventName) {
        // Stored lowercased, so the sub names built from it, such as "sw_open", are always
        // lowercase.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

        this.setObject(new SlideSwitch(ba.context));

        this.getObject().setSlideListener(new SlideSwitch.SlideListener() {
            public void open() {
                // Only raises the event if a handler sub exists, so a missing handler is silently
                // skipped.
                if (ba.subExists((SlideSwitchWrapper.this.eventName + "_open"))) {
                    ba.raiseEvent2(ba, false, (SlideSwitchWrapper.this.eventName + "_open"), true, SlideSwitchWrapper.this, mtoken);
                }
            }

            public void close() {
                if (ba.subExists((SlideSwitchWrapper.this.eventName + "_close"))) {
                    ba.raiseEvent2(ba, false, (SlideSwitchWrapper.this.eventName + "_close"), true, SlideSwitchWrapper.this, mtoken);
                }
            }
        });
    }

    public Object getToken() {
        return this.mtoken;
    }

    public void setToken(Object token) {
        this.mtoken = token;
    }

    public boolean getState() {
        return this.getObject().getState();
    }

    public void setState(boolean b) {
        this.getObject().setState(b);
    }

    public void setColor(int color) {
        this.getObject().setColorTheme(color);
    }

    /**
     * true selects the circular shape and false the rectangular one.
     */
    public void setRounded(boolean b){
        if (b) {
            this.getObject().setShapeType(SlideSwitch.SHAPE_CIRCLE);
        } else {
            this.getObject().setShapeType(SlideSwitch.SHAPE_RECT);
        }
    }

    public void AddToParent(final ViewGroup parent, final int Left, final int Top, final int Width, final int Height) {
        parent.addView(this.getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }


    /**
     * Sets the background from the drawable resource with the given name.
     */

    public void setBackgroundDrawableID(final String DrawableName) {
        // Looks up the drawable by name in the app's package. Android's getIdentifier returns 0
        // when no such drawable exists.
        int ResourceId = BA.applicationContext.getResources().getIdentifier(DrawableName, "drawable", BA.packageName);
        this.getObject().setBackgroundResource(ResourceId);
    }


    public void SetBackgroundDrawable(Drawable Drawable) {
        this.getObject().setBackgroundDrawable(Drawable);
    }

    /**
     * Marks only the given rectangle of the switch for redraw.
     */
    public void invalidate2(Rect rect) {
        this.getObject().invalidate(rect);
    }

    public void invalidate3(int left, int top, int right, int bottom) {
        this.getObject().invalidate(left, top, right, bottom);
    }


    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Takes the placeholder's parent and geometry, then removes the placeholder. Adding first
        // matters because the parent is read from the placeholder.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    public void setLeft(int left) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).left = left;
        // Editing the layout params in place does not relayout by itself, so the parent is asked
        // to. The view must already be added with BALayout params, or the cast fails.
        getObject().getParent().requestLayout();
    }

    public int getLeft() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
    }

    public void setTop(int top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
        // Same as setLeft: the parent must relayout for the new top to apply.
        getObject().getParent().requestLayout();
    }

    public int getTop() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
    }

}
