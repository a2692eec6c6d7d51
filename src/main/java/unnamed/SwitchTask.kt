/*
 * Dispatches on kind to one of many unrelated actions. Each branch casts source to the type it
 * needs and returns a computed value, Unit after a side effect, or null when it cannot produce a
 * result. The branches share no state, and kind alone picks the path; any kind outside 0 to 28
 * runs the final al5 branch, which returns true. The longest branch, kind 2, decodes an image in
 * two BitmapFactory passes: a bounds pass that also settles EXIF orientation, then a full decode
 * with sampling and density scaling, followed by a flip and rotate onto a new bitmap.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.reflect.KType

/**
 * If kind does not match the runtime type of source, the cast in that branch throws
 * ClassCastException, so each instance must be built with the pair its branch expects.
 */
class SwitchTask(
    val source: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = source as d8
                // start and the second value come from passing g_2.value and i.value through
                // state.e().e; progress is how far g() has moved from start toward the second
                // value.
                val start = state.e().e(state.g_2.value)
                val distance = state.e().e(state.i.value) - start
                val absDistance = abs(distance)
                val progress: Float
                // A NaN or near-zero distance yields 1, which also avoids dividing by it. Example:
                // start 0, end 200 and g() 50 give 50 / 200 = 0.25.
                if (!absDistance.isNaN() && absDistance > 1.0E-6f) {
                    var fraction = (state.g() - start) / distance
                    // Results below 1e-6, negatives included, snap to 0, and results above
                    // 0.999999 snap to 1, so an overshoot past either end never leaves the range 0
                    // to 1.
                    if (fraction < 1.0E-6f) {
                        fraction = 0.0f
                    } else if (fraction > 0.999999f) {
                        fraction = 1.0f
                    }
                    progress = fraction
                } else {
                    progress = 1.0f
                }
                return progress
            }
            1 -> {
                return (source as lt4).a()
            }
            2 -> {
                val decoder = source as tw
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val sourceResult = decoder.a
                // After the bounds pass, after EXIF reading and after the full decode, the w field
                // of this wrapper is checked and thrown if set.
                val exceptionSource = tw.b(sourceResult.c())
                val bufferedSource = kc4(exceptionSource)
                // With inJustDecodeBounds set, this pass only fills outWidth, outHeight,
                // outMimeType and, from API 26, outConfig. It reads from a peek of bufferedSource,
                // while the full decode later reads bufferedSource itself.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(`kc4$a`(bufferedSource.peek()), null, options)
                val boundsException = exceptionSource.w
                if (boundsException != null) throw boundsException
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val exifPolicy = decoder.d
                val exifData: ap1
                // Ordinal 0 skips EXIF, 1 reads it only when the MIME type is in gp1.a, and 2
                // always reads it; any other ordinal calls r.m() and returns null.
                when (exifPolicy.ordinal) {
                    0 -> exifData = ap1.c
                    1, 2 -> {
                        if (exifPolicy.ordinal == 1 && (outMimeType == null || !gp1.a.contains(outMimeType))) {
                            exifData = ap1.c
                        } else {
                            val exif = bp1(cp1(`kc4$a`(bufferedSource.peek())))
                            // A missing or non-numeric Orientation tag counts as 1, meaning no
                            // change. Values 2, 4, 5 and 7 include a mirror, which is applied
                            // later as a horizontal flip.
                            val flipAttribute = exif.c("Orientation")
                            val flipOrientation = if (flipAttribute != null) {
                                try {
                                    flipAttribute.e(exif.f)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                            val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                                flipOrientation == 4 || flipOrientation == 5
                            val rotationAttribute = exif.c("Orientation")
                            val rotationOrientation = if (rotationAttribute != null) {
                                try {
                                    rotationAttribute.e(exif.f)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                            // These are the EXIF orientation angles: 3 and 4 turn 180, 5 and 8
                            // turn 270, and 6 and 7 turn 90. Example: orientation 7 gives a mirror
                            // plus 90 degrees.
                            val rotationDegrees = when (rotationOrientation) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            exifData = ap1(isFlipped, rotationDegrees)
                        }
                    }
                    else -> {
                        r.m()
                        return null
                    }
                }
                val exifException = exceptionSource.w
                if (exifException != null) throw exifException
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        m8.s(options, colorSpace)
                    }
                }
                val premultiplied = decodeOptions.h
                val context = decodeOptions.a
                val size = decodeOptions.d
                options.inPremultiplied = premultiplied
                var config = decodeOptions.b
                val flipped = exifData.a
                val rotation = exifData.b
                // Flipping or rotating redraws onto a new bitmap, so a null config, or one that
                // b.b accepts, becomes ARGB_8888 first.
                if ((flipped || rotation > 0) && (config == null || b.b(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With decodeOptions.g set, a JPEG headed for ARGB_8888 decodes as RGB_565
                // instead.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and later, an image whose bounds pass reported RGBA_F16 keeps that
                // config unless HARDWARE was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val imageSource = sourceResult.a()
                // An ih4 source at the h05.c size skips sampling, and BitmapFactory scales it from
                // the ih4 density a to the display density.
                if (imageSource is ih4 && size == h05.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = imageSource.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // The sample size is a power of two taken from integer ratios. Example:
                    // 4000x3000 into 1000x1000 gives highestOneBit(4) = 4 and highestOneBit(3) =
                    // 2; ordinal 0 takes the min, 2, and ordinal 1 takes the max, 4.
                    if (outWidth > 0 && outHeight > 0) {
                        // At 90 or 270 degrees the stored width and height are swapped, so the
                        // targets are compared with the upright image.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = decodeOptions.e
                        val original = h05.c
                        // With size h05.c the target equals the source, so both the sample and the
                        // scale come out as 1.
                        val dstWidth = if (size == original) srcWidth else s.e(size.a, scale)
                        val dstHeight = if (size == original) srcHeight else s.e(size.b_3, scale)
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> {
                                r.m()
                                return null
                            }
                        }
                        // A source smaller than the target gives a ratio of 0, and
                        // highestOneBit(0) = 0 is lifted here to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // This is the scale left after sampling. Continuing the example with
                        // sample 2: 1000 / 2000 = 0.5 and 1000 / 1500 ≈ 0.667. Ordinal 0 keeps the
                        // larger, so both sides reach the target; ordinal 1 keeps the smaller, so
                        // both stay within it.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> {
                                r.m()
                                return null
                            }
                        }
                        // decodeOptions.f caps the scale at 1.0, so a small image is never
                        // enlarged.
                        if (decodeOptions.f && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        // Only an exact 1.0 turns density scaling off.
                        val isUnscaled = scaleFactor == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                            // side to Int.MAX_VALUE and deriving the other through c43.a keeps
                            // that ratio at scaleFactor with as much integer precision as
                            // possible. Example: for 0.667, inDensity is Int.MAX_VALUE and the
                            // value passed to c43.a is about 1.43 billion.
                            if (scaleFactor > 1.0) {
                                options.inDensity = c43.a(2.147483647E9 / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = c43.a(2.147483647E9 * scaleFactor)
                            }
                        }
                    } else {
                        // When bounds are missing, with a width or height of 0 or less, the image
                        // decodes at full size without scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                var bitmap: Bitmap?
                try {
                    bitmap = BitmapFactory.decodeStream(`kc4$a`(bufferedSource), null, options)
                } catch (e: Throwable) {
                    nf.e(bufferedSource, e)
                    throw e
                }
                bufferedSource.close()
                val decodeException = exceptionSource.w
                if (decodeException != null) throw decodeException
                if (bitmap != null) {
                    // The bitmap density is set to the display density, the same density the ih4
                    // path targets.
                    bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                    if (flipped || rotation > 0) {
                        // The matrix first mirrors horizontally about the centre, then rotates
                        // about it, then shifts so the mapped bounds start at 0,0. Example: a
                        // 100x50 image rotated 90 maps to left 25, top -25, so it shifts by -25
                        // and +25 onto a 50x100 bitmap.
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        if (flipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), centerX, centerY)
                        }
                        val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        matrix.mapRect(bounds)
                        if (bounds.left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(-bounds.left, -bounds.top)
                        }
                        val transformed: Bitmap
                        // A quarter turn swaps width and height for the target bitmap, and a
                        // missing config falls back to ARGB_8888.
                        if (rotation != 90 && rotation != 270) {
                            transformed = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            transformed = Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, fp1.a)
                        // The decoded bitmap is recycled once drawn, so only the transformed copy
                        // is kept.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // This flag is true when the result was sampled or density scaled; it is
                    // always true on the ih4 path, because inScaled is set there.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    return q11(drawable, isSampled)
                } else {
                    // A null bitmap with no stored exception is reported through w5.q before null
                    // is returned.
                    w5.q("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    return null
                }
            }
            3 -> {
                // Reads the Content-Type value from f30.f and parses it with d63.a.a; a missing
                // header, or one that throws IllegalArgumentException, gives null.
                val contentType = (source as f30).f.a("Content-Type")
                if (contentType != null) {
                    try {
                        return d63.a.a(contentType)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                return null
            }
            4 -> {
                (source as l23).a("image/*")
                return Unit
            }
            5 -> {
                val viewModel = source as fe0
                // Launches ge0 for this view model in the scope that d26.a returns, and returns
                // without waiting for it.
                m10.`launch$default`(d26.a(viewModel), null, null, ge0(viewModel, null), 3, null)
                return Unit
            }
            6 -> {
                (source as h91).f.b()
                return Unit
            }
            7 -> {
                return (source as w42).R()
            }
            8 -> {
                val builder = source as wd2.a
                // The cache is built only once: under the lock on c05.a, c05.b is created on first
                // use from a file derived from cacheDir and reused by later calls. A null cacheDir
                // throws IllegalStateException.
                val holder = c05.a
                val context = builder.a
                val cache = synchronized(holder) {
                    var current = c05.b
                    if (current == null) {
                        val cacheBuilder = wc1.a()
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val file = zr1.g(cacheDir)
                        cacheBuilder.a = yv3.a.`get$default`(yv3.w, file, false, 1, null)
                        current = cacheBuilder.a()
                        c05.b = current
                    }
                    current
                }
                return cache
            }
            9 -> {
                val context = source as Context
                // Returns the context cache directory after creating it if needed; a null
                // directory is reported through w5.q, and null is returned.
                val cacheDir = context.cacheDir
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    return cacheDir
                } else {
                    w5.q("cacheDir == null")
                }
                return null
            }
            10 -> {
                // The InputMethodManager comes from the context of source.a through the
                // input_method system service.
                val systemService = (source as fh2).a.context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            11 -> {
                return (source as eu2).K.b()
            }
            12 -> {
                (source as rg5).onCancel()
                return Unit
            }
            13 -> {
                (source as w13).e2()
                return Unit
            }
            14 -> {
                return e80.a((source as m70).k()) as oa3.a
            }
            15 -> {
                // The handle is served only when entryState.i is true and the lifecycle state is
                // not DESTROYED; otherwise w5.q gets the matching message and null is returned.
                val entryState = (source as pg3).C
                if (entryState.i) {
                    if (entryState.j.i != androidx.lifecycle.h.b.DESTROYED) {
                        // A provider built from a_4 and the factory held in m.value yields the
                        // qg3.a instance, and its field a is the result.
                        val provider = androidx.lifecycle.c0.b.`create$default`(
                            androidx.lifecycle.c0.b_3,
                            entryState.a_4,
                            entryState.m.value as androidx.lifecycle.c0.c,
                            null,
                            4,
                            null
                        )
                        return (provider.a(xe4.a(qg3.a::class.java)) as qg3.a).a
                    } else {
                        w5.q("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    w5.q("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                return null
            }
            16 -> {
                val uriPattern = (source as hh3).a
                // Only a non-null pattern whose URI has a fragment is parsed: hh3.a fills list and
                // builder from that fragment, and they become an iu3. Anything else gives null.
                if (uriPattern != null) {
                    val uri = Uri.parse(uriPattern)
                    if (uri.fragment != null) {
                        val list = ArrayList<String>()
                        val fragment = Uri.parse(uriPattern).fragment
                        val builder = StringBuilder()
                        hh3.a(fragment, list, builder)
                        return iu3(list, builder.toString())
                    }
                }
                return null
            }
            17 -> {
                val serializer = source as i44
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters, passing ve(serializer, 17) as the last argument, and pairs it with
                // serializer.a in ft0.
                val descriptor = rv4.b(
                    "kotlinx.serialization.Polymorphic", h44.a.a, arrayOf<mv4>(), ve(serializer, 17)
                )
                return ft0(descriptor, serializer.a)
            }
            18 -> {
                return androidx.lifecycle.x.c(source as i26)
            }
            19 -> {
                return (source as ps4).y.a
            }
            20 -> {
                val descriptor = source as ov4
                return c34.a(descriptor, descriptor.j)
            }
            21 -> {
                // Takes the classifier of the first KType; an empty list throws
                // IndexOutOfBoundsException.
                return ((source as List<*>)[0] as KType).classifier
            }
            22 -> {
                return (source as Density).n1(uy.d)
            }
            23 -> {
                (source as x15).b()
                return Unit
            }
            24 -> {
                val observer = source as c45
                // Each pass runs under the lock on observer.g, with c set during the pass and
                // cleared in finally; a pass that finds c already true does nothing. The loop
                // repeats while observer.c() returns true.
                do {
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.v
                                val size = scopeMaps.x
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as c45.a
                                    val invalidated = scopeMap.g
                                    val onChanged = scopeMap.a_4
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    // Each long in metadata packs eight one-byte slot markers.
                                    // lastGroup is the size minus 2, so with fewer than two longs
                                    // nothing is scanned.
                                    val lastGroup = metadata.size - 2
                                    // Walks the metadata groups and notifies every occupied slot
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // slotCount is 8 for groups before lastGroup and 7
                                                // at lastGroup, where the scan then stops. Example:
                                                // metadata of 3 longs gives lastGroup 1, so slots 0
                                                // to 7 and then 8 to 14 are checked.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A low byte below 128 marks an element, which is
                                                    // passed to onChanged at index group * 8 + slot;
                                                    // shifting by 8 moves to the next slot's byte.
                                                    if ((slots and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // invalidated.e() runs only after this scope map's marked
                                    // elements have all been passed to onChanged.
                                    invalidated.e()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                return Unit
            }
            25 -> {
                (source as ji).A = false
                return Unit
            }
            26 -> {
                val intent = (source as RemoteAction).actionIntent
                // From API 34, the options bundle is passed. A cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        intent.send(gc.m(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                    }
                } else {
                    try {
                        intent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                    }
                }
                return Unit
            }
            27 -> {
                val positions = source as ki5
                // True when positions.a.a() is strictly less than positions.b.a(); equal values
                // give false.
                val isBelow = positions.a.a() < positions.b.a()
                return isBelow
            }
            28 -> {
                return !(source as oi5).C
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here and casts source to
                // al5. U is cleared before S, R and vg1.a run in that order.
                val node = source as al5
                node.U = null
                v71.d(node).S()
                v71.d(node).R()
                vg1.a(node)
                return true
            }
        }
    }
}
