package com.zalvanix.screens.scan;

import api.ItemApi;

import com.zalvanix.session.UserRepository;

import javax.inject.Provider;

import dispatch.ListViewDispatcher;

import app.registry.LevelUpRegistry;
import session.SessionHelper;

/**
 * Implements the raw Provider type, so get() returns Object and callers cast it to ScanViewModel.
 */
public final class ScanViewModelFactory implements Provider {
    public final Provider<LevelUpRegistry> useCaseProvider;
    public final Provider<ListViewDispatcher> apiProvider;
    public final Provider<ItemApi> permissionProvider;
    public final Provider<SessionHelper> scanProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public ScanViewModelFactory(Provider<LevelUpRegistry> useCaseProvider, Provider<SessionHelper> scanProvider, Provider<UserRepository> userRepositoryProvider, Provider<ItemApi> permissionProvider, Provider<ListViewDispatcher> apiProvider) {
        this.useCaseProvider = useCaseProvider;
        this.scanProvider = scanProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.permissionProvider = permissionProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        LevelUpRegistry scanUseCase = this.useCaseProvider.get();
        SessionHelper sessionHelper = this.scanProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        ItemApi itemApi = this.permissionProvider.get();
        ListViewDispatcher listViewDispatcher = this.apiProvider.get();
        // Argument order follows the ScanViewModel constructor. By type: useCaseProvider supplies
        // the LevelUpRegistry, scanProvider the SessionHelper, and permissionProvider the ItemApi.
        ScanViewModel scanViewModel = new ScanViewModel(scanUseCase, sessionHelper, userRepository, itemApi, listViewDispatcher);
        return scanViewModel;
    }

    /**
     * Equivalent to calling the constructor directly, with identical parameter order.
     */
    public static ScanViewModelFactory create(Provider<LevelUpRegistry> useCaseProvider, Provider<SessionHelper> scanProvider, Provider<UserRepository> userRepositoryProvider, Provider<ItemApi> permissionProvider, Provider<ListViewDispatcher> apiProvider) {
        return new ScanViewModelFactory(useCaseProvider, scanProvider, userRepositoryProvider, permissionProvider, apiProvider);
    }
}
