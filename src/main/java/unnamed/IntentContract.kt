package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Passes the given intent through unchanged and wraps the result code and data.
 */
public class IntentContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The context is unused, and the same Intent instance is returned.
     */
    public override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * The result code and the nullable intent are wrapped without inspection.
     */
    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)

    public companion object
}
