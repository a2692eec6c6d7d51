package unnamed

import android.os.Build

/** 运行在 Android 14 (API 34) 或更高版本时为 true。 */
val IS_ANDROID_14_OR_LATER: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
