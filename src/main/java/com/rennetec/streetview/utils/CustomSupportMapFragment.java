/*
 * Extends the map fragment so that touches on the map first go to an optional listener.
 * onCreateView wraps the map's own view in a FrameLayout. Every touch event dispatched to that
 * wrapper fires the listener and then goes on to the map unchanged.
 */
package com.rennetec.streetview.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that tells its listener when the map is touched, so that a screen can keep its
 * ScrollView from taking the gesture.
 */
public class CustomSupportMapFragment extends SupportMapFragment {

    private OnTouchListener mListener;

    public interface OnTouchListener {
        void onTouch();
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        // The wrapper is what the fragment returns, so the map view becomes its first and only
        // child.
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        wrapper.addView(mapView);
        return wrapper;
    }

    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // mListener is read at dispatch time, so setListener may be called after the view is
            // created. With no listener set, events simply pass through. The call happens for
            // every event, not just the first down.
            if (mListener != null) {
                mListener.onTouch();
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
