/*
 * Function2 that calls one of three composables again with the item, boolean, callback and flag
 * mask captured at construction. Each branch passes the Composer from the first argument and sets
 * bit 0 of the mask before passing it through ComposeFlags.updateChangedFlags. Type 0 draws
 * PasswordResetScreenKt.ActionButton, type 1 draws WithdrawalScreens.ChannelItem, and any other
 * type draws RankScreensKt.RankTierRowItem. The second argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.app.beenoor.data.network.models.RankTierRow;
import com.app.beenoor.data.network.models.WithdrawalChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowActionHandler implements Function2 {
    public final int flags;
    public final boolean flag;
    public final Object item;
    public final int type;
    public final Function0 callback;

    /**
     * The fourth argument is the flag mask and the fifth the type code; the item must match the
     * type's expected class.
     */
    public RowActionHandler(Object obj, boolean b, Function0 f, int n, int n2) {
        this.type = n2;
        this.item = obj;
        this.flag = b;
        this.callback = f;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                // Type 0 needs a String item; any other class throws ClassCastException here.
                String label = (String) this.item;
                Composer composer = (Composer) p1;
                boolean loading = this.flag;
                Function0 action = this.callback;
                int flags = this.flags;
                // flags | 1 turns on the lowest bit, so a mask of 4 is passed on as 5.
                PasswordResetScreenKt.ActionButton(label, loading, action, composer, ComposeFlags.INSTANCE.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Type 1 needs a WithdrawalChannel and passes the boolean as the selected state.
                WithdrawalChannel model = (WithdrawalChannel) this.item;
                Composer composer = (Composer) p1;
                boolean selected = this.flag;
                Function0 action = this.callback;
                int flags = this.flags;
                WithdrawalScreens.ChannelItem(model, selected, action, composer, ComposeFlags.INSTANCE.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Every type other than 0 and 1 lands here and needs a RankTierRow item.
                RankTierRow row = (RankTierRow) this.item;
                Composer composer = (Composer) p1;
                boolean locked = this.flag;
                Function0 action = this.callback;
                int flags = this.flags;
                RankScreensKt.RankTierRowItem(row, locked, action, composer, ComposeFlags.INSTANCE.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
