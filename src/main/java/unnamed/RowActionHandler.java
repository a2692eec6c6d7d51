package unnamed;

import com.app.beenoor.data.network.models.RankTierRow;
import com.app.beenoor.data.network.models.WithdrawalChannel;

public final class RowActionHandler implements Function2 {
    public final int flags;
    public final boolean flag;
    public final Object item;
    public final int type;
    public final Function0Type callback;

    public RowActionHandler(Object obj, boolean b, Function0Type f, int n, int n2) {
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
                String label = (String) this.item;
                Composer composer = (Composer) p1;
                boolean loading = this.flag;
                Function0Type action = this.callback;
                int flags = this.flags;
                PasswordResetScreenKt.ActionButton(label, loading, action, composer, BitMaskUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                WithdrawalChannel model = (WithdrawalChannel) this.item;
                Composer composer = (Composer) p1;
                boolean selected = this.flag;
                Function0Type action = this.callback;
                int flags = this.flags;
                WithdrawalScreens.ChannelItem(model, selected, action, composer, BitMaskUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                RankTierRow row = (RankTierRow) this.item;
                Composer composer = (Composer) p1;
                boolean locked = this.flag;
                Function0Type action = this.callback;
                int flags = this.flags;
                RankScreensKt.RankTierRowItem(row, locked, action, composer, BitMaskUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
