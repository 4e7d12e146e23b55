package app.screens.qrcode;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates a new MyQrCodeViewModel on every get() call, running its QR job on the dispatcher the
 * provider yields.
 */
public final class QrCodeViewModelFactory implements Provider {
    public final Provider dispatcherProvider;

    public QrCodeViewModelFactory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        return new MyQrCodeViewModel((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
