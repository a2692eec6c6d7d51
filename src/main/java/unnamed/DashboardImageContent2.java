/*
 * A composable content lambda that draws one dashboard banner inside a centered box. mode picks
 * the banner: 0 shows BannerCard with the "invite" image, and any other value shows SalaryBanner
 * with the "salary" image. Both branches build the same box node and hand the stored Function0Type
 * to the banner. They differ only in the entrance modifier argument and the banner call.
 */
package unnamed;

import com.app.beenoor.data.network.models.DashboardImage;

import java.util.Map;

public final class DashboardImageContent2 implements Function3 {

    /**
     * Fixed at construction. Only 0 is tested, so every other value takes the salary branch.
     */
    public final int mode;

    public final Map dashboardImages;
    /**
     * Not a Composer: this is the Function0Type passed to the banner as its second argument.
     */
    public final Function0Type composer;

    public DashboardImageContent2(Map dashboardImages, Function0Type composer, int i) {
        this.mode = i;

        this.dashboardImages = dashboardImages;
        this.composer = composer;

    }

    @Override
    public final Object invoke(Object column, Object composer, Object mask1) {
        int mode_ = this.mode;
        Alignment alignCenter = Alignments.Companion.center;
        Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.INSTANCE;
        Function0Type onClick = this.composer;
        Map dashboardImages = this.dashboardImages;

        switch (mode_) {
            // invite banner
            case 0: {
                ColumnScope column2 = (ColumnScope) column;

                Composer composer2 = (Composer) composer;
                int $changed1 = (int) mask1;

                int changed = $changed1;
                // The second argument is false only when bits 0x11 of the mask are exactly 0x10:
                // 0x10 gives false, while 0x11 or 0x00 give true. When shouldExecute returns
                // false, the branch skips to the group end instead of drawing.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    int xIndex = ComposerScope.initMarker;

                    Modifier2 introAnimation =
                            EntranceModifierKt.entranceModifier(8, composer2, modifierCompanion);

                    BoxRoot boxCenter = BoxFactory.measurePolicy(alignCenter, false);
                    // The 64-bit composite key hash is folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int currentCompositeKeyHash = Long.hashCode(composer2.currentCompositeKeyHashCode());
                    ComposeLayout localMap = composer2.currentCompositionLocalMap();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer2, introAnimation);

                    androidx.compose.ui.node.c.r_2.getClass();
                    Function0Type<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;

                    // Nodes can only be emitted with an applier. The throw after the helper ends
                    // this path for the compiler, whatever the helper does.
                    if (composer2.getApplier() == null) {
                        ComposeNodeKt.throwInvalidApplier();
                        throw null;
                    }
                    // Paired with endNode below; every path between them must keep that pairing.
                    composer2.startReusableNode();

                    // While inserting, a new node is created from the factory. Otherwise the
                    // existing node is reused and only the values below are updated.
                    if (composer2.isInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }

                    // Values are set in a fixed order: measure policy, composition local map, key
                    // hash, the update step, and finally the materialized modifier.
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.f_3,
                            boxCenter);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.e_2,
                            localMap);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.g,
                            currentCompositeKeyHash);
                    ComposeUpdater.applyUpdate(composer2, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.d_3,
                            materialized);

                    // Map.get returns null for a missing "invite" key, and that null is passed on
                    // to BannerCard.
                    DashboardImage image = (DashboardImage)
                            dashboardImages.get("invite");

                    DashboardScreenKt.BannerCard(image, onClick, composer2, 0);

                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

             // salary banner logic
            default: {

                ColumnScope column2 = (ColumnScope) column;

                Composer composer2 = (Composer) composer;
                int $changed1 = (int) mask1;

                int changed = $changed1;
                // Same mask test as the invite branch.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    int xIndex = ComposerScope.initMarker;

                    // Same node setup as the invite branch, except the entrance modifier argument
                    // is 4 instead of 8.
                    Modifier2 introAnimation =
                            EntranceModifierKt.entranceModifier(4, composer2, modifierCompanion);

                    BoxRoot boxCenter = BoxFactory.measurePolicy(alignCenter, false);
                    int currentCompositeKeyHash = Long.hashCode(composer2.currentCompositeKeyHashCode());
                    ComposeLayout localMap = composer2.currentCompositionLocalMap();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer2, introAnimation);

                    androidx.compose.ui.node.c.r_2.getClass();
                    Function0Type<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;

                    if (composer2.getApplier() == null) {
                        ComposeNodeKt.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();

                    if (composer2.isInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }

                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.f_3,
                            boxCenter);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.e_2,
                            localMap);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.g,
                            currentCompositeKeyHash);
                    ComposeUpdater.applyUpdate(composer2, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.setValue(
                            composer2,
                            androidx.compose.ui.node.c.a.d_3,
                            materialized);

                    // A missing "salary" key likewise passes null to SalaryBanner.
                    DashboardImage image = (DashboardImage)
                            dashboardImages.get("salary");

                    DashboardScreenKt.SalaryBanner(image, onClick, composer2, 0);

                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit.INSTANCE, whether they drew or skipped.
                return Unit.INSTANCE;


            }
        }
    }
}
