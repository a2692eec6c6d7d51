/*
 * Stores three untyped arguments and a mode number so one deferred call can run one of four
 * unrelated actions. These are narrowing a certificate chain to X.509 certificates, handling a
 * chat action, building a screen view model, or redeeming a promo code. Each case casts the stored
 * objects to the types it expects, so the constructor caller must pass them in the order the
 * chosen mode reads. Any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.app.beenoor.data.network.models.ChatAction;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeferredAction implements Function0Type {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public DeferredAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            // Modes 0, 1 and 2 select their own cases; any other mode value falls through to the
            // promo-code case.
            switch (mode) {
                case 0: {
                    PinningPolicy policy = (PinningPolicy) first;
                    List unverifiedCertificateChain = (List) second;
                    String hostname = (String) third;
                    ChainCleaner hostnameVerifier = policy.chainCleaner;
                    // Without a chain cleaner, the chain is used exactly as it was given for the
                    // hostname.
                    if (hostnameVerifier != null) {
                        unverifiedCertificateChain = hostnameVerifier.clean(hostname, unverifiedCertificateChain);
                    }

                    List list = unverifiedCertificateChain;
                    // The list is sized from the chain, with 10 as the default value passed to the
                    // helper.
                    Collection destination = new ArrayList(CollectionUtil.sizeOrDefault(list, 10));
                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {
                        Certificate item = (Certificate) iterator.next();
                        // getClass() throws NullPointerException on a null entry, and the cast
                        // throws ClassCastException on any non-X.509 certificate, so the result
                        // holds only X.509 certificates.
                        item.getClass();
                        Object certificate = (X509Certificate) item;
                        destination.add(certificate);
                    }

                    return (List) destination;
                }
                case 1: {
                    ChatAction action = (ChatAction) first;
                    PointerInputListener onMessageEvent = (PointerInputListener) second;
                    Context context = (Context) third;
                    // A copy action sets the value as styled text on the listener and shows a
                    // short toast; any other action passes the value to the clipboard helper.
                    if (action.isCopy()) {
                        onMessageEvent.setText(new StyledText(action.getValue(), null, 2, null));
                        Toast.makeText(context, "Copied", 0).show();
                    } else {
                        ClipboardHelper clipBoardHelper = ClipboardHelper.INSTANCE;
                        String value = action.getValue();
                        clipBoardHelper.getClass();
                        ClipboardHelper.handle(context, value);
                    }

                    return UnitResult.VALUE;
                }
                case 2: {
                    LazyValue argsDelegate = (LazyValue) first;
                    Interactor interactor = (Interactor) second;
                    Router router = (Router) third;
                    ScreenArgs args = (ScreenArgs) argsDelegate.getValue();
                    Object audioAmplitudeHelperProvider = interactor.dependencies.audioAmplitudeHelperProvider.getValue();
                    NearestRangeIndex containerProvider = new NearestRangeIndex((AudioAmplitudeHelper) audioAmplitudeHelperProvider,
                            args);
                    return new ScreenViewModel(interactor, args, router, containerProvider);
                }
                default: {
                    PromoCodeViewModel viewModel = (PromoCodeViewModel) first;
                    AdPresenter adLoader = (AdPresenter) second;
                    // When the state's string passes the check, redeem runs at once; otherwise an
                    // ad is loaded with redeem and adSkipped as its two callbacks.
                    if (StringChecks.test((String) ((ReadableState) third).getValue())) {
                        viewModel.redeem();
                    } else {
                        adLoader.loadAd(
                                new ReceiverCallFunction(0, viewModel, PromoCodeViewModel.class, "redeem", "redeem()V", 0),
                                new ClaimHintUpdater(0, viewModel, PromoCodeViewModel.class, "adSkipped", "adSkipped()V", 0));
                    }
                    return UnitResult.VALUE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through without being wrapped, so callers see the original
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from callees without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
