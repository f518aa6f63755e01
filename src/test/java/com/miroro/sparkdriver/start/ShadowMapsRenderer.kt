package com.miroro.sparkdriver.start

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzl
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.lang.reflect.Proxy
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands for the map renderer of Google Play services (the maps module that the maps
 * library loads from Play services, a device part not on the test JVM: without it the library never
 * calls onMapReady and shows its Play-services text). The library's own SupportMapFragment, MapView,
 * MapsInitializer, CameraUpdateFactory and BitmapDescriptorFactory run as on a device, on a plain
 * renderer that draws nothing: a map fragment or view shows a blank view, and its map takes the
 * app's calls (markers with their tags, circles, polylines, camera moves, ui settings, my location)
 * and reports itself loaded once its callback is set, as a device does after its first frame. A map
 * fragment or view destroyed calls back nothing more (its calls still waiting are dropped).
 */
@Implements(value = zzca::class, isInAndroidSdk = false)
class ShadowMapsRenderer {

    companion object {
        /** The library's loader of the renderer (the maps module) hands out this one. */
        @JvmStatic
        @Implementation
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = creator

        /** The renderer's creator (zzf): its camera updates, map fragments, map views and bitmap descriptors. */
        private val creator: zzf = plain { name, args ->
            when (name) {
                "zzd" -> 2 // the renderer in use: the latest
                "zze" -> cameraUpdates // CameraUpdateFactory's delegate
                "zzf" -> mapFragment() // a SupportMapFragment's delegate
                "zzg" -> mapView(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Context) // a MapView's delegate
                "zzj" -> bitmaps // BitmapDescriptorFactory's delegate
                else -> null
            }
        }

        /** Each camera update is the move it makes, applied to the map's camera by moveCamera or animateCamera. */
        private val cameraUpdates: ICameraUpdateFactoryDelegate = plain { name, args ->
            ObjectWrapper.wrap<(CameraPosition) -> CameraPosition>(when (name) {
                "newCameraPosition" -> { _ -> args[0] as CameraPosition }
                "newLatLngZoom" -> { camera -> CameraPosition(args[0] as LatLng, args[1] as Float, camera.tilt, camera.bearing) }
                "zoomTo" -> { camera -> CameraPosition(camera.target, args[0] as Float, camera.tilt, camera.bearing) }
                "newLatLngBounds" -> { _ -> (args[0] as LatLngBounds).let { CameraPosition(it.center, zoomToShow(it), 0f, 0f) } }
                else -> { camera -> camera }
            })
        }

        /** A bitmap descriptor holds what it was made from. */
        private val bitmaps: zzi = plain { _, args -> ObjectWrapper.wrap(args.firstOrNull() ?: "default marker") }

        private fun mapFragment(): IMapFragmentDelegate {
            val main = Handler(Looper.getMainLooper()) // its calls back, on the main thread
            val map = plainMap(main)
            return plain { name, args ->
                when (name) {
                    "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
                    "getMapAsync" -> main.post { (args[0] as zzar).zzb(map) }
                    "onDestroy" -> main.removeCallbacksAndMessages(null)
                    "getMap" -> map
                    "isReady" -> true
                    else -> null
                }
            }
        }

        private fun mapView(context: Context): IMapViewDelegate {
            val main = Handler(Looper.getMainLooper())
            val map = plainMap(main)
            val view = FrameLayout(context)
            return plain { name, args ->
                when (name) {
                    "getView" -> ObjectWrapper.wrap(view)
                    "getMapAsync" -> main.post { (args[0] as zzar).zzb(map) }
                    "onDestroy" -> main.removeCallbacksAndMessages(null)
                    "getMap" -> map
                    else -> null
                }
            }
        }

        private fun plainMap(main: Handler): IGoogleMapDelegate {
            var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
            var myLocation = false
            val uiSettings: IUiSettingsDelegate = plain { _, _ -> null }
            return plain { name, args ->
                when (name) {
                    "getCameraPosition" -> camera
                    "moveCamera", "animateCamera" -> {
                        @Suppress("UNCHECKED_CAST")
                        camera = (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera)
                        null
                    }
                    "setOnMapLoadedCallback" -> (args[0] as zzan?)?.let { main.post { it.zzb() } }
                    "getUiSettings" -> uiSettings
                    "setMyLocationEnabled" -> { myLocation = args[0] as Boolean; null }
                    "isMyLocationEnabled" -> myLocation
                    "addMarker" -> marker()
                    "addCircle" -> plain<zzl> { _, _ -> null }
                    "addPolyline" -> plain<zzad> { _, _ -> null }
                    "getMinZoomLevel" -> 2f
                    "getMaxZoomLevel" -> 21f
                    else -> null
                }
            }
        }

        /** A marker keeps the tag the app gives it (setTag is zzx, getTag zzh); it starts with none. */
        private fun marker(): zzx {
            var tag = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null) as IObjectWrapper
            return plain { name, args ->
                when (name) {
                    "zzx" -> { tag = args[0] as IObjectWrapper; null }
                    "zzh" -> tag
                    else -> null
                }
            }
        }

        /** The zoom at which the bounds' wider side spans the screen (256 dp a world at zoom 0, about 411 dp wide). */
        private fun zoomToShow(bounds: LatLngBounds): Float {
            val span = max(bounds.northeast.latitude - bounds.southwest.latitude,
                abs(bounds.northeast.longitude - bounds.southwest.longitude)).coerceAtLeast(1e-6)
            return log2(360.0 * 411 / 256 / span).toFloat().coerceIn(2f, 21f)
        }

        /**
         * A delegate of type [T] that answers [answer]'s value; a call it leaves unanswered does
         * nothing and returns nothing (zero, false). A delegate compared with itself is equal.
         */
        private inline fun <reified T> plain(crossinline answer: (String, Array<out Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
                val arguments = args ?: emptyArray()
                when {
                    method.name == "equals" -> proxy === arguments[0]
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "toString" -> "plain ${T::class.java.simpleName}"
                    method.returnType == java.lang.Boolean.TYPE && method.parameterTypes.singleOrNull() == T::class.java ->
                        proxy === arguments[0]
                    else -> answer(method.name, arguments) ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        java.lang.Double.TYPE -> 0.0
                        else -> null
                    }
                }
            } as T
    }
}
