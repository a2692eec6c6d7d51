/*
 * Carries an IntentSender, an optional Intent and two int flag fields through a Parcel;
 * writeToParcel and CREATOR must use the same order, sender, intent, flagsMask, flagsValues, or
 * fields read back shifted.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class SendIntentRequest(
    val sender: IntentSender,
    val intent: Intent? = null,
    val flagsMask: Int = 0,
    val flagsValues: Int = 0
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(sender, i)
        parcel.writeParcelable(intent, i)
        parcel.writeInt(flagsMask)
        parcel.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendIntentRequest> =
            object : Parcelable.Creator<SendIntentRequest> {
                override fun createFromParcel(parcel: Parcel): SendIntentRequest {
                    return SendIntentRequest(
                        parcel.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)!!,
                        parcel.readParcelable(Intent::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(i: Int): Array<SendIntentRequest?> {
                    // Gives an array of i nulls for the caller to fill.
                    return arrayOfNulls(i)
                }
            }
    }
}
