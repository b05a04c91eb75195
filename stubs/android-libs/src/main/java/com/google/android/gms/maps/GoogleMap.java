// Stand-in for Google Maps' GoogleMap (play-services-maps needs Google Play services, which these
// machines lack). It keeps what the code adds (markers, circles, polylines, tile overlays), the
// camera, map type, traffic and my-location flags and the listeners, and hands them back. Its view,
// shown by SupportMapFragment, draws circles, lines, markers and the open info window on a plain
// background, and turns taps into marker, info-window and map clicks, a drag of a draggable marker
// into drag events and any other drag into a pan.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0, MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> overlays = new ArrayList<>();
    private final Runnable changed = this::changed;
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled, myLocationEnabled;
    private OnMarkerClickListener markerClick;
    private OnInfoWindowClickListener infoWindowClick;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdle;
    private OnCameraMoveStartedListener cameraMoveStarted;
    private OnMapClickListener mapClick;
    private OnMarkerDragListener markerDrag;
    private OnMyLocationChangeListener myLocationChange;
    private Marker infoMarker;
    private View infoView;
    Surface view;

    GoogleMap() {
    }

    public final Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        Marker m = new Marker(options, markers, changed);
        markers.add(m);
        changed();
        return m;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, changed);
        circles.add(c);
        changed();
        return c;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options);
        polylines.add(p);
        changed();
        return p;
    }

    /**
     * Only kept: this stub never fetches or draws tiles, whereas the real map draws the overlay's
     * tiles over the base map.
     */
    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(options);
        overlays.add(t);
        return t;
    }

    public final void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
        overlays.clear();
        changed();
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.position != null ? update.position : fit(update.bounds, update.padding);
        changed();
        // The idle listener runs here, inside the call, and the move-started listener is never
        // told of the move; the real map calls the move-started listener for such moves too.
        if (cameraIdle != null) cameraIdle.onCameraIdle();
    }

    /** Moves at once; the stand-in does not animate. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return view == null ? new Projection(camera, 0, 0, 1) : new Projection(camera, view.getWidth(), view.getHeight(), density());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only the background colour changes, one shade for satellite and hybrid and another for every
     * other type; no base map is drawn for any type, unlike the real map.
     */
    public final void setMapType(int type) {
        mapType = type;
        changed();
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Kept only; no traffic layer is ever drawn, as the real map would draw one.
     */
    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /**
     * Sets the flag with no permission check and draws no location dot; the real map throws
     * SecurityException without a location permission.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Stored but never read: camera fits, the projection and drawing all ignore it, whereas the
     * real map shifts its centre and controls by the padding.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdle = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStarted = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDrag = listener;
    }

    /** Kept only: the stand-in has no location source, so the listener is never called. */
    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChange = listener;
    }

    private float density() {
        return view == null ? 1 : view.getResources().getDisplayMetrics().density;
    }

    /** The zoom that fits the bounds into the view less the padding; like the real map, throws before layout. */
    private CameraPosition fit(LatLngBounds b, int pad) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0)
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        double world = 256 * density();
        double dx = (b.northeast.longitude - b.southwest.longitude + 360) % 360 / 360 * world;
        double dy = Math.abs(Projection.y(b.northeast.latitude) - Projection.y(b.southwest.latitude)) * world;
        double zoom = Math.log(Math.min(Math.max(1, view.getWidth() - 2 * pad) / dx, Math.max(1, view.getHeight() - 2 * pad) / dy)) / Math.log(2);
        return new CameraPosition(b.getCenter(), (float) Math.max(2, Math.min(21, zoom)), 0, 0);
    }

    /** Rebuilds the info window when the marker showing one changes, and redraws. */
    private void changed() {
        Marker shown = null;
        for (Marker m : markers) if (m.isInfoWindowShown()) shown = m;
        if (shown != infoMarker) {
            infoMarker = shown;
            infoView = shown == null ? null : infoWindow(shown);
        }
        if (view != null) view.invalidate();
    }

    private View infoWindow(Marker m) {
        View v = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(m);
        // Contents are shown bare; the real map puts them inside its default window frame.
        if (v == null && infoWindowAdapter != null) v = infoWindowAdapter.getInfoContents(m);
        if (v == null && m.getTitle() != null && view != null) {
            TextView t = new TextView(view.getContext());
            t.setText(m.getSnippet() == null ? m.getTitle() : m.getTitle() + "\n" + m.getSnippet());
            t.setBackgroundColor(Color.WHITE);
            t.setPadding(16, 8, 16, 8);
            v = t;
        }
        return v;
    }

    final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Marker pressed, dragging;
        private boolean panning;
        private float downX, downY, lastX, lastY;

        Surface(Context context) {
            super(context);
        }

        private Drawable icon(Marker m) {
            if (m.icon == null) return null;
            return m.icon.bitmap != null ? new BitmapDrawable(getResources(), m.icon.bitmap) : getContext().getDrawable(m.icon.resourceId);
        }

        private RectF bounds(Marker m, Projection p, Drawable d) {
            Point o = p.toScreenLocation(m.getPosition());
            float w = d == null ? 24 * density() : Math.max(1, d.getIntrinsicWidth()), h = d == null ? w : Math.max(1, d.getIntrinsicHeight());
            return new RectF(o.x - m.anchorU * w, o.y - m.anchorV * h, o.x + (1 - m.anchorU) * w, o.y + (1 - m.anchorV) * h);
        }

        @Override
        protected void onDraw(Canvas c) {
            c.drawColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID ? 0xFF5B6B4A : 0xFFF2EFE9);
            Projection p = getProjection();
            for (Circle ci : circles) {
                Point o = p.toScreenLocation(ci.getCenter());
                double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(ci.getCenter().latitude)) / (256 * density() * Math.pow(2, camera.zoom));
                float r = (float) (ci.getRadius() / metresPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ci.getFillColor());
                c.drawCircle(o.x, o.y, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ci.getStrokeWidth());
                paint.setColor(ci.getStrokeColor());
                c.drawCircle(o.x, o.y, r, paint);
            }
            for (Polyline l : polylines) {
                paint.setColor(l.getColor());
                paint.setStrokeWidth(l.getWidth());
                Point a = null;
                for (LatLng ll : l.getPoints()) {
                    Point b = p.toScreenLocation(ll);
                    if (a != null) c.drawLine(a.x, a.y, b.x, b.y, paint);
                    a = b;
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // Markers are drawn, and hit-tested in reverse, in the order they were added; zIndex
            // is ignored, unlike the real map, which orders them by it.
            for (Marker m : markers) {
                if (!m.isVisible()) continue;
                Drawable d = icon(m);
                RectF r = bounds(m, p, d);
                c.save();
                c.rotate(m.getRotation(), r.left + m.anchorU * r.width(), r.top + m.anchorV * r.height());
                if (d == null) {
                    c.drawOval(r, paint);
                } else {
                    d.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                    d.draw(c);
                }
                c.restore();
            }
            Rect r = infoRect(p);
            if (r != null) {
                c.save();
                c.translate(r.left, r.top);
                infoView.draw(c);
                c.restore();
            }
        }

        /** Lays the info window out above its marker's info-window anchor. */
        private Rect infoRect(Projection p) {
            if (infoView == null || infoMarker == null) return null;
            infoView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int w = infoView.getMeasuredWidth(), h = infoView.getMeasuredHeight();
            infoView.layout(0, 0, w, h);
            RectF r = bounds(infoMarker, p, icon(infoMarker));
            float ax = r.left + infoMarker.infoU * r.width(), ay = r.top + infoMarker.infoV * r.height();
            return new Rect((int) (ax - w / 2f), (int) (ay - h), (int) (ax + w / 2f), (int) ay);
        }

        private Marker hit(float x, float y, Projection p) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker m = markers.get(i);
                if (m.isVisible() && bounds(m, p, icon(m)).contains(x, y)) return m;
            }
            return null;
        }

        /**
         * Handles one finger only: no pinch, double-tap or rotate gesture changes zoom or bearing,
         * as they would on the real map.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX(), y = e.getY();
            Projection p = getProjection();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = lastY = y;
                    pressed = hit(x, y, p);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragging == null && !panning && Math.hypot(x - downX, y - downY) > 8 * density()) {
                        // A draggable marker starts dragging on any move past 8 dp; the real map
                        // needs a long press on it.
                        if (pressed != null && pressed.isDraggable()) {
                            dragging = pressed;
                            if (markerDrag != null) markerDrag.onMarkerDragStart(dragging);
                        } else {
                            panning = true;
                            if (cameraMoveStarted != null) cameraMoveStarted.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                        }
                    }
                    if (dragging != null) {
                        dragging.setPosition(p.fromScreenLocation(new Point((int) x, (int) y)));
                        if (markerDrag != null) markerDrag.onMarkerDrag(dragging);
                    } else if (panning) {
                        LatLng target = p.fromScreenLocation(new Point((int) (getWidth() / 2f - x + lastX), (int) (getHeight() / 2f - y + lastY)));
                        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging != null) {
                        if (markerDrag != null) markerDrag.onMarkerDragEnd(dragging);
                    } else if (panning) {
                        if (cameraIdle != null) cameraIdle.onCameraIdle();
                    } else {
                        click(x, y, p);
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    pressed = dragging = null;
                    panning = false;
                    return true;
                default:
                    return super.onTouchEvent(e);
            }
        }

        private void click(float x, float y, Projection p) {
            Rect r = infoRect(p);
            if (r != null && r.contains((int) x, (int) y)) {
                if (infoWindowClick != null) infoWindowClick.onInfoWindowClick(infoMarker);
            } else if (pressed != null) {
                // When the listener is absent or returns false, only the info window opens; the
                // real map's default also moves the camera to the marker.
                if (markerClick == null || !markerClick.onMarkerClick(pressed)) pressed.showInfoWindow();
            } else {
                if (infoMarker != null) infoMarker.hideInfoWindow();
                if (mapClick != null) mapClick.onMapClick(p.fromScreenLocation(new Point((int) x, (int) y)));
            }
        }
    }
}
