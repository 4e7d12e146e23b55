/*
 * Draws restaurant items on a Google Map through the clustering library's default renderer.
 * Clusters show their item count in a view inflated from a layout, and single items get the marker
 * drawable recoloured by their categories. Clustering needs both the superclass test and the
 * cluster manager's shouldClusterZoom flag to pass. The icon is chosen in
 * onBeforeClusterItemRendered, and onClusterItemRendered then stores the item in the marker's tag.
 * The colour helpers tint one category by colour filter and two or more with a banded gradient
 * from addGradient.
 */
package com.zalvanix.utils.maps

import com.google.maps.android.clustering.view.DefaultClusterRenderer
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.view.LayoutInflater
import android.widget.TextView
import app.category.RelevoMetaCategory as MetaCategory
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.ui.IconGenerator
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.zalvanix.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory

@SuppressLint("InflateParams")
class MarkerClusterRenderer(
    context: Context,
    googleMap: GoogleMap?,
    private val clusterManager: ZoomClusterManager
) :
    DefaultClusterRenderer<RestaurantMarker>(context, googleMap, clusterManager) {
    /**
     * One generator serves every cluster; each call resets its background and content view before
     * makeIcon, so no state carries between clusters.
     */
    private val clusterIconGenerator = IconGenerator(context)
    private val context = context

    /**
     * Buckets are exact sizes (see getBucket), so a cluster of 27 is labelled "27".
     */
    override fun getClusterText(bucket: Int): String {
        return bucket.toString()
    }

    /**
     * Every cluster size gets the same white colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun getDescriptorForCluster(
        cluster: Cluster<RestaurantMarker>
    ): BitmapDescriptor {
        // A transparent background leaves only the inflated view visible in the generated bitmap.
        clusterIconGenerator.setBackground(
            ContextCompat.getDrawable(
                context,
                android.R.color.transparent
            )
        )

        val clusterDot = LayoutInflater.from(context).inflate(
            R.layout.single_cluster_marker_view,
            null,
            false
        )
        // This must come before layoutParams is read: a view inflated with a null parent has no
        // layout params, and attaching it to the generator's container supplies them.
        clusterIconGenerator.setContentView( /*marker view*/clusterDot)
        val count = clusterDot.findViewById<TextView>(R.id.count)
        count.text = cluster.size.toString()

        val lp = clusterDot.layoutParams
        // These are raw pixels, not dp, so the icon's on-screen size varies with screen density.
        lp.width = 120
        lp.height = 120
        clusterDot.layoutParams = lp

        return BitmapDescriptorFactory.fromBitmap(
            clusterIconGenerator.makeIcon()
        )
    }

    /**
     * Every size is its own bucket, so 12 and 13 are not merged into a shared range.
     */
    override fun getBucket(cluster: Cluster<RestaurantMarker>): Int {
        return cluster.size
    }

    override fun shouldRenderAsCluster(cluster: Cluster<RestaurantMarker>): Boolean {
        // When the zoom flag is false, every cluster is drawn as separate markers whatever its
        // size.
        return (super.shouldRenderAsCluster(cluster) && clusterManager.shouldClusterZoom)
    }


    override fun onClusterItemRendered(clusterItem: RestaurantMarker, marker: Marker) {
        // Attach the item to the rendered marker
        try {
            // The item overwrites any earlier tag, so code holding the Marker can get the
            // RestaurantMarker back from it.
            marker.tag = clusterItem
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    override fun onBeforeClusterItemRendered(
        item: RestaurantMarker,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Runs after super so the category-colored icon replaces any icon set there; a null result
        // leaves the icon null.
        markerOptions.icon(setColorOfIcon(context, item.obreRel))
    }
}

/**
 * Returns a new ARGB_8888 bitmap the size of src, which is left unchanged. SRC_IN keeps src's
 * alpha shape and fills it with a left-to-right gradient. Null positions space the colours evenly,
 * and CLAMP extends the end colours.
 */
fun addGradient(src: Bitmap, colors: IntArray, positions: FloatArray?): Bitmap {
    val width = src.width
    val height = src.height
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(src, 0f, 0f, null)
    val paint = Paint()
    paint.shader = LinearGradient(
        0f,
        0f,
        width.toFloat(),
        0f,
        colors,
        positions,
        Shader.TileMode.CLAMP
    )
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return result
}

/**
 * Rasterizes the drawable at its intrinsic size; null input or running out of memory gives null.
 */
private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
    if (drawable == null) {
        return null
    }
    return try {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } catch (e: OutOfMemoryError) {
        null
    }
}

/**
 * Any exception in the colouring steps, for example from an unparsable colour string, makes this
 * return null.
 */
private fun setColorOfIcon(context: Context, obreRel: List<MetaCategory>): BitmapDescriptor? {
    val bitmap = getBitmapFromDrawable(ContextCompat.getDrawable(context, R.drawable.marker)) ?: return null
    try {
        if (obreRel.size > 1) {
            val colors = obreRel.map {
                // A category with a null or empty colour falls back to a fixed default colour.
                Color.parseColor(if (it.color.isNullOrEmpty()) "#F4B63F" else it.color)
            }.toMutableList()
            // Inner colors are doubled so every category gets a solid band with hard edges
            val positions: FloatArray? = when (colors.size) {
                // Two colours meet at a hard edge in the middle.
                2 -> floatArrayOf(0.5f, 0.5f)
                3 -> {
                    colors.add(1, colors[1])
                    // With [A, B, C] the list becomes [A, B, B, C]: A runs to 0.4, B fills
                    // 0.4–0.6, and C runs from 0.6.
                    floatArrayOf(0.4f, 0.4f, 0.6f, 0.6f)
                }
                4 -> {
                    colors.add(1, colors[1])
                    // Indices shift after each insert: [A, B, C, D] becomes [A, B, B, C, D], then
                    // [A, B, B, C, C, D], matching the six positions.
                    colors.add(3, colors[3])
                    floatArrayOf(0.35f, 0.35f, 0.5f, 0.5f, 0.65f, 0.65f)
                }
                5 -> {
                    colors.add(1, colors[1])
                    colors.add(3, colors[3])
                    colors.add(5, colors[5])
                    floatArrayOf(0.3f, 0.3f, 0.42f, 0.42f, 0.58f, 0.58f, 0.7f, 0.7f)
                }
                6 -> {
                    colors.add(1, colors[1])
                    colors.add(3, colors[3])
                    colors.add(5, colors[5])
                    colors.add(7, colors[7])
                    floatArrayOf(0.3f, 0.3f, 0.4f, 0.4f, 0.5f, 0.5f, 0.6f, 0.6f, 0.7f, 0.7f)
                }
                7 -> {
                    colors.add(1, colors[1])
                    colors.add(3, colors[3])
                    colors.add(5, colors[5])
                    colors.add(7, colors[7])
                    colors.add(9, colors[9])
                    floatArrayOf(
                        0.3f, 0.3f, 0.38f, 0.38f, 0.46f, 0.46f,
                        0.54f, 0.54f, 0.62f, 0.62f, 0.7f, 0.7f
                    )
                }
                else -> null
            }
            return BitmapDescriptorFactory.fromBitmap(addGradient(bitmap, colors.toIntArray(), positions))
        }
        // With an empty list, category is null and parseColor fails, so the catch returns null.
        val category = obreRel.firstOrNull()
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(
            Color.parseColor(category?.color),
            PorterDuff.Mode.SRC_IN
        )
        // Drawing the bitmap onto itself through the SRC_IN filter recolours its opaque pixels in
        // place.
        Canvas(bitmap).drawBitmap(bitmap, 0f, 0f, paint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    } catch (e: Exception) {
        return null
    }
}
