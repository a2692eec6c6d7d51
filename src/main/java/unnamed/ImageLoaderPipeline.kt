/*
 * Turns image requests into decode options. The constructor picks a hardware-bitmap service by API
 * level and device. createOptions builds Options from a request and a resolved size, and
 * disallowHardwareIfNeeded later downgrades those options for worker threads or when offline. The
 * companion helpers decide whether a request may use a hardware config and build error results
 * with the matching placeholder.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

class ImageLoaderPipeline(
    val context: ImageLoader,
    val result: SystemCallbacks
) {
    /**
     * Chosen once in init, then asked whether hardware bitmaps may be used on the main thread or
     * on a worker thread.
     */
    val bitmapStrategy: HardwareBitmapService
    companion object {
        fun allowHardware(
            result: ImageRequest,
            requiredConfig: Bitmap.Config
        ): Boolean {
            // Non-hardware configs are always allowed. A hardware config needs the request to
            // allow hardware and, for a view target, a view that is detached or hardware
            // accelerated.
            if (BitmapUtils.isHardware(requiredConfig)) {
                if (result.allowHardware) {
                    val target = result.target
                    if (target !is ViewTarget<*>) {
                        return true
                    }
                    // Hardware bitmaps cannot be drawn into an attached view without acceleration.
                    val view: View = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
        /**
         * Create an error result.
         *
         * @param request The failed request.
         * @param e The error that caused the failure.
         */
        fun makeErrorResult(
            request: ImageRequest,
            e: Throwable
        ) : ErrorResult {
            // A NullRequestDataException prefers the fallback placeholder and uses the error
            // placeholder only when no fallback resolves. Any other error goes straight to the
            // error placeholder.
            val drawable: Drawable? = when(e is NullRequestDataException) {
                true -> RequestUtils.resolvePlaceholder(
                    request,
                    request.fallbackDrawable,
                    request.fallbackResId,
                    request.defaults.fallback
                ) ?: RequestUtils.resolvePlaceholder(
                    request,
                    request.errorDrawable,
                    request.errorResId,
                    request.defaults.error
                )
                else -> RequestUtils.resolvePlaceholder(
                    request,
                    request.errorDrawable,
                    request.errorResId,
                    request.defaults.error
                )
            }
            return ErrorResult(drawable, request, e)
        }
    }


    init {
        val sdk = Build.VERSION.SDK_INT

        val isSchedulerDisabled = ImageUtils.isDeviceBlocked

        // Hardware bitmaps need API 26; blocked devices always get software bitmaps.
        bitmapStrategy = when {
            // For example, API 28 on an unblocked device gets
            // ImmutableHardwareBitmapService(true), API 27 gets the limited file descriptor
            // service, and API 25 gets hardware turned off.
            sdk >= 26 -> when {
                isSchedulerDisabled -> ImmutableHardwareBitmapService(false)
                sdk == 26 || sdk == 27 -> LimitedFileDescriptorHardwareBitmapService()
                else -> ImmutableHardwareBitmapService(true)
            }
            else -> ImmutableHardwareBitmapService(false)
        }
    }
    /**
     * Falls back to a software bitmap config when hardware bitmaps are not allowed
     * on a worker thread, and disables network reads while offline.
     *
     * @param options The options to check.
     */
    fun disallowHardwareIfNeeded(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed = false
        if (BitmapUtils.isHardware(config) && !bitmapStrategy.allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (options.networkCachePolicy.readEnabled) {
            // Registers the network observer and reads the online flag under the callbacks' lock,
            // so both happen as one step.
            val online = synchronized(result) {
                result.registerNetworkObserver()
                result._isOnline
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        // The same options object comes back untouched when nothing changed.
        return if (changed) {
            options.copy(config = config, networkCachePolicy = networkCachePolicy)
        } else {
            options
        }
    }
    /**
     * Create an [Options] from this request and the resolved size.
     *
     * @param request The request.
     * @param size The resolved size.
     */

    fun createOptions(
        request: ImageRequest,
        size: Size
    ): Options {
        val transformations: List<Transformation> = request.transformations
        var config = request.bitmapConfig
        // Falls back to ARGB_8888 in two cases: there are transformations and the config is not
        // among their valid configs, or a hardware config is not allowed for this request or for
        // this size on the main thread.
        if (!transformations.isEmpty() && !TransformationUtils.validConfigs.contains(config) ||
            BitmapUtils.isHardware(config) &&
            (!allowHardware(request, config) || !bitmapStrategy.allowHardwareMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        // The requested scale is kept only when both dimensions are defined; otherwise FIT is
        // used.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            request.scale
        } else {
            Scale.FIT
        }
        // RGB_565 is offered only when there are no transformations and the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }
}
